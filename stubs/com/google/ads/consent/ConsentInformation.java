// Stand-in for the consent SDK's consent store, one a process: no server is asked; the debug
// geography alone places the user in or out of the EEA, and the status is the last one chosen.
// As the real look-up, it fails when no network is up when it answers.
package com.google.ads.consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;
    private final List<String> testDevices = new ArrayList<>();
    private Context context;
    private DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    ConsentStatus status = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    /** Answers on the main thread with the current status, or fails with no network. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onFailedToUpdateConsentInfo("No network: the consent status could not be looked up");
                } else {
                    listener.onConsentInfoUpdated(status);
                }
            }
        });
    }

    /** Whether the user is in the EEA, or unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }
}
