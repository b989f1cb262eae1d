/*
 * Consent entry screen: with a connected network it creates a ConsentManager (flag true) and
 * requests consent information. Without one, isNetworkAvailable has already shown a toast, and an
 * alert with a single OK button wired to ExitClickListener follows.
 */
package com.zennotec.loveHotRomance;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zennotec.loveHotRomance.util.ConsentManager;

public class GDPRActivity extends BaseScreen {
    String TAG=GDPRActivity.class.getSimpleName();
    private ConsentManager consentManager=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);


        // On the offline path the user sees both the toast from isNetworkAvailable and this
        // dialog.
        if (isNetworkAvailable()) {
            consentManager = new ConsentManager(this, true);
            consentManager.requestConsentInfo(false);
        } else {

            try {

                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Info");
                alertDialog.setMessage("Internet not available, Cross check your internet connectivity and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new ExitClickListener(this));

                alertDialog.show();
            } catch (Exception e) {
                // Failures while building or showing the dialog are only logged at debug level.
                Log.d(TAG, "Show Dialog: " + e.getMessage());
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so null is checked before
        // the connected and available tests.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
