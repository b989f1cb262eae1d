/*
 * Binds a grid of promoted apps from three parallel arrays, where one index selects the name, the
 * asset icon file and the package of the same app. onCreateViewHolder inflates each cell, and
 * onBindViewHolder fills in its label, decodes its icon from the assets and attaches an
 * AppItemClickListener, which reads the package array back through this adapter.
 */
package com.zennotec.loveHotRomance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import androidx.recyclerview.widget.RecyclerView;

public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppViewHolder> {

    Context context;
    String appNames[];
    String appIcons[];
    String appPackages[];

    public AppGridAdapter(Context ctx, String[] names, String icons[], String packages[]){
        this.context=ctx;
        this.appNames=names;
        this.appIcons=icons;
        this.appPackages=packages;
    }

    @Override
    public int getItemCount() {
        // The count comes from the names array alone, so the icon and package arrays must be at
        // least as long or binding a late position throws.
        return appNames.length;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.nameView.setText(appNames[position]);
        // Icons live under the assets folder "icons/", and try-with-resources closes the stream
        // after decoding. A missing or unreadable file is only printed, and the label stays set.
        try(InputStream icon = context.getAssets().open("icons/" + appIcons[position])){
            Bitmap bmp = BitmapFactory.decodeStream(icon);
            BitmapDrawable bmpDrawable  = new BitmapDrawable(context.getResources(), bmp);
            holder.iconView.setImageDrawable(bmpDrawable);

        }catch(Exception e){
            e.printStackTrace();
        }
        // A new listener on each bind captures this position, so a recycled cell opens the app it
        // now shows.
        holder.itemView.setOnClickListener(new AppItemClickListener(this, position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewgroup, int i){
        View itemView = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.moreappgridlayout, viewgroup, false);
        return new AppViewHolder(itemView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.appIcon);
        }
    }
}
