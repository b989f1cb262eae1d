/*
 * Dialog button handler that records the user's answer with recordUserInput(true), the opposite
 * flag to MarketClickListener, then only cancels the dialog.
 */
package com.zennotec.loveHotRomance;

import android.content.DialogInterface;

import com.zennotec.loveHotRomance.db.PrefsManager;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
	final ChooseSmsTypeScreen	screen;

	RemindLaterClickListener(ChooseSmsTypeScreen mainActivity) {
		screen = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		PrefsManager.recordUserInput(true);
		dialog.cancel();
	}

}
