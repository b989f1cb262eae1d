/*
 * Share button of the edit dialog. It reads the EditText when clicked, so the text as edited in
 * the dialog is what ShareHelper.shareText sends through the fragment's activity.
 */
package com.zennotec.loveHotRomance;

import android.content.DialogInterface;
import android.widget.EditText;

import zennotec.utilitylib.ShareHelper;

class ShareClickListener implements DialogInterface.OnClickListener {
	final SmsBodyFragment	fragment;
	final EditText			textInput;

	ShareClickListener(SmsBodyFragment f, EditText i) {
		fragment = f;
		textInput = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShareHelper.shareText(fragment.getActivity(), "", "", String.valueOf(textInput.getText()));
	}

}
