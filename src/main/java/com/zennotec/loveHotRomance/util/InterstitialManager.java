package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import applog.core.AppLog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Holds one interstitial ad and a pending Intent. The Intent is started from the listener's
 * onAdClosed callback, or straight from show() when interstitialAd.isLoaded() is false.
 */
public class InterstitialManager
{
    private static InterstitialManager instance;

    String tag="AdsAdMob";
    Intent pendingIntent;
    Activity activity=null;
    InterstitialAd interstitialAd=null;
    boolean adEnabled = true;

    private InterstitialManager(Activity activity)
    {
        AppLog.log("alex","construction called");
        MobileAds.initialize(activity, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new InterstitialAd(activity);
        this.activity=activity;

        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    /**
     * The Activity passed on the first call is kept for the life of the instance and later
     * arguments are ignored, so pending screens always start from that first Activity.
     */
    public static InterstitialManager getInstance(Activity activity)
    {
        if(instance==null)
        {
            instance=new InterstitialManager(activity);
        }
        return instance;
    }

    /**
     * A null extra gives a plain request. Otherwise the bundle is attached against
     * AdMobAdapter.class before the request is built.
     */
    private void  requestAd(Bundle extra)
    {
      AppLog.log("alex","request interstitial");

        AdRequest adRequest;
        if(extra==null) {
            adRequest = new AdRequest.Builder().build();
        }
        else
        {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class,extra);
            adRequest = builder.build();
        }

        interstitialAd.loadAd(adRequest);
    }

     /**
      * Only logs when no activity or no Intent is set. The Intent is not cleared after starting,
      * so a later call opens the same screen again.
      */
     void startPendingActivity() {

        if(activity==null || pendingIntent==null)
        {
            AppLog.log(tag, "activity: "+activity+"intent: "+pendingIntent);
           return;
        }

        activity.startActivity(pendingIntent);

    }

     /**
      * Sets the listener, replacing any earlier one, and then sends the first request. After that,
      * each onAdClosed callback requests a new ad at once.
      */
     void load(final Activity activity, final Bundle extra) {
        AppLog.log(tag,"init called");

        // Requests the next ad, then opens the pending screen unless it was suppressed once
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                requestAd(extra);

                if(adEnabled)
                {
                    startPendingActivity();
                }
                else
                {
                    adEnabled=true;
                }

            }



        });




        // Without this call nothing is requested until onAdClosed fires for the first time.
        requestAd(extra);

    }

    /**
     * A null intent keeps the one stored earlier, so calling with null reopens the last screen. If
     * isLoaded() is false, startPendingActivity runs at once. It drops a skip that
     * showWithFlag(false) left when no ad was loaded, so the closing ad opens this intent.
     */
    public void show(Intent intent)
    {
        AppLog.log("alex","showInterstitial called");
        adEnabled=true;

        if(intent!=null)
        {
            this.pendingIntent = intent;
        }


        if (interstitialAd == null)
        {
            AppLog.log(tag, "mInterstitialAd is null returning");
            return;
        }

        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            startPendingActivity();
        }
    }

    /**
     * Sets adEnabled first, so passing false makes the next onAdClosed callback skip
     * startPendingActivity once. Unlike show(), nothing is started when isLoaded() is false.
     */
    public void showWithFlag(boolean enabled)
    {
        this.adEnabled=enabled;
        AppLog.log("alex","showInterstitial called");

        if (interstitialAd == null)
        {
            AppLog.log(tag, "mInterstitialAd is null returning");
            return;
        }

        if(interstitialAd.isLoaded())
            interstitialAd.show();

    }
}
