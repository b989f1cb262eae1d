/*
 * Applies a colour picked in the background gradient picker: it stores the choice as the setting
 * screen's bgColor and paints it onto both the background drawable and the preview drawable, so
 * the two stay matched.
 */
package com.zennotec.loveHotRomance;

import android.graphics.drawable.GradientDrawable;

import zennotec.utilitylib.GradientView;

class BackgroundColorListener implements
        GradientView.OnColorSelectedListener {

    final GradientDrawable colorBackground;
    final GradientDrawable colorPreview;
    final SettingScreen screen;

    BackgroundColorListener(SettingScreen settingScreen, GradientDrawable bg,
                            GradientDrawable gd) {
        this.screen = settingScreen;
        this.colorBackground = bg;
        this.colorPreview = gd;
    }

    @Override
    public void onColorSelected(GradientView gDView, int mColorChoice) {
        screen.bgColor = mColorChoice;
        colorBackground.setColor(mColorChoice);
        colorPreview.setColor(mColorChoice);
    }
}
