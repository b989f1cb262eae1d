package com.zennotec.loveHotRomance;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zennotec.loveHotRomance.db.PrefsManager;

class MarketClickListener implements DialogInterface.OnClickListener {
	final ChooseSmsTypeScreen	screen;

	MarketClickListener(ChooseSmsTypeScreen mainActivity) {
		screen = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Records false, then opens this app's own store listing through the market: scheme.
		PrefsManager.recordUserInput(false);
		String link = "market://details?id=com.zennotec.loveHotRomance";
		Uri uri = Uri.parse(link);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		screen.startActivity(intent);
	}
}
