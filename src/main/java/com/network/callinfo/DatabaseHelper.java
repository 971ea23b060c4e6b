/*
 * Keeps the ad config in the SQLite file callinfo.db at version 1, as one row per config entry in
 * the table adview, whose text columns come from COLUMNS. insertAdView binds values by position,
 * so a caller must pass them in COLUMNS order.
 */
package com.network.callinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the ad config in the adview table: one text column for each key of a config entry. */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Also the column order of the table: 50 names, one for each field of AdUnitIds.
     */
    private static final String[] COLUMNS = {
            "admob_banner", "admob_inter", "admob_banner1", "admob_inter1",
            "admob_intervid", "admob_native", "admob_reward", "fb_banner", "fb_inter",
            "fb_banner1", "fb_inter1", "fb_reward", "fb_native", "fb_nativebanner",
            "web_link", "startapp", "isupdate", "console", "loadersec", "admob_inter2",
            "admob_inter3", "admob_inter4", "admob_banner2", "admob_banner3",
            "admob_banner4", "admob_native1", "admob_native2", "admob_native3",
            "admob_native4", "fb_inter2", "fb_inter3", "fb_inter4", "fb_banner2",
            "fb_banner3", "fb_banner4", "fb_native1", "fb_native2", "fb_native3",
            "fb_native4", "admob_count", "fb_count", "show_ads", "admob_open",
            "admob_intervid1", "admob_reward1", "fb_intervid1", "fb_nativebanner1",
            "fb_reward1", "link", "link1"};

    public DatabaseHelper(Context context) {
        super(context, "callinfo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file has no database yet. The join puts " text, " between names and
        // the last " text" closes the list, giving create table adview (admob_banner text,
        // admob_inter text, ..., link1 text).
        db.execSQL("create table adview (" + String.join(" text, ", COLUMNS) + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertAdView(String... values) {
        // One placeholder per value, so 50 values give ? and 49 more ,? to match the 50 columns.
        // An empty call fails in repeat(-1) before reaching SQLite. Each call adds a new row, and
        // there is no key to stop duplicates.
        getWritableDatabase().execSQL("insert into adview values (?" + ",?".repeat(values.length - 1) + ")", values);
    }
}
