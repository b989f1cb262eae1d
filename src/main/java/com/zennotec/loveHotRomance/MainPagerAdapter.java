package com.zennotec.loveHotRomance;

import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    int pageCount;
    CategoryFragment categoryFragment;

    public MainPagerAdapter(androidx.fragment.app.FragmentManager fm, int count) {
        super(fm);
        this.pageCount = count;
    }

    /**
     * Only positions 0 and 1 have pages. If pageCount is above 2, getItem returns null for the
     * extra positions.
     */
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        switch (position) {
            case 0:
                return categoryFragment;
            case 1:
                return new MoreAppsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
