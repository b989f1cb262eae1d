package com.zennotec.loveHotRomance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.model.FavoriteSms;
import com.zennotec.loveHotRomance.util.InterstitialManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Test helper: opens the app's screens as the app itself joins them, with a clean process state. */
class Screens {

    /** Robolectric keeps static fields between tests: put the app's back as a new process has them. */
    static void reset() throws Exception {
        for (Class<?> c : new Class<?>[] {PrefsManager.class, InterstitialManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BaseScreen.itemList = new ArrayList<>();
        BaseScreen.adShowCounter = 0;
        BaseScreen.consentInfo = null;
        BaseScreen.savedFontSize = 18;
        BaseScreen.savedFontColor = Color.BLACK;
        BaseScreen.savedBgColor = Color.WHITE;
        BaseScreen.savedTypeface = null;
        BaseScreen.useBgColor = true;
        BaseScreen.bgDrawable = null;
        BaseScreen.interstitialShown = false;
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    static FavoriteSms favorite(int categoryId, int position, String text) {
        FavoriteSms favorite = new FavoriteSms();
        favorite.setCategoryId(categoryId);
        favorite.setPosition(position);
        favorite.setMessage(text);
        return favorite;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> ActivityController<T> control(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Opens the screen that the intent names. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getComponent().getPackageName());
        return control(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent that a launcher sends: the manifest's MAIN / LAUNCHER screen. */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The app's start, through the consent look-up, to the main screen. */
    static ChooseSmsTypeScreen mainScreen() throws Exception {
        return (ChooseSmsTypeScreen) open(started(open(launcher())));
    }

    /** The category buttons on the main screen, row by row. */
    static Button categoryButton(Activity main, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_sv_in)).getChildAt(index / 2);
        return (Button) row.getChildAt(index % 2);
    }

    /** The message list of the category at this index, opened from the main screen. */
    static CustomListViewAndroidExample list(int index) throws Exception {
        Activity main = mainScreen();
        categoryButton(main, index).performClick();
        return (CustomListViewAndroidExample) open(started(main));
    }

    static View row(CustomListViewAndroidExample list, int position) {
        return ((ListView) list.findViewById(R.id.list)).getChildAt(position);
    }

    /** Taps a list row and opens the pager that the tap starts. */
    static ActivityController<LoveQuotesScreen> pager(CustomListViewAndroidExample list, int position) {
        row(list, position).performClick();
        return control(LoveQuotesScreen.class, started(list));
    }

    /** A tap at this fraction of the view's width. */
    static void touch(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, fraction * view.getWidth(), 1f, 0));
    }

    /** The frame of the page that the pager shows. */
    static View page(LoveQuotesScreen pager) {
        SmsPagerAdapter adapter = (SmsPagerAdapter) pager.viewPager.getAdapter();
        return adapter.getFragmentAt(pager.viewPager.getCurrentItem()).getView().findViewById(R.id.frameLay1);
    }
}
