package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import applog.core.AppLog;
import com.zennotec.loveHotRomance.ChooseSmsTypeScreen;
import com.zennotec.loveHotRomance.R;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * When information.isRequestLocationInEeaOrUnknown() is true, it builds the consent form.
 * Otherwise it either opens ChooseSmsTypeScreen and finishes the current screen, or only shows a
 * toast. A failed lookup at the start opens ChooseSmsTypeScreen too, for non-personalised ads.
 */
class ConsentUpdateListener implements ConsentInfoUpdateListener
{
    final ConsentManager manager;
    final ConsentInformation information;

    ConsentUpdateListener(ConsentManager consentManager, ConsentInformation consentInformation)
    {
        manager=consentManager;
        information=consentInformation;
    }
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if(information.isRequestLocationInEeaOrUnknown())
        {
            // User in European Area, so we want to present a dialog for GDPR consent
            AppLog.log(manager.tag,"onConsentInfoUpdated: user in european union area ");
            manager.buildConsentForm().load();

        }
        else {
            if(manager.launchAfterConsent)
            {
                // manager.context must be an Activity here, because it is cast in order to finish
                // it.
                Intent intent = new Intent(manager.context, ChooseSmsTypeScreen.class);
                manager.context.startActivity(intent);
                ((Activity) manager.context).finish();
            }
            else
            {
                Toast.makeText(manager.context,R.string.not_in_eu,Toast.LENGTH_SHORT).show();
            }
            AppLog.log(manager.tag,"onConsentInfoUpdated: user not in european union area ");
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        AppLog.log(manager.tag,"onFailedToUpdateConsentInfo() errorDescription: "+s);
        if(manager.launchAfterConsent)
        {
            // No consent is known, so the main screen asks for non-personalised ads ("npa").
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Intent intent = new Intent(manager.context, ChooseSmsTypeScreen.class);
            intent.putExtra("CONSENT_INFO",extras);
            manager.context.startActivity(intent);
            ((Activity) manager.context).finish();
        }
    }
}
