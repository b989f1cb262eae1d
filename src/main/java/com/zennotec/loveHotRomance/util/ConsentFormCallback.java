package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import applog.core.AppLog;
import com.zennotec.loveHotRomance.ChooseSmsTypeScreen;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

 /**
  * Reacts to the consent form. onConsentFormLoaded calls back into the manager to show the form
  * that manager built.
  */
 class ConsentFormCallback extends ConsentFormListener
{
    final ConsentManager manager;

    ConsentFormCallback(ConsentManager mgr) {
        manager = mgr;
    }

    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        AppLog.log(manager.tag,"Consent form loaded successfully.");
        manager.showConsentForm();
    }

    /**
     * NON_PERSONALIZED passes a bundle with "npa" = "1" under CONSENT_INFO; PERSONALIZED starts
     * the screen with no extra. In both cases the current activity then finishes.
     */
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        AppLog.log(manager.tag,"Consent form was closed.");
        // Consent form was closed.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Non-personalized ads are requested through the "npa" extra
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Intent intent = new Intent(manager.context,ChooseSmsTypeScreen.class);
            intent.putExtra("CONSENT_INFO",extras);
            manager.context.startActivity(intent);

        } else if (consentStatus == ConsentStatus.PERSONALIZED) {
            Intent intent = new Intent(manager.context,ChooseSmsTypeScreen.class);
            manager.context.startActivity(intent);
        } else if (!userPrefersAdFree) {
            // Any other status leaves this screen open, unless userPrefersAdFree is true; then the
            // activity finishes without starting anything.
            return;
        }
        ((Activity)manager.context).finish();
    }

    @Override
    public void onConsentFormError(String s) {
        // Consent form error.
        AppLog.log(manager.tag,"Consent form error. "+s);
    }

    @Override
    public void onConsentFormOpened() {
        AppLog.log(manager.tag,"Consent form was displayed.");
        // Consent form was displayed.
    }
}
