/*
 * Drives GDPRActivity under Robolectric and checks where each consent outcome leads: which screen
 * starts next, what consent bundle it carries, and whether the consent screen finishes. The EEA is
 * forced through the consent library's debug geography. A missing network is simulated by clearing
 * the shadow ConnectivityManager's active network.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The consent screen's outcomes: each choice of the form in the EEA, a failed look-up, and no network. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Forces the EEA so the form shows, opens the consent screen with no intent, clicks one of the
     * form's buttons and runs the queued work; every choice is expected to finish the screen.
     */
    private Activity chooseInEea(int button) throws Exception {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        Activity consent = control(GDPRActivity.class, null).get();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        idle();
        assertTrue(consent.isFinishing());
        return consent;
    }

    @Test
    public void eachClosingChoiceInTheEea() throws Exception {
        Intent personalised = started(chooseInEea(AlertDialog.BUTTON_POSITIVE));
        assertEquals(ChooseSmsTypeScreen.class.getName(), personalised.getComponent().getClassName());
        // A personalised choice passes no consent bundle at all, while the non-personalised one
        // below passes npa "1".
        assertNull(personalised.getBundleExtra("CONSENT_INFO"));

        Intent nonPersonalised = started(chooseInEea(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(ChooseSmsTypeScreen.class.getName(), nonPersonalised.getComponent().getClassName());
        assertEquals("1", nonPersonalised.getBundleExtra("CONSENT_INFO").getString("npa"));

        // The neutral button finishes the screen without starting anything.
        assertNull(started(chooseInEea(AlertDialog.BUTTON_NEUTRAL)));
    }

    private static void dropNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void aFailedLookUpOpensTheMainScreenForNonPersonalisedAds() {
        // Only onCreate runs before the network is dropped, whereas the offline test drops it
        // before setup. That order is what makes this case a failed look-up rather than the
        // offline dialog.
        Activity consent = Robolectric.buildActivity(GDPRActivity.class).create().get();
        dropNetwork();
        idle();
        Intent main = started(consent);
        assertEquals(ChooseSmsTypeScreen.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getBundleExtra("CONSENT_INFO").getString("npa"));
        assertTrue(consent.isFinishing());
    }

    @Test
    public void offlineShowsTheToastAndADialogWhoseOkFinishes() {
        dropNetwork();
        Activity consent = control(GDPRActivity.class, null).get();
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(info).getTitle());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(consent.isFinishing());
        assertNull(started(consent));
    }
}
