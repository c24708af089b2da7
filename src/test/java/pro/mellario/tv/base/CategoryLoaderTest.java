/*
 * Exercises the category loading that the application's onCreate triggers. Each test saves
 * categories, a sort mode and a saved id order into the default preferences, reruns onCreate, then
 * checks the ids in MyApp's static lists. The last test checks the hiding rule directly through
 * CategoryLoader.isHiddenCategory.
 */
package pro.mellario.tv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.mellario.tv.app.MyApp;
import pro.mellario.tv.base.helper.AppDataHelper;
import pro.mellario.tv.models.CategoryModel;
import pro.mellario.tv.models.EPGChannel;

@RunWith(RobolectricTestRunner.class)
public class CategoryLoaderTest {
    /**
     * Saved order is b, a, c, named beta, Alpha, Gamma. Case-insensitive name order (a, b, c)
     * therefore differs from the saved order and from case-sensitive order, which would put beta
     * after Gamma.
     */
    private static final String SAVED = "[{\"category_id\":\"b\",\"category_name\":\"beta\"},"
            + "{\"category_id\":\"a\",\"category_name\":\"Alpha\"},{\"category_id\":\"c\",\"category_name\":\"Gamma\"}]";
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * hiddenIds is static, so ids added by one test would otherwise still hide categories in the
     * next.
     */
    @After
    public void clearHiddenIds() {
        CategoryLoader.hiddenIds.clear();
    }

    private void start(String kind, int mode, String orderIds) {
        // commit writes synchronously, so the values are in place before onCreate reads them; keys
        // take the kind as prefix, as in vod_category_order.
        preferences.edit().putString(kind + "_categories", SAVED).putInt(kind + "_category_order", mode)
                .putString(kind + "_order_ids", orderIds).commit();
        // Calling onCreate again rebuilds all three lists from the current preferences, not only
        // the list for this kind.
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static List<String> ids(List categories) {
        List<String> ids = new ArrayList<>();
        for (Object category : categories) {
            ids.add(((CategoryModel) category).getId());
        }
        return ids;
    }

    private static EPGChannel channel(String categoryId, String archive) {
        EPGChannel channel = new EPGChannel();
        channel.category_id = categoryId;
        channel.tv_archive = archive;
        return channel;
    }

    @Test
    public void startLoadsLiveInSavedIdOrderWithoutExcludedAndTheCatchUpList() {
        Realm.getDefaultInstance().insert(channel("a", "1"));
        Realm.getDefaultInstance().insert(channel("c", "0"));
        CategoryLoader.hiddenIds.add("B");
        start("live", 3, "[\"c\"]");
        assertEquals(Arrays.asList("0", "c", "a"), ids(MyApp.liveCategoryList));
        assertEquals(Arrays.asList("a"), ids(MyApp.archiveCategoryList));
    }

    @Test
    public void startLoadsSeriesByNameAToZ() {
        start("series", 1, "[]");
        assertEquals(Arrays.asList("0", "a", "b", "c"), ids(MyApp.seriesCategoryList));
    }

    @Test
    public void startLoadsMoviesByNameZToA() {
        start("vod", 2, "[]");
        assertEquals(Arrays.asList("0", "c", "b", "a"), ids(MyApp.vodCategoryList));
    }

    @Test
    public void savedOrderStaysForModeZeroAndUnknownIdsGoLast() {
        start("vod", 0, "[]");
        assertEquals(Arrays.asList("0", "b", "a", "c"), ids(MyApp.vodCategoryList));
        start("series", 3, "[\"c\",\"b\"]");
        assertEquals(Arrays.asList("0", "c", "b", "a"), ids(MyApp.seriesCategoryList));
        assertEquals(Arrays.asList("0"), ids(MyApp.liveCategoryList));
    }

    @Test
    public void hiddenByHiddenIdsAndByAdultWordsWhenBlocked() {
        AppDataHelper appDataHelper = new AppDataHelper(preferences);
        CategoryLoader.hiddenIds.add("7");
        preferences.edit().putBoolean("adult_blocked", true).commit();
        assertTrue(CategoryLoader.isHiddenCategory(appDataHelper, "1", "hot xxx"));
        assertTrue(CategoryLoader.isHiddenCategory(appDataHelper, "7", "News"));
        preferences.edit().putBoolean("adult_blocked", false).commit();
        assertTrue(CategoryLoader.isHiddenCategory(appDataHelper, "7", "News"));
        assertFalse(CategoryLoader.isHiddenCategory(appDataHelper, "1", "adult"));
    }
}
