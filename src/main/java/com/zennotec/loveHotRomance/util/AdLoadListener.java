package com.zennotec.loveHotRomance.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded does anything here: it sets loaded. The other callbacks are empty, and the
 * context is only stored.
 */
public class AdLoadListener extends AdListener
{
    private Context context;
    private boolean loaded;

    public AdLoadListener(Context context)
    {
        this.context = context;
    }
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        loaded = true;
    }

    @Override
    public void onAdOpened() {

    }
}
