/*
 * Opens the store page of one promoted app: a click builds a market details URI from the package
 * at the captured position and starts it through the adapter's context.
 */
package com.zennotec.loveHotRomance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppItemClickListener implements View.OnClickListener {

    final AppGridAdapter adapter;
    final int 		position;

    AppItemClickListener(AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse("market://details?id=" + adapter.appPackages[position]);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        adapter.context.startActivity(mIntent);

    }
}
