// Stand-in for the ad SDK's banner view: a plain view that "loads" a request at once, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the request and tells the listener that the ad was loaded. */
    public void loadAd(AdRequest request) {
        this.request = request;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
