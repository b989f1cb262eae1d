/*
 * Starts the ad-consent lookup and keeps the consent form it builds. requestConsentInfo sends the
 * update request to ConsentUpdateListener, which either calls buildConsentForm().load() or acts at
 * once. When the form has loaded, ConsentFormCallback calls showConsentForm, which shows the form
 * stored in consentForm.
 */
package com.zennotec.loveHotRomance.util;

import android.content.Context;

import zennotec.utilitylib.DeviceUtil;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Runs the consent lookup and keeps the last form built, so showConsentForm can display it when
 * ConsentFormCallback's onConsentFormLoaded fires.
 */
public class ConsentManager
{
    Context context;
    ConsentForm consentForm=null;
    String tag="GDPRConsentForm";
    /**
     * Read by ConsentUpdateListener outside the EEA: true opens ChooseSmsTypeScreen and finishes
     * context as an Activity, false only shows a toast.
     */
    boolean launchAfterConsent;

    public ConsentManager(Context context, boolean launchAfterConsent)
    {
        this.context=context;
        this.launchAfterConsent = launchAfterConsent;
    }

    ConsentForm buildConsentForm() {

        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/privacypolicy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormCallback(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        return consentForm;
    }


    public void requestConsentInfo(boolean testMode)
    {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
       if(testMode)
       {
           // Registers this device as a test device and forces a non-EEA debug location, so the
           // lookup takes the non-EEA branch.
           String id = DeviceUtil.getDeviceId(context);
           consentInformation.addTestDevice(id);
           consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
       }
        final String publisherId = "pub-XXXXXXXXXXXXXXXX";

        String[] publisherIds = {publisherId};

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this, consentInformation));

    }

    void showConsentForm()
    {
        // Does nothing until buildConsentForm has run.
        if(consentForm!=null)
            consentForm.show();
    }
}
