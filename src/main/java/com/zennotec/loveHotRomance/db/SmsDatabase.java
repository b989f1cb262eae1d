/*
 * Wraps one SQLite file holding the favourites table venue_details, whose four columns are all
 * declared text. A private SQLiteOpenHelper creates the table at schema version 1. open must be
 * called before delete, insert or query, because the database field stays null until then, and
 * close releases it. PrefsManager pairs these calls around each operation.
 */
package com.zennotec.loveHotRomance.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennotec.loveHotRomance.util.AdCallback;

public class SmsDatabase implements AdCallback {
    private final String createSql = "create table venue_details ( message_id text not null ,messagetype text not null ,subindex text not null ,message text not null "
            + ");";
    private final String databaseName = "lovesmsplusdatabase2" + ".db";
    private SQLiteDatabase database;
    private final DatabaseHelper helper;
    private final String tag = SmsDatabase.class.getSimpleName();

    public SmsDatabase(Context ctx) {
        this.helper = new DatabaseHelper(ctx, this.databaseName, null, 1);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return this.database.delete(table, whereClause, null);
    }

    public long insert(ContentValues values, String tableName) {
        return this.database.insert(tableName, null, values);
    }

    public Cursor query(String tableName) {
        // Passing null for the columns returns every column in table order, which the index-based
        // reads in PrefsManager rely on.
        return this.database.query(tableName, null, null, null, null, null,
                null, null);
    }

    public void close() {
        this.database.close();
    }

    public SmsDatabase open() {
        try {
            // If a writable handle cannot be opened, a read-only one is used instead, so later
            // inserts and deletes can fail.
            this.database = this.helper.getWritableDatabase();
        } catch (SQLException sq) {
            common.log.Logger.log(this.tag, "::Writable database cudnt be created::" + sq.toString(), 11);
            this.database = this.helper.getReadableDatabase();
        }
        return this;
    }

    private class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so
            // the table is created once per install.
            database.execSQL(SmsDatabase.this.createSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
