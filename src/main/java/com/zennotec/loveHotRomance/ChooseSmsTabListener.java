package com.zennotec.loveHotRomance;

import b.k.a.B;

/**
 * Moves the screen's pager to the tab's index. The other two callbacks do nothing.
 */
class ChooseSmsTabListener implements androidx.appcompat.app.a_2.d_2 {

	final ChooseSmsTypeScreen	screen;

	ChooseSmsTabListener(ChooseSmsTypeScreen mainActivity) {
		screen = mainActivity;

	}

	@Override
	public void a(androidx.appcompat.app.a_2.c_2 tab, B ft) {
		screen.viewPager.setCurrentItem(tab.d());
	}

	@Override
	public void b(androidx.appcompat.app.a_2.c_2 tab, B ft) {
	}

	@Override
	public void c(androidx.appcompat.app.a_2.c_2 tab, B ft) {
	}

}
