/*
 * Builds the live, series and movie category lists held in static fields of MyApp from the lists
 * AppDataHelper returns. Each loader copies the first fixed-count entries unchanged, sorts the
 * remaining entries by an order mode read from SharedPreferences, appends them, then removes any
 * category whose id matches an excluded id. The live loader also starts an asynchronous Realm
 * query for archived EPG channels and passes the live source list to its callback.
 * isHiddenCategory tests an id against the shared static hiddenIds list and, when adult blocking
 * is on, also tests name keywords.
 */
package pro.mellario.tv.base;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import crypto.StringDecryptor;
import pro.mellario.tv.app.MyApp;
import pro.mellario.tv.base.helper.AppDataHelper;
import pro.mellario.tv.models.CategoryModel;
import pro.mellario.tv.models.EPGChannel;
import sort.CategorySortComparator;
import sync.ArchiveSyncCallback;

public abstract class CategoryLoader {
    public static final String stringConstant1 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant2 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant3 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant4 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant5 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant6 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant7 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant8 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant9 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant10 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant11 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant12 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant13 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant14 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant15 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant16 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant17 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant18 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant19 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant20 = StringDecryptor.decrypt(new byte[] {});
    public static final String stringConstant21 = StringDecryptor.decrypt(new byte[] {});
    /**
     * Read by isHiddenCategory; because it is static, whatever it holds applies to every call.
     */
    public static final ArrayList hiddenIds = new ArrayList<>();
    public static final ArrayList cachedItems = new ArrayList<>();
    /**
     * Formats and parses timestamps as year-month-day with 24-hour time to the second.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // The leading fixed categories keep their place; the rest are sorted by the saved order mode.
    public static void loadLiveCategories(List excludedIds, Context context, AppDataHelper appDataHelper) {
        MyApp.liveCategoryList = new ArrayList<>();
        List liveCategories = appDataHelper.getLiveCategories();
        // Precondition: liveFixedCount must lie between zero and the list size, or subList throws
        // IndexOutOfBoundsException; a count of zero makes every category sortable.
        MyApp.liveCategoryList.addAll(liveCategories.subList(0, MyApp.liveFixedCount));
        int sortMode = ((SharedPreferences) appDataHelper.store).getInt("live_category_order", 0);
        List liveOrderIds = appDataHelper.getLiveOrderIds();
        // This is a view, not a copy, so the sort below reorders liveCategories itself from index
        // liveFixedCount on, and the list later handed to the archive callback is already sorted.
        List sortable = liveCategories.subList(MyApp.liveFixedCount, liveCategories.size());
        // Mode 1 uses CategorySortComparator variant 17, mode 2 uses variant 18, and mode 3 uses
        // the saved id order; 0 or any other value keeps the source order.
        if (sortMode != 1) {
            if (sortMode != 2) {
                if (sortMode == 3) {
                    Collections.sort(sortable, new CategoryOrderComparator(2, liveOrderIds));
                }
            } else {
                Collections.sort(sortable, new CategorySortComparator(18));
            }
        } else {
            Collections.sort(sortable, new CategorySortComparator(17));
        }
        MyApp.liveCategoryList.addAll(sortable);
        // Removal runs after both parts are added, so an excluded id can drop a fixed category
        // too. Matching ignores case, so an excluded id "ab" removes a category whose id is "AB",
        // and each remove call drops the first element equal to that model.
        if (excludedIds != null && !excludedIds.isEmpty()) {
            for (int index = 0; index < liveCategories.size(); index++) {
                CategoryModel liveModel = (CategoryModel) liveCategories.get(index);
                for (String excludedId : (List<String>) excludedIds) {
                    if (excludedId.equalsIgnoreCase(liveModel.getId())) {
                        MyApp.liveCategoryList.remove(liveModel);
                    }
                }
            }
        }
        // findAllAsync returns at once and the listener runs when the results are ready, so this
        // method returns before the archive results are known.
        RealmQuery query = ((Realm) AppDataHelper.getRealmWrapper(context).store).where(EPGChannel.class);
        // Only channels whose tv_archive field equals the string "1" match.
        query.equalTo("tv_archive", "1");
        query.findAllAsync().addChangeListener(new ArchiveSyncCallback(1, liveCategories));
    }

    public static void loadSeriesCategories(List excludedIds, AppDataHelper appDataHelper) {
        MyApp.seriesCategoryList = new ArrayList<>();
        List seriesCategories = appDataHelper.getSeriesCategories();
        MyApp.seriesCategoryList.addAll(seriesCategories.subList(0, MyApp.seriesFixedCount));
        // Same steps as the live loader, with its own preference key, CategorySortComparator
        // variants 13 and 14, and CategoryOrderComparator mode 0.
        int sortMode = ((SharedPreferences) appDataHelper.store).getInt("series_category_order", 0);
        List seriesOrderIds = appDataHelper.getSeriesOrderIds();
        // A view of the backing list, so the sort reorders seriesCategories in place past the
        // fixed prefix; seriesFixedCount must not exceed its size.
        List sortable = seriesCategories.subList(MyApp.seriesFixedCount, seriesCategories.size());
        if (sortMode != 1) {
            if (sortMode != 2) {
                if (sortMode == 3) {
                    Collections.sort(sortable, new CategoryOrderComparator(0, seriesOrderIds));
                }
            } else {
                Collections.sort(sortable, new CategorySortComparator(14));
            }
        } else {
            Collections.sort(sortable, new CategorySortComparator(13));
        }
        MyApp.seriesCategoryList.addAll(sortable);
        // Returns early when there is nothing to exclude; no archive query follows for series.
        if (excludedIds == null || excludedIds.isEmpty()) {
            return;
        }
        for (int index = 0; index < seriesCategories.size(); index++) {
            CategoryModel seriesModel = (CategoryModel) seriesCategories.get(index);
            for (String excludedId : (List<String>) excludedIds) {
                if (excludedId.equalsIgnoreCase(seriesModel.getId())) {
                    MyApp.seriesCategoryList.remove(seriesModel);
                }
            }
        }
    }

    public static void loadVodCategories(List excludedIds, AppDataHelper appDataHelper) {
        MyApp.vodCategoryList = new ArrayList<>();
        List vodCategories = appDataHelper.getVodCategories();
        MyApp.vodCategoryList.addAll(vodCategories.subList(0, MyApp.vodFixedCount));
        // Movie order uses key vod_category_order, CategorySortComparator variants 15 and 16, and
        // CategoryOrderComparator mode 1.
        int sortMode = ((SharedPreferences) appDataHelper.store).getInt("vod_category_order", 0);
        List vodOrderIds = appDataHelper.getVodOrderIds();
        // Sorting this view reorders vodCategories in place from index vodFixedCount on.
        List sortable = vodCategories.subList(MyApp.vodFixedCount, vodCategories.size());
        if (sortMode != 1) {
            if (sortMode != 2) {
                if (sortMode == 3) {
                    Collections.sort(sortable, new CategoryOrderComparator(1, vodOrderIds));
                }
            } else {
                Collections.sort(sortable, new CategorySortComparator(16));
            }
        } else {
            Collections.sort(sortable, new CategorySortComparator(15));
        }
        MyApp.vodCategoryList.addAll(sortable);
        if (excludedIds == null || excludedIds.isEmpty()) {
            return;
        }
        for (int index = 0; index < vodCategories.size(); index++) {
            CategoryModel movieModel = (CategoryModel) vodCategories.get(index);
            for (String excludedId : (List<String>) excludedIds) {
                if (excludedId.equalsIgnoreCase(movieModel.getId())) {
                    MyApp.vodCategoryList.remove(movieModel);
                }
            }
        }
    }

    /**
     * With adult blocking off, only an exact-case match in hiddenIds hides a category. With it on,
     * a name containing "adult", "xxx" or "porn" also hides it. These name checks are
     * case-sensitive, so "Adult" alone does not match, and categoryName must then be non-null.
     */
    public static boolean isHiddenCategory(AppDataHelper appDataHelper, String categoryId, String categoryName) {
        if (appDataHelper.isAdultBlocked()) {
            return hiddenIds.contains(categoryId) || categoryName.contains("adult") || categoryName.contains("xxx") || categoryName.contains("porn");
        } else {
            return hiddenIds.contains(categoryId);
        }
    }

}
