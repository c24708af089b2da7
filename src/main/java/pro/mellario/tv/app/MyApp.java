/*
 * At process start, reads saved data from the default preferences and has CategoryLoader fill the
 * static live, series and vod category lists that the rest of the app reads. The counts record how
 * many fixed entries lead each list.
 */
package pro.mellario.tv.app;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import pro.mellario.tv.base.CategoryLoader;
import pro.mellario.tv.base.helper.AppDataHelper;

public class MyApp extends Application {
    public static ArrayList liveCategoryList = new ArrayList<>();
    public static ArrayList seriesCategoryList = new ArrayList<>();
    public static ArrayList vodCategoryList = new ArrayList<>();
    /**
     * onCreate does not fill this list; ArchiveSyncCallback replaces it when the catch-up channels
     * arrive.
     */
    public static ArrayList archiveCategoryList = new ArrayList<>();
    // The fixed "All" category leads each list.
    public static int liveFixedCount = 1;
    public static int seriesFixedCount = 1;
    public static int vodFixedCount = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        AppDataHelper appDataHelper = new AppDataHelper(PreferenceManager.getDefaultSharedPreferences(this));
        // Only the live load takes the context. All three loads share one helper and the same
        // static hiddenIds set.
        CategoryLoader.loadLiveCategories(CategoryLoader.hiddenIds, this, appDataHelper);
        CategoryLoader.loadSeriesCategories(CategoryLoader.hiddenIds, appDataHelper);
        CategoryLoader.loadVodCategories(CategoryLoader.hiddenIds, appDataHelper);
    }
}
