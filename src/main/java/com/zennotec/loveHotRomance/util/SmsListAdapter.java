/*
 * Feeds a ListView with message rows, each showing the text and a heart icon that is filled when
 * the text matches a favourite case-insensitively. Row clicks call openMessage on the hosting
 * activity. Icon clicks either toggle the favourite in PrefsManager and in the favorites list, or
 * send the message as an SMS. The favorites list passed in is kept by reference and edited in
 * place, so the caller sees the same changes.
 */
package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import applog.core.AppLog;
import zennotec.utilitylib.SmsUtil;
import com.zennotec.loveHotRomance.CustomListViewAndroidExample;
import com.zennotec.loveHotRomance.R;
import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.model.FavoriteSms;
import com.zennotec.loveHotRomance.model.SmsMessage;

import java.util.ArrayList;

public class SmsListAdapter extends BaseAdapter
            implements View.OnClickListener {


    /***********  Declare Used Variables *********/
    private Activity activity;
    /**
     * Raw list whose elements are cast to SmsMessage when rows are bound or clicked.
     */
    private ArrayList items;
    /**
     * Static, so every new adapter replaces the inflater that all instances use.
     */
    private static LayoutInflater inflater=null;
    public Resources resources;
    SmsMessage currentSms=null;
    int selectedIndex=0;
    String tag="CustomAdapter";
    PrefsManager store;
    /**
     * Parsed with Integer.parseInt when a favourite is added; a non-numeric value throws
     * NumberFormatException there.
     */
    String categoryId="";

    ArrayList<FavoriteSms> favorites=null;
    /*************  Adapter Constructor *****************/
    public SmsListAdapter(Activity a, ArrayList sms, Resources resources, PrefsManager store, int favoriteIndex, String categoryId, ArrayList<FavoriteSms> favorites) {

        /********** Take passed values **********/
        activity = a;
        items = sms;
        this.resources=resources;
        this.store = store;
        this.categoryId=categoryId;

        /***********  Layout inflator to call external xml layout () ***********/
        inflater = ( LayoutInflater )activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.favorites=favorites;

    }

    /******** Row count; an empty list still shows one "No Data" row ************/
    public int getCount() {

        // An empty list still reports one row so getView can show the No Data placeholder; for
        // example, zero messages gives a count of 1.
        if(items.size()<=0)
            return 1;
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the message.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    public static class ViewHolder{

        public TextView label;
        public ImageView favoriteIcon;

    }

    /****** Depends upon data size called for each row , Create each ListView row *****/
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;
        boolean isFavorite=false;

        // Reset on each call so the placeholder row of an empty list binds with no message.
        currentSms=null;
        if (items.size() > 0) {
            currentSms = ( SmsMessage )items.get(position);
        }

        if(convertView==null){

            // Only new views are inflated; recycled ones reuse the ViewHolder stored in their tag.
            vi = inflater.inflate(R.layout.tabitem, null);

            /****** View Holder Object to contain tabitem.xml file elements ******/

            holder = new ViewHolder();
            holder.label = vi.findViewById(R.id.text);
            vi.setTag( holder );

        }
        else
        {
                holder=(ViewHolder)vi.getTag();
        }

        if(favorites != null && currentSms != null)
        {
            // Linear scan for each row; for example, a favourite saved as Hello marks a row whose
            // text is hello.
            for (FavoriteSms fav: favorites)
            {
                if(fav.getMessage().equalsIgnoreCase(currentSms.getText()))
                {
                    isFavorite=true;
                    break;
                }
            }
        }

        // Both branches set an image, so a recycled row never keeps the heart of the message it
        // showed before.
        if (isFavorite)
        {
            holder.favoriteIcon = vi.findViewById(R.id.image2);
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black);
        }
        else
        {
            holder.favoriteIcon = vi.findViewById(R.id.image2);
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black);
        }

        // The placeholder row sets only its text and icon; no listeners are attached to it here.
        if( items.size()<=0 )
        {
            holder.label.setText("No Data");

        }
        else
        {
            holder.label.setMaxLines(2);

            holder.label.setText(currentSms.getText());
            // New listeners are made on each bind so they carry the row's current position, not
            // the one a recycled view had.
            holder.favoriteIcon.setOnClickListener(new ItemClickListener(position));
            vi.setOnClickListener(new ItemClickListener(position));
        }
        return vi;
    }

    @Override
    public void onClick(View v) {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

    /********* Called when Item click in ListView ************/
    private class ItemClickListener implements View.OnClickListener {

        private int position;

        ItemClickListener(int pos){
            position = pos;
        }

        @Override
        public void onClick(View v) {

            // The heart icon is an ImageView, so this branch handles icon taps. Taps elsewhere on
            // the row go to openMessage, which needs the activity to be a
            // CustomListViewAndroidExample.
            if(v instanceof ImageView)
            {
                AppLog.log("Custom adapter","button send sms pressed",11);
                //Get the current SMS Data
                SmsMessage sms = ( SmsMessage )items.get(position);

                // An icon tagged fav toggles the favourite; any other tapped ImageView sends the
                // text as an SMS.
                if (v.getTag().equals("fav"))
                {
                    if (sms != null)
                    {
                        // Whether the text is already stored decides the toggle: found means
                        // remove, not found means add.
                        FavoriteSms fav = store.findMessage(sms.getText());
                        AppLog.log("Custom adapter","message is: "+sms.getText());
                        if (fav != null)
                        {
                            store.removeMessage(fav);
                            ((ImageView) v).setImageResource(R.drawable.ic_favorite_border_black);
                            // Removes only the first case-insensitive match from the in-memory
                            // list, keeping it in step with the store so later binds show the
                            // empty heart.
                            for (int i=0; i<favorites.size(); i++)
                            {
                                FavoriteSms f = favorites.get(i);
                                if (f.getMessage().equalsIgnoreCase(sms.getText()))
                                {
                                    favorites.remove(i);
                                    break;
                                }
                            }

                            SmsLoader.showToast(activity, activity.getString(R.string.message_deleted));
                        }
                        else
                        {
                            FavoriteSms favorite = new FavoriteSms();
                            favorite.setCategoryId(Integer.parseInt(categoryId));
                            AppLog.log("Custom adapter","message is at subindex: "+position);

                            // The stored position is the row index within this category's list.
                            favorite.setPosition(position);
                            favorite.setMessage(sms.getText());
                            store.insertMessage(favorite);
                            ((ImageView) v).setImageResource(R.drawable.ic_favorite_black);
                            // Added to the shared list too, so the next getView shows a filled
                            // heart without reloading from PrefsManager.
                            favorites.add(favorite);
                            SmsLoader.showToast(activity, activity.getString(R.string.sms_added));
                        }
                    }

                }
                else if (sms!=null)
                {
                    String smsMessage = sms.getText();
                    AppLog.log("Custom adapter","message is: "+smsMessage);
                    // Hands the text to SmsUtil.sendSms with two empty strings as the other
                    // arguments.
                    SmsUtil.sendSms(activity,"","",smsMessage);
                }
            }
            else
            {
                ( ( CustomListViewAndroidExample )activity).openMessage(position);
            }
        }
    }
}
