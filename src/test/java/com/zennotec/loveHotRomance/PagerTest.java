/*
 * Shares a pager page as an image twice. Without storage permission, only the permission request
 * starts. With the permission granted, the saved PNG is read back from the external cache
 * directory and compared pixel by pixel with the page drawn into a bitmap.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** Sharing the shown message as an image, with the storage permission asked first. */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void shareAsImageAsksForStorageThenSharesTheShownPage() throws Exception {
        LoveQuotesScreen pager = pager(list(3), 1).get();
        pager.findViewById(R.id.btn_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(pager).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity with the request
        // action; nothing follows it, so no share took place.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(pager).getAction());
        assertNull(started(pager));

        shadowOf(pager.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pager.findViewById(R.id.btn_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sent = started(pager).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", sent.getType());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name is the shared URI's last path segment, looked up in the external cache
        // directory.
        byte[] png = Files.readAllBytes(new File(pager.getExternalCacheDir(), image.getLastPathSegment()).toPath());
        Bitmap shared = BitmapFactory.decodeByteArray(png, 0, png.length);
        View page = page(pager);
        // The page is drawn at its own size into an ARGB_8888 bitmap; sameAs compares size,
        // configuration and every pixel.
        Bitmap shown = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        assertTrue(shown.sameAs(shared));
    }
}
