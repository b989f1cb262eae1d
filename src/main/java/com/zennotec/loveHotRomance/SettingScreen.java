/*
 * Lets the user edit text size, text colour, font and background for the message pages, and
 * previews them on a sample text. onCreate wires the slider, colour pickers, font spinner and
 * background radio group to listener classes, and loads stored values or defaults from
 * PrefsManager. Edited values sit in instance fields until the Apply menu item writes them to
 * preferences and to the BaseScreen statics that other screens read. The font list comes from the
 * platform's private system font map, read once through reflection and cached in static fields.
 */
package com.zennotec.loveHotRomance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import zennotec.utilitylib.FontListAdapter;
import zennotec.utilitylib.GradientView;

import com.zennotec.loveHotRomance.util.AdLoadListener;
import com.zennotec.loveHotRomance.util.AdsHelper;
import com.zennotec.loveHotRomance.db.PrefsManager;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class SettingScreen extends BaseScreen implements View.OnClickListener {

	Button					firstButton			= null;
	Button					secondButton		= null;
	/**
	 * Pending choices on this screen; onOptionsItemSelected writes them to preferences and the
	 * BaseScreen statics when Apply is chosen.
	 */
	int						fontSize;
	int						fontColor;
	int						bgColor;
	Typeface				typeface;
	int						fontTypeIndex		= 0;
	private GradientView	topGradientView;
	private GradientView	bgGradientView;
	View					circleView			= null;
	private GradientView	bottomGradientView;
	private GradientView	bgBottomGradientView;
	View					sampleView			= null;
	private AdView			adView				= null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The action bar feature is requested before super.onCreate and setContentView, since
		// window features can't be requested once content has been added.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);

		super.onCreate(savedInstanceState);
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_setting_screen, null);
		setContentView(rl);
		adView = findViewById(R.id.adView);
		adView.setAdListener(new AdLoadListener(this));
		// Puts the intent's consent bundle into the shared static before loadAd reads it. A
		// missing extra makes it null, so the banner request has no consent extras, and every
		// other screen sees the same value.
		consentInfo = getIntent().getBundleExtra("CONSENT_INFO");
		loadAd(adView);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF5560")));
		actionBar.setTitle("Settings");
		SeekBar sb = findViewById(R.id.seekBar1);
		final TextView fontSampleText = findViewById(R.id.tv_fontSample);

		// getIntPref gives -1 for an unset key here; the first visit stores 18 and starts the
		// pending size at 18.
		if (PrefsManager.getIntPref("FONT_SIZE") == -1) {
			sb.setProgress(18);

			PrefsManager.putIntPref("FONT_SIZE", 18);
			fontSize = 18;
		}

		sb.setOnSeekBarChangeListener(new TextSizeChangeListener(this, fontSampleText));

		topGradientView = findViewById(R.id.top);
		circleView = findViewById(R.id.vw_circle);
		// getCurrent unwraps a selector or state background to the drawable in use, which must be
		// a GradientDrawable (a shape) or the cast fails.
		final GradientDrawable fontColorCircle = (GradientDrawable) circleView.getBackground().getCurrent();

		bottomGradientView = findViewById(R.id.bottom);
		// Links the top picker to the bottom one; colour changes are listened for on the bottom
		// view only.
		topGradientView.setBrightnessGradientView(bottomGradientView);

		bottomGradientView.setOnColorChangedListener(new TextColorChangeListener(this, fontSampleText, fontColorCircle));
		int black = Color.parseColor("BLACK");
		// white without alpha, used as the default background colour
		int white = 0xFFFFFF;

		// An unset font colour falls back to black and is stored at once. -1 is a colour here
		// (opaque white), so the check is for a stored key.
		if (!PrefsManager.hasPref("FONT_COLOR")) {

			topGradientView.setColor(black);
			fontColorCircle.setColor(black);
			PrefsManager.putIntPref("FONT_COLOR", black);
			fontColor = black;
		} else {

			topGradientView.setColor(PrefsManager.getIntPref("FONT_COLOR"));
			fontColorCircle.setColor(PrefsManager.getIntPref("FONT_COLOR"));
			fontColor = PrefsManager.getIntPref("FONT_COLOR");
		}
		FontListAdapter spinnerArrayAdapter = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Runs only on the first visit in a process; later visits reuse the cached map and
			// name list.
			if (systemFontMap == null) {
				fontNames = new ArrayList<>();

				// Read the platform's system font map via reflection
				try {
					Typeface def = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
					// sSystemFontMap is a static field, so reflection ignores the def instance
					// passed to get.
					Field f = Typeface.class.getDeclaredField("sSystemFontMap");
					f.setAccessible(true);
					systemFontMap = (Map<String, Typeface>) f.get(def);

					// The spinner position stored as FONT_TYPE indexes this list, so it follows
					// the map's iteration order.
					for (Map.Entry<String, Typeface> e : systemFontMap.entrySet()) {
						String name = e.getKey();
						fontNames.add(name);
					}
				} catch (Exception e1) {
					// A map that can't be read leaves the font list empty.
					e1.printStackTrace();
				}
			}

			Spinner spinnerFontType = findViewById(R.id.spinner_font_type);
			// Limit the height of the spinner's dropdown popup
			try {
				// mPopup is Spinner's private dropdown popup. If it can't be reached or isn't a
				// ListPopupWindow, the error is ignored and the dropdown keeps its default height;
				// 500 is in pixels.
				Field field = Spinner.class.getDeclaredField("mPopup");
				field.setAccessible(true);
				ListPopupWindow popupWindow = (ListPopupWindow) field.get(spinnerFontType);
				popupWindow.setHeight(500);
			} catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
			}
			// When the map could not be read, fontNames is an empty list and the spinner offers no
			// fonts.
			spinnerArrayAdapter = new FontListAdapter(this, fontNames);
			spinnerFontType.setAdapter(spinnerArrayAdapter);
			spinnerFontType.setOnItemSelectedListener(new FontSelectListener(this, fontSampleText));

			// The default font is index 8, so this needs at least nine system font names; with no
			// map there is none to store.
			if (PrefsManager.getIntPref("FONT_TYPE") == -1 && systemFontMap != null) {
				PrefsManager.putIntPref("FONT_TYPE", 8);
				typeface = systemFontMap.get(fontNames.get(8));
			}

			spinnerFontType.setAdapter(spinnerArrayAdapter);

		} else {
			findViewById(R.id.spinner_font_type).setVisibility(View.GONE);
			findViewById(R.id.tv_fontType).setVisibility(View.GONE);
		}

		bgGradientView = findViewById(R.id.bgcolor);
		circleView = findViewById(R.id.vw_bg_circle);
		final GradientDrawable bgColorCircle = (GradientDrawable) circleView.getBackground().getCurrent();
		bgBottomGradientView = findViewById(R.id.bgbottom);
		bgGradientView.setBrightnessGradientView(bgBottomGradientView);
		LinearLayout sampleLayout = findViewById(R.id.ll_sample);
		final GradientDrawable sampleLayoutBackground = (GradientDrawable) sampleLayout.getBackground().getCurrent();

		final RadioGroup backgroundTypeRadioGroup = findViewById(R.id.bgRadioGrp);
		final RadioButton radioBgColor = findViewById(R.id.radio_bgcolor);
		final RadioButton radioBgDrawable = findViewById(R.id.radio_bgimage);

		// The radio buttons follow the shared useBgColor flag; in image mode the background colour
		// picker and ll_fontcolor1 are hidden.
		if (useBgColor) {
			radioBgColor.setChecked(true);
			radioBgDrawable.setChecked(false);
		} else {
			radioBgColor.setChecked(false);
			radioBgDrawable.setChecked(true);
			findViewById(R.id.ll_bgcolorpicker).setVisibility(View.INVISIBLE);
			findViewById(R.id.ll_fontcolor1).setVisibility(View.INVISIBLE);

		}

		backgroundTypeRadioGroup.setOnCheckedChangeListener(new BackgroundTypeListener(this, bgColorCircle,
				sampleLayoutBackground));

		bgBottomGradientView.setOnColorChangedListener(new BackgroundColorListener(this, bgColorCircle,
				sampleLayoutBackground));

		// Unlike the font colour, a missing BG_COLOR is not written here; the white default
		// reaches preferences only on Apply.
		if (!PrefsManager.hasPref("BG_COLOR")) {
			bgGradientView.setColor(white);
			bgColorCircle.setColor(white);
			sampleLayoutBackground.setColor(white);
			bgColor = white;

		} else {
			bgGradientView.setColor(PrefsManager.getIntPref("BG_COLOR"));
			bgColorCircle.setColor(PrefsManager.getIntPref("BG_COLOR"));
			sampleLayoutBackground.setColor(PrefsManager.getIntPref("BG_COLOR"));
			bgColor = PrefsManager.getIntPref("BG_COLOR");

		}
		// The stored size is an offset on 18sp, so after the first visit stores 18 the sample
		// shows at 36sp.
		fontSampleText.setTextSize(18 + PrefsManager.getIntPref("FONT_SIZE"));
		// systemFontMap is filled only in the API 21 branch above, which also creates
		// spinnerArrayAdapter, so the adapter is set whenever this runs.
		if (systemFontMap != null) {

			fontSampleText.setTypeface(systemFontMap.get(spinnerArrayAdapter.getItem(PrefsManager.getIntPref("FONT_TYPE"))));
		}
		fontSampleText.setTextColor(PrefsManager.getIntPref("FONT_COLOR"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_setting, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Apply copies each pending value into preferences and into its BaseScreen static. The
		// typeface static takes the pending Typeface itself, while preferences keep only its
		// spinner index.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_apply) {
			PrefsManager.putIntPref("FONT_SIZE", fontSize);
			savedFontSize = fontSize;
			PrefsManager.putIntPref("FONT_COLOR", fontColor);
			savedFontColor = PrefsManager.getIntPref("FONT_COLOR");
			PrefsManager.putIntPref("FONT_TYPE", fontTypeIndex);
			savedTypeface = typeface;
			PrefsManager.putIntPref("BG_COLOR", bgColor);
			savedBgColor = PrefsManager.getIntPref("BG_COLOR");
			// adShowCounter is static, so it counts applies across visits. It goes 0 to 1 to 2 on
			// the first two applies; on the third it resets to 0 and shows an interstitial, so one
			// apply in three shows an ad.
			if (adShowCounter >= 2) {
				adShowCounter = 0;
				AdsHelper.showAdWithFlag(this, false);
			} else {
				adShowCounter++;
			}

			// finish runs after the counter step in both branches.
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		SeekBar seekBar = findViewById(R.id.seekBar1);
		seekBar.setProgress(PrefsManager.getIntPref("FONT_SIZE"));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Spinner fonttypeSpinner = findViewById(R.id.spinner_font_type);
			fonttypeSpinner.setSelection(PrefsManager.getIntPref("FONT_TYPE"), true);
		}
		topGradientView = findViewById(R.id.top);
		topGradientView.setColor(PrefsManager.getIntPref("FONT_COLOR"));

		bgGradientView = findViewById(R.id.bgcolor);
		bgGradientView.setColor(PrefsManager.getIntPref("BG_COLOR"));

	}

	@Override
	public void onClick(View v) {

	}

}
