/*
 * Serves as the listener on a channel query. When results arrive, it keeps the given categories
 * whose id matches some channel's category_id and publishes them as the app-wide catch-up list.
 */
package sync;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import pro.mellario.tv.app.MyApp;
import pro.mellario.tv.models.CategoryModel;
import pro.mellario.tv.models.EPGChannel;

// Gets the catch-up channels and keeps, as the catch-up list, the categories that hold one of them.
public final class ArchiveSyncCallback implements RealmChangeListener<RealmResults<EPGChannel>> {
    public final int mode;
    public final List categories;

    public ArchiveSyncCallback(int mode, List categories) {
        this.mode = mode;
        this.categories = categories;
    }

    @Override
    public final void onChange(RealmResults<EPGChannel> channels) {
        ArrayList archiveCategories = new ArrayList<>();
        for (Object category : categories) {
            String id = ((CategoryModel) category).getId();
            // This is a linear scan for each category, so cost grows with categories times
            // channels. A category that no channel uses, such as All with id "0", is dropped.
            if (channels.stream().anyMatch(channel -> id.equals(channel.category_id))) {
                archiveCategories.add(category);
            }
        }
        // Replaces the static list rather than editing it, and keeps the categories in their given
        // order.
        MyApp.archiveCategoryList = archiveCategories;
    }
}
