// Stand-in for Realm's results (see Realm.java): addChangeListener hands them to the listener once, as an async query does when it has loaded.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listener.onChange(this);
    }
}
