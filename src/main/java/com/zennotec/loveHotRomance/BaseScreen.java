/*
 * Base activity for the app's screens: it makes the window fullscreen, sets up PrefsManager before
 * subclass code runs, and offers loadAd for banner views. Its public static fields hold display
 * settings and ad state shared by every screen and fragment in the process. They start as 18,
 * black text and a white background until SettingScreen replaces them on Apply.
 */
package com.zennotec.loveHotRomance;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.zennotec.loveHotRomance.util.AdCallback;
import com.zennotec.loveHotRomance.model.SmsMessage;
import com.zennotec.loveHotRomance.db.PrefsManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Map;

public class BaseScreen extends androidx.appcompat.app.AppCompatActivity implements AdCallback {

	public static Typeface savedTypeface;

	public static Map<String, Typeface> systemFontMap = null;

	public static ArrayList<String> fontNames = null;
	public static ArrayList<SmsMessage> itemList = new ArrayList<SmsMessage>();
	public static int screenCount;
	public static int adShowCounter = 0;
	public static Bundle consentInfo = null;
	public static int savedFontSize = 18;
	public static int savedFontColor = Color.parseColor("BLACK");
	public static int savedBgColor = Color.parseColor("WHITE");
	public static boolean useBgColor = true;
	public static Drawable bgDrawable = null;
	protected PrefsManager settings = null;
	public static boolean interstitialShown = false;

	/**
	 * Builds a banner request. When the shared consentInfo bundle is set, it goes to the AdMob
	 * adapter as network extras; otherwise the request carries no extras.
	 */
	protected void loadAd(AdView adView) {
		com.google.android.gms.ads.AdRequest.Builder adBuilder;
		if (consentInfo != null) {
			adBuilder = new com.google.android.gms.ads.AdRequest.Builder();

			adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, consentInfo);

		} else {
			adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
		}
		adView.loadAd(adBuilder.build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// PrefsManager is initialised with this activity before its instance is fetched, and
		// before any subclass code after super.onCreate reads preferences.
		PrefsManager.init(this);
		settings = PrefsManager.getInstance();

	}

}
