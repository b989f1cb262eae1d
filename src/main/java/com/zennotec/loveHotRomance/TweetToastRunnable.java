/*
 * Runnable that shows a long "Tweet sent !" toast through the quotes screen's base context; it
 * must run on a Looper thread such as the UI thread.
 */
package com.zennotec.loveHotRomance;

import android.widget.Toast;

class TweetToastRunnable implements Runnable {

	final LoveQuotesScreen	screen;

	TweetToastRunnable(LoveQuotesScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		Toast.makeText(screen.getBaseContext(), "Tweet sent !",
				Toast.LENGTH_LONG).show();

	}
}
