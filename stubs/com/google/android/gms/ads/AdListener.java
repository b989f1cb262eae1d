// Stand-in for the ad SDK's AdListener: every callback is empty until a listener overrides it.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    public void c() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
