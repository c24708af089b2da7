/*
 * Turns JSON arrays saved as preference strings into lists. The category getters map each saved
 * object to a CategoryModel, with the fixed All entry first; the order getters return plain id
 * strings. Both go through getArray, so a missing key reads as an empty array.
 */
package pro.mellario.tv.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pro.mellario.tv.models.CategoryModel;

// Reads the app's saved data from one store: the preferences, or the Realm from getRealmWrapper.
public class AppDataHelper {
    /**
     * Every getter casts this to SharedPreferences, so only a helper built over preferences can
     * answer them.
     */
    public final Object store;

    public AppDataHelper(Object store) {
        this.store = store;
    }

    public static AppDataHelper getRealmWrapper(Context context) {
        return new AppDataHelper(Realm.getDefaultInstance());
    }

    public List getLiveCategories() {
        return getCategories("live_categories");
    }

    public List getSeriesCategories() {
        return getCategories("series_categories");
    }

    public List getVodCategories() {
        return getCategories("vod_categories");
    }

    public List getLiveOrderIds() {
        return getIds("live_order_ids");
    }

    public List getSeriesOrderIds() {
        return getIds("series_order_ids");
    }

    public List getVodOrderIds() {
        return getIds("vod_order_ids");
    }

    public boolean isAdultBlocked() {
        return ((SharedPreferences) store).getBoolean("adult_blocked", false);
    }

    // The fixed "All" category, then the saved ones.
    private List getCategories(String key) {
        List categories = new ArrayList<>();
        // Id "0" marks the All entry, which comes first whatever is saved, so an empty array still
        // yields one entry.
        categories.add(new CategoryModel("0", "All"));
        JSONArray saved = getArray(key);
        for (int index = 0; index < saved.length(); index++) {
            JSONObject category = saved.optJSONObject(index);
            // For example, a saved array of three objects gives four entries: All, then the three
            // in saved order.
            categories.add(new CategoryModel(category.optString("category_id"), category.optString("category_name")));
        }
        return categories;
    }

    private List getIds(String key) {
        List ids = new ArrayList<>();
        JSONArray saved = getArray(key);
        for (int index = 0; index < saved.length(); index++) {
            // optString turns non-string values into text, so a saved [5] yields "5".
            ids.add(saved.optString(index));
        }
        return ids;
    }

    private JSONArray getArray(String key) {
        try {
            // A missing key falls back to an empty array, which gives an empty id list or a list
            // holding only All.
            return new JSONArray(((SharedPreferences) store).getString(key, "[]"));
        } catch (JSONException e) {
            // Malformed JSON is not skipped; it fails with the key as the message.
            throw new IllegalStateException(key, e);
        }
    }
}
