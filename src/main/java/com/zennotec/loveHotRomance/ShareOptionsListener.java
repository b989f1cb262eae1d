/*
 * Handles the choice in a share-options list: index 0 shares the pager's current page as an image,
 * and index 1 shares the selected text as plain text. Any other index does nothing. Image sharing
 * needs storage write permission; without it, this tap only asks the screen to request the
 * permission and shares nothing.
 */
package com.zennotec.loveHotRomance;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import zennotec.utilitylib.ShareHelper;

class ShareOptionsListener implements DialogInterface.OnClickListener {

	final LoveQuotesScreen	screen;
	final String			text;

	ShareOptionsListener(LoveQuotesScreen screen, String selectedText) {
		this.screen = screen;
		text = selectedText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (which) {
		case 0:

			Log.i(screen.tag, "Sending Text as image. Checking permission.");
			if (androidx.core.content.ContextCompat.checkSelfPermission(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				screen.requestStoragePermission();

			} else {
				Log.i(screen.tag,
						"Write file permission has already been granted. Sending text as image.");
				ShareHelper.shareAsImage(screen, screen.viewPager.getCurrentItem());
			}
			break;

		case 1:
			ShareHelper.shareText(screen, "", "", text);
			break;

		}

	}

}
