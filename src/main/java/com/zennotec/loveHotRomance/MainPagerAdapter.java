package com.zennotec.loveHotRomance;

import b.k.a.A;

public class MainPagerAdapter extends A {

    int pageCount;

    public MainPagerAdapter(b.k.a.n fm, int count) {
        super(fm);
        this.pageCount = count;
    }

    /**
     * Only positions 0 and 1 have pages. If pageCount is above 2, b(int) returns null for the
     * extra positions.
     */
    @Override
    public b.k.a.g b(int position) {
        switch (position) {
            case 0:
                CategoryFragment fragment = new CategoryFragment();
                return fragment;
            case 1:
                MoreAppsFragment moreAppsFragment = new MoreAppsFragment();
                return moreAppsFragment;
            default:
                return null;
        }
    }

    @Override
    public int a() {
        return pageCount;
    }

}
