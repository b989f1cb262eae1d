/*
 * Walks each user job from the screen where it starts, reaching later screens only through the
 * intents the app fires. Those intents are taken from Robolectric's started-activity queue and
 * reopened with Screens.open. reset turns the consent library's debug geography off, and the
 * favourites store is real. Pages are inspected through the pager adapter's fragments, so each
 * test checks both what is shown and the extras passed on.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.model.SmsMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zennotec.utilitylib.GradientView;

/** One test for each of the app's jobs, each from the screen where the job starts. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void startOutsideTheEeaOpensTheMainScreen() throws Exception {
        // The launcher intent resolves to the consent screen, which with debug geography off goes
        // straight on to the main screen and finishes.
        Activity consent = open(launcher());
        assertTrue(consent instanceof GDPRActivity);
        Intent next = started(consent);
        assertEquals(ChooseSmsTypeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void mainScreenTabsAndPagerFollowEachOther() throws Exception {
        ChooseSmsTypeScreen main = mainScreen();
        ActionBar bar = main.getSupportActionBar();
        String[] tabs = main.getResources().getStringArray(R.array.tabs);
        assertEquals(tabs.length, bar.getTabCount());
        assertEquals(tabs[1], ((TextView) bar.getTabAt(1).getCustomView()).getText());

        ((View) bar.getTabAt(1).getCustomView().getParent()).performClick();
        // The tab is clicked through the parent of its custom view, and the pager follows once the
        // looper runs; the check then goes the other way, from pager to tab.
        idle();
        assertEquals(1, main.pager.getCurrentItem());
        main.pager.setCurrentItem(0);
        idle();
        assertEquals(0, bar.getSelectedNavigationIndex());
    }

    @Test
    public void categoryButtonOpensItsListWithTheConsentBundle() throws Exception {
        // Opened directly rather than through the consent screen, so the test chooses the consent
        // bundle it expects to see forwarded.
        Intent consented = new Intent(RuntimeEnvironment.getApplication(), ChooseSmsTypeScreen.class);
        Bundle npa = new Bundle();
        npa.putString("npa", "1");
        consented.putExtra("CONSENT_INFO", npa);
        Activity main = open(consented);
        // five categories: rows (1, 2), (3, 4) and (5) with its second button hidden
        ViewGroup rows = main.findViewById(R.id.ll_sv_in);
        assertEquals(3, rows.getChildCount());
        // categoryButton maps an index to row index / 2 and column index % 2. Index 5 is therefore
        // the hidden second button of the third row, and index 2 is row 1, column 0, whose click
        // sends smstype "3".
        assertEquals(View.INVISIBLE, categoryButton(main, 5).getVisibility());
        Button third = categoryButton(main, 2);
        assertEquals("missing you", third.getText());

        third.performClick();
        Intent list = started(main);
        assertEquals(CustomListViewAndroidExample.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("smstype"));
        assertEquals("1", list.getBundleExtra("CONSENT_INFO").getString("npa"));
    }

    @Test
    public void moreAppsPageShowsTheGridAndOpensTheMarket() throws Exception {
        ChooseSmsTypeScreen main = mainScreen();
        // The main pager's second page holds a grid of three other apps. An item opens that app's
        // market page, and the allapp view opens a store search.
        main.pager.setCurrentItem(1);
        idle();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Birthday Wishes", ((TextView) item.findViewById(R.id.name)).getText());
        assertNotNull(((android.widget.ImageView) item.findViewById(R.id.appIcon)).getDrawable());

        item.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.birthdaywishes"), started(main).getData());
        main.findViewById(R.id.allapp).performClick();
        assertTrue(started(main).getData().toString().startsWith("https://play.google.com/store/search"));
    }

    @Test
    public void mainMenuFavoritesShareAndPrivacy() throws Exception {
        ChooseSmsTypeScreen main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_fav);
        // With an empty store the menu item only shows a toast. After one insert, the same item
        // opens the pager in favourites mode with smstype "-1".
        assertEquals(main.getString(R.string.add_more_sms), ShadowToast.getTextOfLatestToast());

        PrefsManager.getInstance().insertMessage(favorite(4, 0, "Be mine."));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        Intent favorites = started(main);
        assertEquals(LoveQuotesScreen.class.getName(), favorites.getComponent().getClassName());
        assertEquals("-1", favorites.getStringExtra("smstype"));

        shadowOf(main).clickMenuItem(R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, started(main).getAction());
        shadowOf(main).clickMenuItem(R.id.privacy);
        // The privacy item's result arrives only after the looper runs, and with debug geography
        // off the app reports that the user is not in the EU.
        idle();
        assertEquals(main.getString(R.string.not_in_eu), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageListShowsTheCategoryAndTogglesFavourites() throws Exception {
        CustomListViewAndroidExample list = list(3);
        // The title is the category name, and BaseScreen.itemList holds its four messages, the
        // same static list the pager later pages through.
        assertEquals("Romantic Wishes", list.getSupportActionBar().getTitle());
        List<String> texts = new ArrayList<>();
        for (SmsMessage sms : BaseScreen.itemList) {
            texts.add(sms.getText());
        }
        assertEquals(4, texts.size());
        assertTrue(texts.contains("Love you more than yesterday, less than tomorrow."));

        // image2 is the row's heart: the first click stores the row's text and the second removes
        // it.
        View heart = row(list, 0).findViewById(R.id.image2);
        heart.performClick();
        assertEquals(list.getString(R.string.sms_added), ShadowToast.getTextOfLatestToast());
        assertNotNull(PrefsManager.getInstance().findMessage(texts.get(0)));
        heart.performClick();
        assertEquals(list.getString(R.string.message_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(PrefsManager.getInstance().findMessage(texts.get(0)));
    }

    @Test
    public void rowTapOpensThePagerAtThatMessage() throws Exception {
        CustomListViewAndroidExample list = list(3);
        String tapped = BaseScreen.itemList.get(2).getText();
        LoveQuotesScreen pager = pager(list, 2).get();
        assertEquals("Romantic Wishes", pager.getSupportActionBar().getTitle());
        // The subtitle is the one-based page over the total, so row 2 of 4 reads "3/4".
        assertEquals("3/4", pager.getSupportActionBar().getSubtitle());
        assertEquals(tapped, ((TextView) page(pager).findViewById(R.id.tv_body)).getText().toString());

        pager.favoriteButton.performClick();
        assertNotNull(PrefsManager.getInstance().findMessage(tapped));
        // Only page index 2 was stored, so moving to page 3 clears isFavorite.
        pager.viewPager.setCurrentItem(3);
        idle();
        assertEquals("4/4", pager.getSupportActionBar().getSubtitle());
        assertFalse(pager.isFavorite);

        pager.findViewById(R.id.btn_share).performClick();
        // Dialog item 1 shares as text: the chooser wraps an intent whose EXTRA_TEXT is the shown
        // message.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = started(pager);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(BaseScreen.itemList.get(3).getText(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messagePageEditsAndShares() throws Exception {
        LoveQuotesScreen pager = pager(list(0), 1).get();
        View page = page(pager);
        page.findViewById(R.id.btn_edit).performClick();
        androidx.appcompat.app.AlertDialog edit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog's EditText is the first child of its custom frame and starts with the
        // message. OK shares the edited text through a chooser, and Cancel closes the dialog and
        // starts nothing.
        EditText box = (EditText) ((ViewGroup) edit.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(BaseScreen.itemList.get(1).getText(), box.getText().toString());
        box.setText("Edited for you");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent sent = started(pager).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Edited for you", sent.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.btn_edit).performClick();
        edit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        edit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(edit.isShowing());
        assertNull(started(pager));

        // The WhatsApp button starts nothing while that package is absent. Once a package with
        // that name is installed in the shadow package manager, the button sends the message
        // straight to it.
        page.findViewById(R.id.btn_sharewhat).performClick();
        assertNull(started(pager));
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(pager.getPackageManager()).installPackage(whatsApp);
        page.findViewById(R.id.btn_sharewhat).performClick();
        Intent whatsAppShare = started(pager);
        assertEquals("com.whatsapp", whatsAppShare.getPackage());
        assertEquals(BaseScreen.itemList.get(1).getText(), whatsAppShare.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsApplyReachesTheMessagePages() throws Exception {
        ActivityController<LoveQuotesScreen> pagerControl = pager(list(1), 0);
        LoveQuotesScreen pager = pagerControl.get();
        pager.findViewById(R.id.btn_settings).performClick();
        SettingScreen settings = (SettingScreen) open(started(pager));
        // The pager is paused and stopped as Android does when settings covers it, so
        // restart().resume() later goes through onRestart, which rebuilds the pages.
        pagerControl.pause().stop();

        ((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(10);
        // Taps at a fraction of each gradient's width pick the colour; with these taps the text is
        // expected to come out opaque red.
        GradientView shades = settings.findViewById(R.id.bottom);
        touch(settings.findViewById(R.id.top), 0f);
        touch(shades, 0.5f);
        settings.findViewById(R.id.radio_bgimage).performClick();
        shadowOf(settings).clickMenuItem(R.id.action_apply);
        assertTrue(settings.isFinishing());

        pagerControl.restart().resume();
        idle();
        TextView body = page(pager).findViewById(R.id.tv_body);
        // getTextSize reports pixels, so the expected 28 sp is converted with the display's
        // scaledDensity.
        assertEquals(28f * body.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01f);
        assertEquals(0xFFFF0000, body.getCurrentTextColor());
        assertNotNull(BaseScreen.bgDrawable);
        // The background-image option makes the page use the shared bgDrawable object itself.
        assertSame(BaseScreen.bgDrawable, page(pager).getBackground());
    }
}
