/*
 * Lists the messages of one category: onCreate reads the smstype and isShuffle extras, loads the
 * category's NAME and LINK through SmsLoader, fills the inherited itemList and shuffles it. The
 * list is shown through SmsListAdapter together with the stored favorites. openMessage passes the
 * whole list and the chosen position to LoveQuotesScreen, and AdsHelper handles the launch. When
 * isShuffle is false only the title is set, and the adapter gets whatever itemList already holds.
 */
package com.zennotec.loveHotRomance;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.zennotec.loveHotRomance.model.SmsMessage;
import com.zennotec.loveHotRomance.util.AdsHelper;
import com.zennotec.loveHotRomance.util.SmsListAdapter;
import com.zennotec.loveHotRomance.util.SmsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import zennotec.utilitylib.StringHelper;
import util.log.Logger;

public class CustomListViewAndroidExample extends BaseScreen {

    /**
     * Self reference set in onCreate and handed to the list adapter.
     */
    public CustomListViewAndroidExample activity = null;
    ListView listView;
    SmsListAdapter adapter;
    private final static String TAG = CustomListViewAndroidExample.class.getSimpleName();
    String smsType = null;

    /**
     * Loads particular category of SMS
     */
    public void loadCategory(String categoryId, int pos) {
        // The returned map is read for the NAME key (title) and the LINK key (message file).
        Map<String, String> categoryMap = SmsLoader.loadCategoryById(this, categoryId);
        // Stored so openMessage forwards the same category id.
        smsType = categoryId;
        String title = StringHelper.format(categoryMap.get("NAME"));

        getSupportActionBar().setTitle(title);
        String smsFile = categoryMap.get("LINK");

        // The LINK value names the message source that SmsLoader reads for this category.
        itemList = SmsLoader.loadSmsByCategory(this, smsFile);
        // Shuffles in place, so the order differs on each load; positions from openMessage index
        // this shuffled order.
        Collections.shuffle(itemList);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_view_android_example);
        // The ad is requested with the consent bundle passed on from the previous screen.
        AdsHelper.loadAd(this,getIntent().getBundleExtra("CONSENT_INFO"));
        activity = this;
        smsType = this.getIntent().getStringExtra("smstype");
        // Defaults to true when the extra is missing, so the category is loaded and shuffled.
        boolean isShuffle = this.getIntent().getBooleanExtra("isShuffle", true);
        Logger.debug(TAG, smsType);
        if (isShuffle) {
            this.loadCategory(smsType, 0);
        } else {
            // Only the title is set here; itemList is not reloaded in this branch.
            Map<String, String> categoryMap = SmsLoader.loadCategoryById(this, smsType);
            String title = StringHelper.format(categoryMap.get("NAME"));
            this.getSupportActionBar().setTitle(title);
        }

        final ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF5560")));
        listView = findViewById(R.id.list);

        // The favorites list goes to the adapter along with the messages.
        ArrayList<com.zennotec.loveHotRomance.model.FavoriteSms> favSmsList = SmsLoader.getFavoriteSmsList(this, this);
        // settings and screenCount are inherited fields passed through to the adapter.
        adapter = new SmsListAdapter(activity, itemList, getResources(), settings, screenCount, smsType, favSmsList);
        listView.setAdapter(adapter);
        Logger.debug("Sample list", "" + itemList.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menumsglst, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @TargetApi(VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.more_app:
                Logger.logEvent(TAG, "button more app pressed", 11);
                Uri uridnld = Uri
                        .parse("https://play.google.com/store/search?q=pub:Sample Studio");
                i = new Intent(Intent.ACTION_VIEW, uridnld);
                startActivity(i);
                return true;
            case R.id.rate_app:
                Logger.logEvent(TAG, "button rate app pressed", 11);
                Uri uridnldapp = Uri.parse("market://details?id="
                        + "com.zennotec.loveHotRomance");
                i = new Intent(Intent.ACTION_VIEW, uridnldapp);
                startActivity(i);
                return true;
            case R.id.share_app:
                Logger.logEvent(TAG, "button share app pressed", 11);
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage
                            + "https://play.google.com/store/apps/details?id="
                            + "com.zennotec.loveHotRomance" + " \n\n";
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            shareMessage);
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
        // Only these two items are forced visible; share_app keeps its menu-resource visibility
        // but still gets the larger title below.
        menu.findItem(R.id.more_app).setVisible(true);
        menu.findItem(R.id.rate_app).setVisible(true);

        MenuItem moreApp = menu.findItem(R.id.more_app);
        String title = moreApp.getTitle().toString();
        Spannable spannableTitle = new SpannableString(title);
        // Re-reading the title through toString drops earlier spans, so the 1.2 scale never stacks
        // across preparations.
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
        return super.onPrepareOptionsMenu(menu);
    }

    public void openMessage(int position) {
        // position must be a valid index into itemList, the same shuffled list the adapter shows.
        SmsMessage smsItem = itemList.get(position);

        Intent msgIntent = new Intent(this, LoveQuotesScreen.class);
        msgIntent.putExtra("smstype", this.smsType);
        msgIntent.putExtra("CONSENT_INFO", this.getIntent().getBundleExtra("CONSENT_INFO"));
        msgIntent.putExtra("SMSPos", position);
        // The whole list is sent so the next screen gets the same order the user saw, with SMSPos
        // pointing into it.
        msgIntent.putExtra("msgList", itemList);

        // AdsHelper receives the prepared intent instead of this activity starting it directly.
        AdsHelper.showAd(this, msgIntent);

    }

}
