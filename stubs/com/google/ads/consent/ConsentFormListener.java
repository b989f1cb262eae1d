// Stand-in for the consent SDK's form callbacks: every callback is empty until a listener overrides it.
package com.google.ads.consent;

public class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
