/*
 * Robolectric tests that drive the settings screen from a quote pager, through the statically
 * imported Screens helpers. Each test opens settings by tapping the pager's settings button and
 * taking the screen that tap started. It then checks values in three places: the stored
 * PrefsManager preferences, the screen's fields and views, and static BaseScreen state. Apply is
 * tapped through the menu shadow, and the pager or list is reopened afterwards to see what stayed.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zennotec.loveHotRomance.db.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The settings screen's defaults, white as a colour, its background choice, and the interstitial of every third Apply. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one begins from the same starting point the Screens
        // helpers set up.
        reset();
    }

    /**
     * Taps the pager's settings button and opens the activity it started; the cast fails if any
     * other screen was started.
     */
    private static SettingScreen openSettings(LoveQuotesScreen pager) throws Exception {
        pager.findViewById(R.id.btn_settings).performClick();
        return (SettingScreen) open(started(pager));
    }

    @Test
    public void defaultsAreStoredWhenNothingIs() throws Exception {
        SettingScreen settings = openSettings(pager(list(0), 0).get());
        // With nothing stored, opening settings writes these defaults.
        assertEquals(18, PrefsManager.getIntPref("FONT_SIZE"));
        assertEquals(Color.BLACK, PrefsManager.getIntPref("FONT_COLOR"));
        assertEquals(8, PrefsManager.getIntPref("FONT_TYPE"));
        // -1 is 0xFFFFFFFF, opaque white.
        assertEquals(-1, PrefsManager.getIntPref("BG_COLOR"));
        assertEquals(18, ((SeekBar) settings.findViewById(R.id.seekBar1)).getProgress());
        TextView sample = settings.findViewById(R.id.tv_fontSample);
        // The sample is 36 sp while the seek bar shows 18, so its size is not the progress taken
        // as sp.
        assertEquals(36f * sample.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, sample.getCurrentTextColor());
        // The field holds 0xFFFFFF, white with a zero alpha byte, while the stored BG_COLOR -1 is
        // opaque white.
        assertEquals(0xFFFFFF, settings.bgColor);
    }

    @Test
    public void opaqueWhiteStaysTheChosenFontAndBackgroundColour() throws Exception {
        LoveQuotesScreen pager = pager(list(0), 0).get();
        SettingScreen settings = openSettings(pager);
        // A touch at the right end of a shade strip picks white in the GradientView stub:
        // saturation 2 - 2 * 1 = 0 at full value.
        touch(settings.findViewById(R.id.bottom), 1f);
        touch(settings.findViewById(R.id.bgbottom), 1f);
        shadowOf(settings).clickMenuItem(R.id.action_apply);

        // Reopening reads the applied colours back from storage.
        settings = openSettings(pager);
        assertEquals(Color.WHITE, settings.fontColor);
        assertEquals(Color.WHITE, settings.bgColor);
        // The pager built after reset still shows white text, so the applied colour outlives
        // reset.
        reset();
        TextView body = page(pager(list(0), 0).get()).findViewById(R.id.tv_body);
        assertEquals(Color.WHITE, body.getCurrentTextColor());
    }

    @Test
    public void backgroundChoiceShowsOrHidesTheColourPickers() throws Exception {
        SettingScreen settings = openSettings(pager(list(0), 0).get());
        View picker = settings.findViewById(R.id.ll_bgcolorpicker);
        settings.findViewById(R.id.radio_bgimage).performClick();
        // The image choice leaves the picker INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, picker.getVisibility());
        assertFalse(BaseScreen.useBgColor);

        // Setting the field directly moves no strip, so the sample shows blue while the strips
        // keep their hue.
        settings.bgColor = Color.BLUE;
        settings.findViewById(R.id.radio_bgcolor).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertTrue(BaseScreen.useBgColor);
        GradientDrawable sample = (GradientDrawable) settings.findViewById(R.id.ll_sample).getBackground();
        assertEquals(Color.BLUE, sample.getColor().getDefaultColor());

        touch(settings.findViewById(R.id.bgbottom), 0.25f);
        // The strip's hue is still red (0), so at 0.25 the shade is value 2 * 0.25 = 0.5;
        // HSVToColor rounds 127.5 to 0x80.
        assertEquals(0xFF800000, settings.bgColor);
        assertEquals(0xFF800000, sample.getColor().getDefaultColor());
    }

    @Test
    public void everyThirdApplyShowsTheInterstitial() throws Exception {
        LoveQuotesScreen pager = pager(list(0), 0).get();
        int[] counters = new int[3];
        int[] requests = new int[3];
        for (int i = 0; i < 3; i++) {
            int before = ShadowLog.getLogsForTag("alex").size();
            shadowOf(openSettings(pager)).clickMenuItem(R.id.action_apply);
            counters[i] = BaseScreen.adShowCounter;
            // a shown interstitial that closes asks for the next one at once
            requests[i] = ShadowLog.getLogsForTag("alex").size() - before;
        }
        // The counter counts 1, 2 and then drops to 0 on the third Apply, when the interstitial is
        // shown.
        assertArrayEquals(new int[] {1, 2, 0}, counters);
        // The first Apply logs nothing under that tag; only the third shows an ad and logs the
        // request for the next one.
        assertEquals(0, requests[0]);
        assertTrue(requests[2] > requests[1]);
        // Apart from the three settings screens taken above, the pager started no other activity.
        assertNull(started(pager));
    }

    @Test
    public void aRowTapAfterAnApplyWithNoInterstitialLoadedStillOpensItsMessage() throws Exception {
        ChooseSmsTypeScreen main = mainScreen();
        PrefsManager.getInstance().insertMessage(favorite(1, 0, "Be mine."));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        // Opens the favourites list from the main screen's menu, after one favourite message has
        // been stored.
        LoveQuotesScreen favorites = (LoveQuotesScreen) open(started(main));
        // no message list has loaded an interstitial yet
        for (int i = 0; i < 3; i++) {
            shadowOf(openSettings(favorites)).clickMenuItem(R.id.action_apply);
        }
        CustomListViewAndroidExample list = list(0);
        row(list, 0).performClick();
        // Even though no interstitial was loaded before the three applies, the tap still starts
        // the message pager.
        assertEquals(LoveQuotesScreen.class.getName(), started(list).getComponent().getClassName());
    }
}
