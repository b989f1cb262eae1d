/*
 * Main tabbed screen: on creation it may ask the user to rate the app, then builds one action-bar
 * tab per entry of the tabs string array and attaches a ViewPager whose adapter receives the same
 * tab count. The consent bundle from the launching intent is kept in the inherited consentInfo
 * field and forwarded when favorites are opened. The static BaseScreen.interstitialShown flag is
 * shared with other screens: the rate check reads it first and onCreate then clears it. The
 * options menu covers consent settings, favorites, store pages and sharing.
 */
package com.zennotec.loveHotRomance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.util.AdLoadListener;
import com.zennotec.loveHotRomance.util.ConsentManager;
import com.zennotec.loveHotRomance.util.InterstitialManager;
import com.zennotec.loveHotRomance.util.SmsLoader;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import util.log.Logger;

public class ChooseSmsTypeScreen extends BaseScreen implements View.OnTouchListener {
    /**
     * Instance logging tag passed to every Logger.logEvent call in this class.
     */
    String tag = ChooseSmsTypeScreen.class.getSimpleName();
    ViewPager pager;
    MainPagerAdapter tabAdapter;
    private AdView adView = null;

    /** Give User Choice for Rate DIalog */
    private void showRateDialogIfNeeded(boolean userInput, int launchCount) {
        // userInput is true after Remind me Later: the launch after it shows no dialog and records
        // false, so the one after that asks again.
        if (!userInput && launchCount >= 2 && !BaseScreen.interstitialShown) {
            // The dialog needs all three conditions: no pending remind-later choice, at least two
            // recorded launches, and no interstitial shown before this screen; for example
            // launchCount 1 falls to the else branch.
            Logger.logEvent(this.tag, "launch rate app dialog shown", 11);
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle("Rate " + getString(R.string.app_name));
            // Not cancelable, so back or outside taps cannot dismiss it and the user must press
            // one of the two buttons, each listener holding this activity.
            dialog.setMessage(getString(R.string.rate_us))
                    .setCancelable(false)
                    .setNeutralButton("Remind me Later", new RemindLaterClickListener(this))
                    .setNegativeButton("Rate Now", new MarketClickListener(this));

            AlertDialog alert = dialog.create();
            alert.show();
        } else {
            // Runs on every path that shows no dialog, including a low launch count or a shown
            // interstitial, so the remind-later flag is cleared here too.
            PrefsManager.recordUserInput(false);
        }
    }

    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false on this
     * instance, so the system acts as if there is no hardware menu key and shows the overflow
     * button in the action bar; any reflection error is printed and the default stays.
     */
    @SuppressWarnings("rawtypes")
    private void disableMenuKey() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logEvent(this.tag, "button back pressed", 11);
        // Logs the press, then closes this activity instead of running the default back handling.
        finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise the platform throws,
        // so this and the fullscreen flag come before the layout is set.
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        LayoutInflater lf = LayoutInflater.from(getApplicationContext());
        RelativeLayout msgHolder = (RelativeLayout) lf.inflate(R.layout.dynamic_screen_category_type, null);
        setContentView(msgHolder);
        // Runs before interstitialShown is reset below, so it sees the value left by the previous
        // screen.
        showRateDialogIfNeeded(PrefsManager.getUserInput(), PrefsManager.getLaunchCount());

        BaseScreen.interstitialShown = false;

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF5560")));
        // The stacked background is what the tab row uses when the tabs wrap below the bar, so it
        // gets the same color as the bar.
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF5560")));

        disableMenuKey();

        // for viewpager
        String[] tabs = getResources().getStringArray(R.array.tabs);
        // Tabs are only shown in tab navigation mode, so the mode is set before the loop adds
        // them.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // The adapter gets tabs.length, the same array the tab loop uses, so page count and tab
        // count come from one source.
        this.tabAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabs.length);
        this.pager = this.findViewById(R.id.pager);
        this.pager.setAdapter(tabAdapter);
        this.pager
                .setOnPageChangeListener(new ChooseSmsPageListener(this));

        // A single listener instance is shared by all tabs.
        final ChooseSmsTabListener tabListener = new ChooseSmsTabListener(this);

        // Tabs
        for (String tabName : tabs) {
            // Each tab shows a custom 20sp bold-italic TextView built on the view's default
            // typeface rather than the plain tab label.
            TextView textView = new TextView(this);
            textView.setText(tabName);
            textView.setTextSize(20);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
            ActionBar.Tab tab = actionBar
                    .newTab();
            tab.setTabListener(tabListener);
            tab.setCustomView(textView);
            actionBar.addTab(tab);
        }

        // Called for its side effect; the returned instance is not kept.
        InterstitialManager.getInstance(this);
        this.adView = findViewById(R.id.adView);
        this.adView.setAdListener(new AdLoadListener(this));
        // The consent bundle may be absent from the intent, in which case consentInfo becomes null
        // and is forwarded as such.
        consentInfo=getIntent().getBundleExtra("CONSENT_INFO");

        CategoryFragment catFrag=new CategoryFragment();
        // The fragment receives every extra of the launching intent as its arguments before the
        // adapter is given it.
        catFrag.setArguments(getIntent().getExtras());
        tabAdapter.categoryFragment = catFrag;

        // The ad listener is attached above, before this call, so it receives the result of this
        // load.
        loadAd(this.adView);

    }

    @SuppressLint("InlinedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.favmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy:
                Logger.logEvent(tag, "button privacy pressed", 11);
                try {
                    // Exceptions from consent handling are printed and swallowed, and the item
                    // still counts as handled.
                    ConsentManager consentManager = new ConsentManager(this, false);
                    consentManager.requestConsentInfo(false);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.action_fav:
                Logger.logEvent(tag, "button send on whats app pressed", 11);
                openFavorites();
                return true;
            case R.id.more_app:
                Logger.logEvent(this.tag, "button more app pressed", 11);
                // Opens the publisher's search page on the Play Store in whatever app handles the
                // view intent.
                Uri uriDownload = Uri
                        .parse("https://play.google.com/store/search?q=pub:Sample Studio");
                startActivity(new Intent(Intent.ACTION_VIEW, uriDownload));
                return true;
            case R.id.rate_app:
                Logger.logEvent(this.tag, "button rate app pressed", 11);
                // The market: scheme targets the store app directly for this package's details
                // page.
                Uri uriDownloadApp = Uri.parse("market://details?id="
                        + "com.zennotec.loveHotRomance");
                startActivity(new Intent(Intent.ACTION_VIEW, uriDownloadApp));
                return true;
            case R.id.share_app:
                Logger.logEvent(this.tag, "button share app pressed", 11);
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // Text is an intro line followed by the store link for this package.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.zennotec.loveHotRomance" + " \n\n";
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick the target app every time instead of using a
                    // default.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Forces these four items visible on every preparation; share_app is not listed and keeps
        // the visibility from the menu resource.
        menu.findItem(R.id.action_fav).setVisible(true);
        menu.findItem(R.id.more_app).setVisible(true);
        menu.findItem(R.id.rate_app).setVisible(true);
        menu.findItem(R.id.privacy).setVisible(true);

        MenuItem moreApp = menu.findItem(R.id.more_app);
        String title = moreApp.getTitle().toString();
        Spannable spannableTitle = new SpannableString(title);
        // The title is re-read with toString, which drops any earlier span, so repeated
        // preparations keep it at 1.2 times instead of compounding to 1.44 and beyond.
        spannableTitle.setSpan(new RelativeSizeSpan(1.2f), 0,
                spannableTitle.length(), 0);
        moreApp.setTitle(spannableTitle);

        MenuItem rateApp = menu.findItem(R.id.rate_app);
        title = rateApp.getTitle().toString();
        spannableTitle = new SpannableString(title);
        spannableTitle.setSpan(new RelativeSizeSpan(1.2f), 0,
                spannableTitle.length(), 0);
        rateApp.setTitle(spannableTitle);

        MenuItem shareApp = menu.findItem(R.id.share_app);
        title = shareApp.getTitle().toString();
        spannableTitle = new SpannableString(title);
        spannableTitle.setSpan(new RelativeSizeSpan(1.2f), 0,
                spannableTitle.length(), 0);
        shareApp.setTitle(spannableTitle);

        MenuItem privacy = menu.findItem(R.id.privacy);
        title = privacy.getTitle().toString();
        spannableTitle = new SpannableString(title);
        spannableTitle.setSpan(new RelativeSizeSpan(1.2f), 0,
                spannableTitle.length(), 0);
        privacy.setTitle(spannableTitle);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is never consumed and the view's normal handling goes on.
        event.getAction();
        return false;
    }

    public void openFavorites() {
        // Opens the message screen only when at least one favorite exists; with zero it shows a
        // toast instead.
        if (SmsLoader.countFavorites() > 0) {
            Logger.logEvent(this.tag, "button favorites pressed", 11);
            Intent intent = new Intent(this, LoveQuotesScreen.class);
            // The favorites view is requested by passing -1 as a string, since smstype is read as
            // a string extra.
            intent.putExtra("smstype", String.valueOf(-1));
            intent.putExtra("CONSENT_INFO",consentInfo);
            startActivity(intent);
        } else {
            SmsLoader.showToast(this, getString(R.string.add_more_sms));
        }
    }


}
