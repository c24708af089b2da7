// Stand-in for Realm's results (see Realm.java): b hands them to the change listener.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
    public void b(RealmChangeListener<RealmResults<E>> listener) {
        listener.onChange(this);
    }
}
