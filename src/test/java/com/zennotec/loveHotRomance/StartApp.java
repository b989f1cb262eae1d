package com.zennotec.loveHotRomance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: launches it as a launcher does, follows the screen that the
 * consent screen opens, and prints what that screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ChooseSmsTypeScreen screen = Screens.mainScreen();
        ActionBar bar = screen.getSupportActionBar();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: " + bar.getTitle());
        for (int i = 0; i < bar.getTabCount(); i++) {
            System.out.println("Tab: " + ((TextView) bar.getTabAt(i).getCustomView()).getText());
        }
        ViewGroup rows = screen.findViewById(R.id.ll_sv_in);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                Button button = (Button) row.getChildAt(j);
                if (button.getVisibility() == View.VISIBLE) {
                    System.out.println("Category button: " + button.getText());
                }
            }
        }
    }
}
