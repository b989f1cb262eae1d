/*
 * Dialog button handler that finishes the GDPR activity it was built with, whichever button index
 * is passed.
 */
package com.zennotec.loveHotRomance;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final GDPRActivity	activity;

	ExitClickListener(GDPRActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		activity.finish();
	}
}
