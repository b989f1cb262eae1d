package com.zennotec.loveHotRomance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a Play Store search for the publisher's apps by handing an ACTION_VIEW intent to the
 * fragment's startActivity.
 */
class AllAppsClickListener implements View.OnClickListener {

    final MoreAppsFragment moreAppsFragment;

    AllAppsClickListener(MoreAppsFragment moreAppsFragment) {
        this.moreAppsFragment = moreAppsFragment;
    }

    @Override
    public void onClick(View v) {
        common.log.Logger.log("ContentValues", "OnClick");
        Uri uri = Uri
                .parse("https://play.google.com/store/search?q=pub:Example Publisher");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        moreAppsFragment.startActivity(mIntent);
    }
}
