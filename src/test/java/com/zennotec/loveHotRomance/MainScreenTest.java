/*
 * Opens the main screen through the app's start again and again in one process. It checks on which
 * launches the rate dialog appears and what its neutral and negative buttons store in
 * PrefsManager.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.zennotec.loveHotRomance.db.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch count and the rate dialog of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void rateDialogShowsFromTheSecondLaunchOnly() throws Exception {
        mainScreen();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After the first start the count already reads 2, and the user-input flag starts false.
        assertEquals(2, PrefsManager.getLaunchCount());
        assertFalse(PrefsManager.getUserInput());

        // A shown interstitial suppresses the dialog for that launch and is cleared by it.
        BaseScreen.interstitialShown = true;
        mainScreen();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(BaseScreen.interstitialShown);
        assertEquals(3, PrefsManager.getLaunchCount());

        mainScreen();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // The neutral button is Remind me Later: it closes the dialog and records true.
        rate.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(rate.isShowing());
        assertTrue(PrefsManager.getUserInput());
        assertEquals(4, PrefsManager.getLaunchCount());

        // Remind me Later: not on the next launch, again on the one after
        mainScreen();
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
        // The skipped launch puts the flag back to false, so the launch after it shows a new
        // dialog.
        assertFalse(PrefsManager.getUserInput());
        mainScreen();
        assertNotSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateNowOpensThisAppsMarketPage() throws Exception {
        mainScreen();
        ChooseSmsTypeScreen main = mainScreen();
        // The negative button is Rate Now: it opens this app's market page and leaves the flag
        // false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent market = started(main);
        assertEquals(Uri.parse("market://details?id=com.zennotec.loveHotRomance"), market.getData());
        assertFalse(PrefsManager.getUserInput());
    }
}
