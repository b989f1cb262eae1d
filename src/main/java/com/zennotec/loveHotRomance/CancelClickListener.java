/*
 * Dialog button handler that cancels the dialog it was clicked in, used as the Cancel button of
 * the message edit dialog.
 */
package com.zennotec.loveHotRomance;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final SmsBodyFragment	fragment;

	CancelClickListener(SmsBodyFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
