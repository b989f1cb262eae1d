/*
 * Holds one favourite message with its category id, row position and a sequence number, and lets
 * Android pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order: category id, position, message.
 */
package com.zennotec.loveHotRomance.model;

import android.os.Parcel;
import android.os.Parcelable;

import applog.core.AppLog;

public class FavoriteSms implements Parcelable
{
     String logTag="FavoriteSMS";
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Package-private and not written to the parcel, so a copy rebuilt by createFromParcel always
     * has sequence 0.
     */
    int sequence;
    private int categoryId;
    private String message;
    private int position;

    public void setMessage(String message)
    {
       this.message = message;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getMessage() {
        return message;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public int getPosition()
    {
        return this.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Logs each write, with the flags, under logTag.
        AppLog.log(logTag,"writeToParcel..."+flags, 11);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.position);
        dest.writeString(this.message);
    }

    public static final Creator<FavoriteSms> CREATOR = new Creator<FavoriteSms>() {
        @Override
        public FavoriteSms createFromParcel(Parcel source) {
            // Fields are set directly because there is no constructor that takes values; reading
            // in another order would swap category id and position, since both are ints.
            FavoriteSms favorite = new FavoriteSms();
            favorite.categoryId = source.readInt();
            favorite.position = source.readInt();
            favorite.message = source.readString();
            return favorite;
        }

        @Override
        public FavoriteSms[] newArray(int size) {
            return new FavoriteSms[size];
        }
    };
}
