/*
 * Builds the page list once in onCreate, either from the intent or by copying the favourites
 * store, and keeps the pager, the favourite icon and the page-change listener in step through
 * showPage. The messages live in the shared itemList that the pager adapter also reads, so each
 * click looks up the shown message by the pager's current item. The favourite button toggles the
 * stored entry and redraws its icon, and share opens a two-item dialog. Settings opens
 * SettingScreen, and on return onRestart rebinds the adapter at the same page so the pages are
 * built again.
 */
package com.zennotec.loveHotRomance;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.zennotec.loveHotRomance.model.FavoriteSms;
import com.zennotec.loveHotRomance.model.SmsMessage;
import com.zennotec.loveHotRomance.util.AdLoadListener;
import com.zennotec.loveHotRomance.util.SmsLoader;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import zennotec.utilitylib.StringHelper;

/**
 * Pages through the messages handed over in msgList from SMSPos, or through the stored favourites
 * when smstype is -1, with a favourite button, sharing, the settings screen and a banner ad.
 */
public class LoveQuotesScreen extends BaseScreen implements View.OnClickListener {
    String tag = LoveQuotesScreen.class.getSimpleName();
    String categoryId;
    String categoryTitle;
    /**
     * Set only by showFavoriteIcon, so it reflects the current page as of the last showPage or
     * toggle; the tests read it directly.
     */
    boolean isFavorite;
    View favoriteButton;
    ViewPager viewPager;
    private SmsPagerAdapter adapter;
    private PageChangeListener pageListener;
    private AdView adView = null;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_quotes_screen);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF5560")));
        // bgDrawable and consentInfo are shared BaseScreen fields. Each new pager therefore puts
        // the default message background back and replaces the consent bundle with this intent's,
        // or with null if the intent carries none.
        bgDrawable = getResources().getDrawable(R.drawable.message_background);
        consentInfo = getIntent().getBundleExtra("CONSENT_INFO");
        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdLoadListener(this));
        loadAd(adView);

        categoryId = getIntent().getStringExtra("smstype");
        // smstype must be a numeric string, because a missing or non-numeric extra makes parseInt
        // throw. "-1" selects favourites mode, and any other value is a category id.
        if (Integer.parseInt(categoryId) == -1) {
            // Each favourite becomes a fresh SmsMessage with only its text set, so the pages in
            // this mode carry no category or position.
            itemList = new ArrayList<SmsMessage>();
            for (FavoriteSms favorite : settings.getAllMessages()) {
                SmsMessage sms = new SmsMessage();
                sms.setText(favorite.getMessage());
                itemList.add(sms);
            }
        } else {
            // The list must hold SmsMessage items for the unchecked cast to hold later; favourites
            // mode leaves categoryTitle null.
            itemList = (ArrayList<SmsMessage>) getIntent().getSerializableExtra("msgList");
            categoryTitle = StringHelper.format(SmsLoader.loadCategoryById(this, categoryId).get("NAME"));
        }

        favoriteButton = findViewById(R.id.btn_fav);
        favoriteButton.setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);

        viewPager = findViewById(R.id.pager);
        adapter = new SmsPagerAdapter(getSupportFragmentManager(), itemList);
        pageListener = new PageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener);
        showPage(getIntent().getIntExtra("SMSPos", 0));
    }

    /**
     * Setting the page that is already current fires no change, so the listener is told here. It
     * shows the favourite state for a category only, so the favourites' state is shown here.
     */
    private void showPage(int position) {
        viewPager.setCurrentItem(position, false);
        pageListener.onPageSelected(position);
        if (Integer.parseInt(categoryId) == -1) {
            showFavoriteIcon();
        }
    }

    private void showFavoriteIcon() {
        // Worked out for the pager's current item each time, so it must run again after the
        // current item or the stored favourites change; onClick does so after each toggle.
        isFavorite = SmsLoader.isFavorite(itemList, viewPager.getCurrentItem());
        favoriteButton.setBackgroundResource(isFavorite ? R.drawable.ic_favorite_black
                : R.drawable.ic_favorite_border_black);
    }

    /**
     * Back from the settings screen: the pages are made again, so they show the stored settings.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // setAdapter moves a ViewPager back to its first page, so the current page is read before
        // and restored through showPage after.
        int position = viewPager.getCurrentItem();
        viewPager.setAdapter(adapter);
        showPage(position);
    }

    void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onClick(View v) {
        // Read before the branch because both the favourite toggle and share act on the shown
        // message; an empty list makes get throw here.
        SmsMessage sms = itemList.get(viewPager.getCurrentItem());
        if (v.getId() == R.id.btn_fav) {
            // The same toggle as the list's heart: a stored match is removed, otherwise it is added.
            FavoriteSms fav = settings.findMessage(sms.getText());
            if (fav != null) {
                settings.removeMessage(fav);
                SmsLoader.showToast(this, getString(R.string.message_deleted));
            } else {
                FavoriteSms favorite = new FavoriteSms();
                favorite.setCategoryId(Integer.parseInt(categoryId));
                favorite.setPosition(viewPager.getCurrentItem());
                favorite.setMessage(sms.getText());
                settings.insertMessage(favorite);
                SmsLoader.showToast(this, getString(R.string.sms_added));
            }
            showFavoriteIcon();
        } else if (v.getId() == R.id.btn_share) {
            // Item 0 shares as an image and item 1 as text; the listener receives only the message
            // text.
            new AlertDialog.Builder(this)
                    .setTitle("Share")
                    .setItems(new String[] {"As image", "As text"}, new ShareOptionsListener(this, sms.getText()))
                    .show();
        } else if (v.getId() == R.id.btn_settings) {
            Intent intent = new Intent(this, SettingScreen.class);
            intent.putExtra("CONSENT_INFO", consentInfo);
            startActivity(intent);
        }
    }
}
