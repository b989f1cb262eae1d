/*
 * Applies a colour picked for the text: it stores the colour as the screen's fontColor, colours
 * the preview text with it and paints the same colour onto the given background drawable.
 */
package com.zennotec.loveHotRomance;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import zennotec.utilitylib.GradientView;

class TextColorChangeListener implements GradientView.OnColorSelectedListener {
    final SettingScreen screen;
    final TextView preview;
    final GradientDrawable background;

    TextColorChangeListener(SettingScreen screen, TextView preview, GradientDrawable background) {
        this.screen = screen;
        this.preview = preview;
        this.background = background;
    }

    @Override
    public void onColorSelected(GradientView gView, int mColorChoice) {
        screen.fontColor = mColorChoice;
        preview.setTextColor(mColorChoice);
        background.setColor(mColorChoice);
    }
}
