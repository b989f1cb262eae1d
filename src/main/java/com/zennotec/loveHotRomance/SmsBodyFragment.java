/*
 * Shows one message as a page: the body text from the arguments, styled with the stored text size,
 * colour, font and background, plus buttons to edit the text before sharing or to send it through
 * WhatsApp. Style values come from PrefsManager where set, and otherwise from the BaseScreen
 * statics that SettingScreen updates on Apply.
 */
package com.zennotec.loveHotRomance;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import zennotec.utilitylib.ShareHelper;

import com.zennotec.loveHotRomance.db.PrefsManager;

public class SmsBodyFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

	TextView		bodyText;
	Button			editButton;
	ImageView		shareButton;
	FrameLayout		mainFrame;
	FrameLayout		secondFrame;
	int				sampleCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragments, container, false);
		bodyText = v.findViewById(R.id.tv_body);
		mainFrame = v.findViewById(R.id.frameLay);
		secondFrame = v.findViewById(R.id.frameLay1);
		editButton = v.findViewById(R.id.btn_edit);
		shareButton = v.findViewById(R.id.btn_sharewhat);
		// The arguments must hold count and sms_body; if getArguments returns null, this line
		// throws. The page's count becomes secondFrame's tag.
		secondFrame.setTag(getArguments().getInt("count"));
		bodyText.setText(getArguments().getString("sms_body"));

		// Unset prefs fall back to the BaseScreen defaults. A stored size is an offset on
		// 18sp, so 6 gives 24sp.
		if (PrefsManager.getIntPref("FONT_SIZE") == -1) {

			bodyText.setTextSize(BaseScreen.savedFontSize);
		} else {
			bodyText.setTextSize(18 + PrefsManager.getIntPref("FONT_SIZE"));
		}
		if (!PrefsManager.hasPref("FONT_COLOR")) {
			bodyText.setTextColor(BaseScreen.savedFontColor);
		} else {
			bodyText.setTextColor(PrefsManager.getIntPref("FONT_COLOR"));
		}

		// The font is set only on API 21 and up, and it comes from the shared savedTypeface rather
		// than from the stored index.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			PrefsManager.getIntPref("FONT_TYPE");
			bodyText.setTypeface(BaseScreen.savedTypeface);
		}

		// In colour mode both frames get BG_COLOR, or savedBgColor when getIntPref returns -1; in
		// image mode both get the shared bgDrawable.
		if (BaseScreen.useBgColor) {
			if (PrefsManager.getIntPref("BG_COLOR") == -1) {
				mainFrame.setBackgroundColor(BaseScreen.savedBgColor);
				secondFrame.setBackgroundColor(BaseScreen.savedBgColor);
			} else {

				mainFrame.setBackgroundColor(PrefsManager.getIntPref("BG_COLOR"));
				secondFrame.setBackgroundColor(PrefsManager.getIntPref("BG_COLOR"));

			}
		} else {
			mainFrame.setBackgroundDrawable(BaseScreen.bgDrawable);
			secondFrame.setBackgroundDrawable(BaseScreen.bgDrawable);
		}

		sampleCount = getArguments().getInt("count");

		editButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View v) {

		// Each time, the edit dialog starts from the original argument text, so earlier edits are
		// not kept. Share hands the EditText to ShareClickListener, which reads it at click time.
		if (v.getId() == R.id.btn_edit) {
			applog.core.AppLog.log("Fragment", "click method2 called");

			androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(v.getContext());
			EditText editText = new EditText(v.getContext());
			dialogBuilder.setView(editText);
			editText.setText(getArguments().getString("sms_body"));
			editText.setTextColor(Color.parseColor("BLACK"));
			editText.setTextSize(24);
			editText.setBackgroundColor(Color.parseColor("WHITE"));
			dialogBuilder.setPositiveButton("Share", new ShareClickListener(this, editText));
			dialogBuilder.setNegativeButton("Cancel", new CancelClickListener(this));
			androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.show();

		}

		// WhatsApp sharing sends the unedited body from the arguments.
		if (v.getId() == R.id.btn_sharewhat) {

			ShareHelper.shareViaWhatsApp(getActivity(), "", "", getArguments().getString("sms_body"));

		}
	}

}
