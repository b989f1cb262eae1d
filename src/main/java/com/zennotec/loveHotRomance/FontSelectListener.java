/*
 * Reacts to the font spinner: the selected label is looked up in BaseScreen.systemFontMap, and the
 * matching typeface is shown on the preview and saved on the screen. The spinner position is also
 * stored as fontTypeIndex.
 */
package com.zennotec.loveHotRomance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontSelectListener implements AdapterView.OnItemSelectedListener {

    final SettingScreen screen;
    final TextView preview;

    FontSelectListener(SettingScreen screen, TextView preview) {
        this.screen = screen;
        this.preview = preview;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        preview.setTypeface(BaseScreen.systemFontMap.get(item));
        screen.typeface = BaseScreen.systemFontMap
                .get(item);
        screen.fontTypeIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
