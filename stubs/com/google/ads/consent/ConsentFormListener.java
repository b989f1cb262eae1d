// Stand-in for the consent SDK's form callbacks: every callback is empty until a listener overrides it.
package com.google.ads.consent;

public class ConsentFormListener {
    /** The form was loaded. */
    public void a() {
    }

    /** The form was shown. */
    public void b() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
