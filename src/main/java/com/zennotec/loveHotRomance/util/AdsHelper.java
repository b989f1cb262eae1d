/*
 * Static shortcuts that log the call and forward it to the shared InterstitialManager. loadAd must
 * run before an ad can show, since it sends the first request and installs the listener that opens
 * the pending Intent when the ad closes.
 */
package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import applog.core.AppLog;

public  class AdsHelper {

    public static String tag="AdsUtility";

    public static void showAd(Activity activity, Intent pendingIntent)
    {
        AppLog.log(tag,"display called");
        InterstitialManager.getInstance(activity).show(pendingIntent);
    }

    public static void loadAd(Activity activity, Bundle extras)
    {
        AppLog.log(tag,"load called");
        InterstitialManager.getInstance(activity).load(activity, extras);
    }

    public static  void showAdWithFlag(Activity activity, boolean enabled)
    {
        AppLog.log(tag,"display called");
      InterstitialManager.getInstance(activity).showWithFlag(enabled);
    }
}
