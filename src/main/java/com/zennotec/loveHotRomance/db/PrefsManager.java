/*
 * Holds the app's key-value settings and its favourite messages. One instance, built by init, owns
 * an SmsDatabase, while the static helpers read and write a private SharedPreferences file and
 * commit each change at once. Favourites are kept in the venue_details table. Each of the four
 * favourite methods opens the database, runs its query, insert or delete, and closes it again.
 */
package com.zennotec.loveHotRomance.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zennotec.loveHotRomance.util.AdCallback;

import java.util.ArrayList;

public class PrefsManager implements AdCallback {

    /**
     * instance and prefs are both set inside init. Until init runs, getInstance returns null and
     * every static pref method throws on the null prefs.
     */
    private static PrefsManager instance;
    private static final Object lock = new Object();
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor;
    private final com.zennotec.loveHotRomance.model.MemoryCache messageRepository = com.zennotec.loveHotRomance.model.MemoryCache
            .getInstance();
    private final SmsDatabase database;

    public static int getIntPref(String key) {
        // Returns -1 for a key that was never stored.
        return prefs.getInt(key, -1);
    }

    /** Whether the key is stored: a colour pref may hold -1, which is opaque white. */
    public static boolean hasPref(String key) {
        return prefs.contains(key);
    }

    private int deleteRows(String table, String whereClause,
                           String[] whereArgs) {
        return this.database.delete(table, whereClause, whereArgs);
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // The unlocked check returns early once the instance is set. The second check under the
        // lock stops two first callers from each creating an instance.
        if (instance != null) {
            return;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new PrefsManager(context);
                prefs = context.getSharedPreferences("pref_file_name", Context.MODE_PRIVATE);
            }
        }
    }

    private PrefsManager(Context ctx) {
        this.database = new SmsDatabase(ctx);
    }

    public static void putIntPref(String key, int value) {
        // commit saves the change to storage on the calling thread before returning.
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putStringPref(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBooleanPref(String key, boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void recordUserInput(boolean value) {
        putBooleanPref("USER_INPUT", value);
        // On a fresh install the first call stores LAUNCH_COUNT as 1 inside getLaunchCount and
        // then stores 2. After that, each call adds one to the stored count.
        putIntPref("LAUNCH_COUNT", getLaunchCount() + 1);
    }

    public static int getLaunchCount() {
        int launchCount = 1;
        // Reading the count also seeds it: an absent key is written as 1, so later reads and
        // increments start from there.
        if (!prefs.contains("LAUNCH_COUNT")) {
            putIntPref("LAUNCH_COUNT", 1);
        } else {
            launchCount = prefs.getInt("LAUNCH_COUNT", 1);
        }
        return launchCount;
    }

    public static boolean getUserInput() {
        boolean value = false;
        // An absent flag is written as false, so this getter also creates the key.
        if (!prefs.contains("USER_INPUT")) {
            putBooleanPref("USER_INPUT", false);
        } else {
            value = prefs.getBoolean("USER_INPUT", false);
        }
        return value;
    }

    public void removeMessage(com.zennotec.loveHotRomance.model.FavoriteSms message) {
        try {
            this.database.open();

            String strMessage = message.getMessage();
            // Single quotes are doubled because the text goes inside a quoted SQL literal; a
            // message such as "don't" becomes "don''t".
            strMessage = strMessage.replaceAll("'", "''");
            deleteRows("venue_details", "messagetype = '" + message.getCategoryId() + "' AND message = '" + strMessage + "'",null);
            this.database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public com.zennotec.loveHotRomance.model.FavoriteSms findMessage(String strMessage) {
        this.database.open();

        Cursor wrapper = this.database.query("venue_details");
        // Columns follow the table's create order: 0 message_id, 1 messagetype, 2 subindex, 3
        // message. The scan stops at the first row whose text equals the given message, and
        // returns null if no row does.
        wrapper.moveToFirst();

        com.zennotec.loveHotRomance.model.FavoriteSms msg = null;
        for (int i = 0; i < wrapper.getCount(); i++) {
            try {
                if (strMessage.equals(wrapper.getString(3))) {
                    msg = new com.zennotec.loveHotRomance.model.FavoriteSms();
                    msg.setCategoryId(wrapper.getInt(1));
                    msg.setMessage(wrapper.getString(3));
                    msg.setPosition(wrapper.getInt(2));
                    break;
                }
                wrapper.moveToNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        wrapper.close();
        this.database.close();
        return msg;
    }

    public boolean insertMessage(com.zennotec.loveHotRomance.model.FavoriteSms message) {
        this.database.open();
        ContentValues values = new ContentValues();
        values.put("message_id",
                Integer.valueOf(message.getSequence()));
        values.put("messagetype",
                Integer.valueOf(message.getCategoryId()));
        values.put("subindex",
                Integer.valueOf(message.getPosition()));
        values.put("message",
                message.getMessage());
        common.log.Logger.log("DBManager","inserting row",11);
        long count = this.database.insert(values, "venue_details");
        this.database.close();
        // SQLiteDatabase.insert returns -1 on failure, so true means the row was written.
        return count != -1L;
    }

    public ArrayList<com.zennotec.loveHotRomance.model.FavoriteSms> getAllMessages() {
        this.database.open();
        Cursor wrapper = this.database.query("venue_details");

        ArrayList<com.zennotec.loveHotRomance.model.FavoriteSms> list = new ArrayList<com.zennotec.loveHotRomance.model.FavoriteSms>();
        wrapper.moveToFirst();
        for (int i = 0; i < wrapper.getCount(); i++) {
            common.log.Logger.log("DbManager",
                    "id: " + wrapper.getString(0) + "message type: "
                            + wrapper.getString(1) + "subindex: "
                            + wrapper.getString(2) + "message: "
                            + wrapper.getString(3), 11);

            com.zennotec.loveHotRomance.model.FavoriteSms message = new com.zennotec.loveHotRomance.model.FavoriteSms();
            try {
                // The columns are declared text, so each number is parsed back with
                // Integer.parseInt.
                message.setSequence(Integer.parseInt(wrapper.getString(0)));
                message.setCategoryId(Integer.parseInt(wrapper.getString(1)));
                message.setPosition(Integer.parseInt(wrapper.getString(2)));
                message.setMessage(wrapper.getString(3));
                list.add(message);
                wrapper.moveToNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        wrapper.close();
        this.database.close();
        return list;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
