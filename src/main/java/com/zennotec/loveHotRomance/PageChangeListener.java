/*
 * Updates the quote viewer's action bar when the user swipes to a page. For a real category it
 * asks SmsLoader whether the item at the new position is a favourite, stores the answer on the
 * screen, switches the heart icon to filled or outline and sets the category title. For the
 * favourites list it sets a fixed title instead. In both cases the subtitle counts pages from one.
 */
package com.zennotec.loveHotRomance;

import androidx.viewpager.widget.ViewPager;

import com.zennotec.loveHotRomance.util.SmsLoader;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final LoveQuotesScreen screen;

    PageChangeListener(LoveQuotesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // a category id of -1 means the favorites list is shown
        if (Integer.parseInt(screen.categoryId) != -1) {
            screen.isFavorite = SmsLoader.isFavorite(BaseScreen.itemList
                    , position);
            if (screen.isFavorite) {
                screen.favoriteButton
                        .setBackgroundDrawable(screen.getResources()
                                .getDrawable(R.drawable.ic_favorite_black));
            } else {
                screen.favoriteButton
                        .setBackgroundDrawable(screen.getResources()
                                .getDrawable(R.drawable.ic_favorite_border_black));
            }

            screen.getSupportActionBar()
                    .setTitle(screen.categoryTitle);
            // Positions are zero-based, so page 0 of 12 items shows "1/12" and the last page shows
            // "12/12".
            screen.getSupportActionBar()
                    .setSubtitle(String.valueOf(position + 1)
                            + "/"
                            + BaseScreen.itemList.size());

        } else {
            screen.getSupportActionBar().setTitle("Favorites");
            screen.getSupportActionBar()
                    .setSubtitle(String.valueOf(position + 1)
                            + "/"
                            + BaseScreen.itemList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
