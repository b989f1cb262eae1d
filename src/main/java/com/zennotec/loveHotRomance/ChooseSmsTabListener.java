/*
 * Drives the pager from the action bar tabs: selecting a tab moves screen.pager to that tab's
 * position. This is the reverse of ChooseSmsPageListener, so together the two keep tabs and pages
 * matched; unselecting or reselecting a tab does nothing.
 */
package com.zennotec.loveHotRomance;

import androidx.fragment.app.FragmentTransaction;

class ChooseSmsTabListener implements androidx.appcompat.app.ActionBar.TabListener {

	final ChooseSmsTypeScreen	screen;

	ChooseSmsTabListener(ChooseSmsTypeScreen mainActivity) {
		screen = mainActivity;

	}

	@Override
	public void onTabSelected(androidx.appcompat.app.ActionBar.Tab tab, FragmentTransaction ft) {
		screen.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(androidx.appcompat.app.ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(androidx.appcompat.app.ActionBar.Tab tab, FragmentTransaction ft) {
	}

}
