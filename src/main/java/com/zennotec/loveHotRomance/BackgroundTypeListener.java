/*
 * Switches the settings screen between a solid background colour and a background image when the
 * radio choice changes. Choosing colour shows the colour pickers, repaints both drawables from the
 * screen's current bgColor and sets the shared BaseScreen.useBgColor flag. Choosing image hides
 * the pickers and clears that flag.
 */
package com.zennotec.loveHotRomance;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioGroup;

import com.zennotec.loveHotRomance.db.PrefsManager;

class BackgroundTypeListener implements RadioGroup.OnCheckedChangeListener {

    final GradientDrawable colorBackground;
    final GradientDrawable colorPreview;
    final SettingScreen screen;

    BackgroundTypeListener(SettingScreen settingScreen, GradientDrawable bg, GradientDrawable gd) {
        this.screen = settingScreen;
        this.colorBackground = bg;
        this.colorPreview = gd;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_bgcolor) {
            screen.findViewById(
                    R.id.ll_bgcolorpicker).setVisibility(
                    View.VISIBLE);
            screen.findViewById(
                    R.id.ll_fontcolor1).setVisibility(
                    View.VISIBLE);
            colorBackground.setColor(screen.bgColor);
            colorPreview
                    .setColor(screen.bgColor);
            BaseScreen.useBgColor = true;
        }

        if (checkedId == R.id.radio_bgimage) {
            // INVISIBLE hides the pickers but keeps their layout space, so the rest of the screen
            // does not shift.
            screen.findViewById(
                    R.id.ll_bgcolorpicker).setVisibility(
                    View.INVISIBLE);
            screen.findViewById(
                    R.id.ll_fontcolor1).setVisibility(
                    View.INVISIBLE);
            // The pending colour is reset to the stored "BG_COLOR" preference, which reads -1 when
            // the key was never saved; PrefsManager.init must have run first.
            screen.bgColor = PrefsManager
                    .getIntPref("BG_COLOR");
            BaseScreen.useBgColor = false;
        }

    }
}
