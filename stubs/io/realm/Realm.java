// Stand-in for the Realm database library (its Android native code can't load here): an in-memory store
// with only the members this app calls, plus insert to put rows in.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm defaultInstance = new Realm();
    private final List<Object> rows = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public void insert(Object row) {
        rows.add(row);
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        RealmQuery<E> query = new RealmQuery<>();
        for (Object row : rows) {
            if (type.isInstance(row)) {
                query.results.add(type.cast(row));
            }
        }
        return query;
    }
}
