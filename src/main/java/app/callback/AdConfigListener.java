/*
 * Handles the successful reply to the ad-configuration request. It parses the body as JSON,
 * empties the adview table, then takes each element of the "message" array in turn. For each one
 * it copies every field into the static fields of AdUnitIds and inserts one row through the
 * database helper of FRSpa. A JSONException hands control back to FRSpa through onAdConfigFailed,
 * which ErrorLogListener also calls for network errors.
 */
package app.callback;

import android.database.sqlite.SQLiteOpenHelper;

import com.network.callinfo.FRSpa;

import com.android.volley.Response;

import ads.AdUnitIds;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigListener implements Response.Listener {
    /**
     * Activity that owns the database helper used for the adview rows and that receives the
     * failure callback.
     */
    public final FRSpa spa;

    public AdConfigListener(FRSpa spa) {
        this.spa = spa;
    }


    @Override
    public void onResponse(final Object data) {
        try {
            // The cast expects the String body a StringRequest delivers; any other type throws
            // ClassCastException, which the JSONException handler below does not catch.
            JSONObject jsonObject = new JSONObject((String) data);
            // A missing "message" key or a non-array value throws here, before the table is
            // cleared, so the stored rows survive a malformed reply.
            JSONArray jsonArray = jsonObject.getJSONArray("message");
            SQLiteOpenHelper sqliteHelper = spa.dbHelper;
            // A null helper throws NullPointerException, which escapes this method because only
            // JSONException is caught.
            Objects.requireNonNull(sqliteHelper);

            try {
                // Clearing before the loop makes the table hold only the rows of this reply
                // instead of adding to older ones. Any failure of the delete is swallowed and the
                // loop still runs.
                sqliteHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception ignored) {
            }
            // With an empty array the table stays empty and the statics keep their earlier values.
            // With two elements the table gets two rows, while the statics end holding the second
            // element's values.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Each getString throws JSONException if its key is absent. Fields assigned before
                // that point keep the new values, and no row is inserted for that element.
                AdUnitIds.admobBanner = jsonObject1.getString("admob_banner");
                AdUnitIds.admobInter = jsonObject1.getString("admob_inter");
                AdUnitIds.admobBanner1 = jsonObject1.getString("admob_banner1");
                AdUnitIds.admobInter1 = jsonObject1.getString("admob_inter1");
                AdUnitIds.admobIntervid = jsonObject1.getString("admob_intervid");
                AdUnitIds.admobNative = jsonObject1.getString("admob_native");
                AdUnitIds.admobReward = jsonObject1.getString("admob_reward");
                AdUnitIds.fbBanner = jsonObject1.getString("fb_banner");
                AdUnitIds.fbInter = jsonObject1.getString("fb_inter");
                AdUnitIds.fbBanner1 = jsonObject1.getString("fb_banner1");
                AdUnitIds.fbInter1 = jsonObject1.getString("fb_inter1");
                AdUnitIds.fbReward = jsonObject1.getString("fb_reward");
                AdUnitIds.fbNative = jsonObject1.getString("fb_native");
                AdUnitIds.fbNativebanner = jsonObject1.getString("fb_nativebanner");
                AdUnitIds.webLink = jsonObject1.getString("web_link");
                AdUnitIds.startapp = jsonObject1.getString("startapp");
                AdUnitIds.isupdate = jsonObject1.getString("isupdate");
                AdUnitIds.console = jsonObject1.getString("console");
                AdUnitIds.loadersec = jsonObject1.getString("loadersec");

                AdUnitIds.admobInter2 = jsonObject1.getString("admob_inter2");
                AdUnitIds.admobInter3 = jsonObject1.getString("admob_inter3");
                AdUnitIds.admobInter4 = jsonObject1.getString("admob_inter4");
                AdUnitIds.admobBanner2 = jsonObject1.getString("admob_banner2");
                AdUnitIds.admobBanner3 = jsonObject1.getString("admob_banner3");
                AdUnitIds.admobBanner4 = jsonObject1.getString("admob_banner4");
                AdUnitIds.admobNative1 = jsonObject1.getString("admob_native1");
                AdUnitIds.admobNative2 = jsonObject1.getString("admob_native2");
                AdUnitIds.admobNative3 = jsonObject1.getString("admob_native3");
                AdUnitIds.admobNative4 = jsonObject1.getString("admob_native4");
                AdUnitIds.fbInter2 = jsonObject1.getString("fb_inter2");
                AdUnitIds.fbInter3 = jsonObject1.getString("fb_inter3");
                AdUnitIds.fbInter4 = jsonObject1.getString("fb_inter4");
                AdUnitIds.fbBanner2 = jsonObject1.getString("fb_banner2");
                AdUnitIds.fbBanner3 = jsonObject1.getString("fb_banner3");
                AdUnitIds.fbBanner4 = jsonObject1.getString("fb_banner4");
                AdUnitIds.fbNative1 = jsonObject1.getString("fb_native1");
                AdUnitIds.fbNative2 = jsonObject1.getString("fb_native2");
                AdUnitIds.fbNative3 = jsonObject1.getString("fb_native3");
                AdUnitIds.fbNative4 = jsonObject1.getString("fb_native4");
                AdUnitIds.admobCount = jsonObject1.getString("admob_count");
                AdUnitIds.fbCount = jsonObject1.getString("fb_count");
                AdUnitIds.showAds = jsonObject1.getString("show_ads");
                AdUnitIds.admobOpen = jsonObject1.getString("admob_open");

                AdUnitIds.admobIntervid1 = jsonObject1.getString("admob_intervid1");
                AdUnitIds.admobReward1 = jsonObject1.getString("admob_reward1");
                AdUnitIds.fbIntervid1 = jsonObject1.getString("fb_intervid1");
                AdUnitIds.fbNativebanner1 = jsonObject1.getString("fb_nativebanner1");
                AdUnitIds.fbReward1 = jsonObject1.getString("fb_reward1");
                AdUnitIds.link = jsonObject1.getString("link");
                AdUnitIds.link1 = jsonObject1.getString("link1");


                // Every argument is a String, so the compiler cannot catch a swapped position.
                // This order must match the parameter order of insertAdView exactly.
                spa.dbHelper.insertAdView(AdUnitIds.admobBanner, AdUnitIds.admobInter, AdUnitIds.admobBanner1, AdUnitIds.admobInter1, AdUnitIds.admobIntervid,
                        AdUnitIds.admobNative, AdUnitIds.admobReward, AdUnitIds.fbBanner, AdUnitIds.fbInter, AdUnitIds.fbBanner1, AdUnitIds.fbInter1,
                        AdUnitIds.fbReward, AdUnitIds.fbNative, AdUnitIds.fbNativebanner, AdUnitIds.webLink, AdUnitIds.startapp, AdUnitIds.isupdate, AdUnitIds.console, AdUnitIds.loadersec,
                        AdUnitIds.admobInter2, AdUnitIds.admobInter3, AdUnitIds.admobInter4, AdUnitIds.admobBanner2, AdUnitIds.admobBanner3, AdUnitIds.admobBanner4, AdUnitIds.admobNative1,
                        AdUnitIds.admobNative2, AdUnitIds.admobNative3, AdUnitIds.admobNative4, AdUnitIds.fbInter2, AdUnitIds.fbInter3, AdUnitIds.fbInter4, AdUnitIds.fbBanner2, AdUnitIds.fbBanner3,
                        AdUnitIds.fbBanner4, AdUnitIds.fbNative1, AdUnitIds.fbNative2, AdUnitIds.fbNative3, AdUnitIds.fbNative4, AdUnitIds.admobCount, AdUnitIds.fbCount, AdUnitIds.showAds,
                        AdUnitIds.admobOpen, AdUnitIds.admobIntervid1, AdUnitIds.admobReward1, AdUnitIds.fbIntervid1, AdUnitIds.fbNativebanner1, AdUnitIds.fbReward1, AdUnitIds.link, AdUnitIds.link1);
            }

        } catch (JSONException e) {
            // When the error comes from an element inside the loop, the table has already been
            // cleared and holds only the rows inserted before that element.
            spa.onAdConfigFailed();
            e.printStackTrace();
        }
    }
}
