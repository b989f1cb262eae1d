/*
 * Keeps the action bar tabs in step with the pager: when a page is selected, the navigation item
 * at the same position is selected too.
 */
package com.zennotec.loveHotRomance;

import androidx.viewpager.widget.ViewPager;

class ChooseSmsPageListener extends ViewPager.SimpleOnPageChangeListener {
	final ChooseSmsTypeScreen	screen;

	ChooseSmsPageListener(ChooseSmsTypeScreen mainActivity) {
		screen = mainActivity;
	}

	@Override
	public void onPageSelected(int position) {
		screen.getSupportActionBar().setSelectedNavigationItem(position);

	}

}
