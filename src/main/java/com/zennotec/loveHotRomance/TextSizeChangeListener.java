/*
 * Tracks the text-size seek bar: it stores the raw progress as the screen's fontSize and draws the
 * preview 18 units larger.
 */
package com.zennotec.loveHotRomance;

import android.widget.SeekBar;
import android.widget.TextView;

class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {

    final SettingScreen screen;
    final TextView preview;

    TextSizeChangeListener(SettingScreen screen,
                           TextView preview) {
        this.screen = screen;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress,
                                  boolean fromTouch) {
        screen.fontSize = progress;
        // setTextSize(float) works in sp, so progress 0 shows 18sp and progress 12 shows 30sp; the
        // stored value leaves the 18 offset out.
        preview.setTextSize(screen.fontSize + 18);
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
