/*
 * Checks the favourites store, where lookups match the whole text and the first inserted match
 * wins, and removal drops only the matching entry. FavoriteSms is checked as a Parcelable. The
 * pager in favourites mode is checked through its subtitle, isFavorite flag, toasts and button
 * icon as it removes and re-adds a message.
 */
package com.zennotec.loveHotRomance;

import static com.zennotec.loveHotRomance.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;

import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.model.FavoriteSms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The favourites store, a favourite passed in a parcel, and the pager in favourites mode. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void setUp() throws Exception {
        reset();
        // The app's start runs once so the store is set up before the tests call getInstance()
        // with no context.
        mainScreen();
    }

    @Test
    public void storeInsertsFindsListsAndRemovesByCategoryAndText() {
        PrefsManager store = PrefsManager.getInstance();
        String quoted = "You're my favourite hello and my hardest goodbye.";
        assertTrue(store.insertMessage(favorite(4, 2, quoted)));
        assertTrue(store.insertMessage(favorite(1, 0, quoted)));
        // A prefix such as "You're" finds nothing, even though both entries begin with it.
        assertNull(store.findMessage("You're"));

        FavoriteSms found = store.findMessage(quoted);
        // With two entries of the same text, the one inserted first, (4, 2), is returned.
        assertEquals(4, found.getCategoryId());
        assertEquals(2, found.getPosition());
        assertEquals(2, store.getAllMessages().size());

        Bundle bundle = new Bundle();
        bundle.putParcelable("favorite", found);
        // The bundle is written to a parcel and the read position rewound to 0 before reading
        // back; the class loader lets the bundle rebuild FavoriteSms.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FavoriteSms back = parcel.readBundle(FavoriteSms.class.getClassLoader()).getParcelable("favorite");
        assertEquals(quoted, back.getMessage());
        assertEquals(4, back.getCategoryId());
        assertEquals(2, back.getPosition());

        store.removeMessage(found);
        assertEquals(1, store.getAllMessages().size());
        // Only the (4, 2) entry went, so the same text now finds the (1, 0) one.
        assertEquals(1, store.findMessage(quoted).getCategoryId());
    }

    @Test
    public void favoritesPagerPagesThroughTheStoreAndItsButtonRemovesThenAdds() throws Exception {
        PrefsManager.getInstance().insertMessage(favorite(2, 0, "Sleep tight."));
        PrefsManager.getInstance().insertMessage(favorite(3, 1, "I miss you."));
        ChooseSmsTypeScreen main = mainScreen();
        shadowOf(main).clickMenuItem(R.id.action_fav);
        LoveQuotesScreen pager = (LoveQuotesScreen) open(started(main));
        assertEquals("Favorites", pager.getSupportActionBar().getTitle());
        assertEquals("1/2", pager.getSupportActionBar().getSubtitle());
        // Every page in this mode is a stored text, so the first page shows as a favourite; the
        // subtitle counts pages from one.
        assertTrue(pager.isFavorite);
        pager.viewPager.setCurrentItem(1);
        idle();
        assertEquals("2/2", pager.getSupportActionBar().getSubtitle());

        pager.favoriteButton.performClick();
        assertEquals(pager.getString(R.string.message_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(PrefsManager.getInstance().findMessage("I miss you."));
        // getCreatedFromResId names the drawable the button's background was built from, here the
        // empty heart.
        assertEquals(R.drawable.ic_favorite_border_black,
                shadowOf((BitmapDrawable) pager.favoriteButton.getBackground()).getCreatedFromResId());
        pager.favoriteButton.performClick();
        assertEquals(pager.getString(R.string.sms_added), ShadowToast.getTextOfLatestToast());
        assertNotNull(PrefsManager.getInstance().findMessage("I miss you."));
    }
}
