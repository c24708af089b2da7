// Stand-in for Realm's query (see Realm.java): equalTo keeps the rows whose field equals the value, findAllAsync gives the results.
package io.realm;

public class RealmQuery<E> {
    final RealmResults<E> results = new RealmResults<>();

    public RealmQuery<E> equalTo(String field, String value) {
        results.removeIf(row -> {
            try {
                return !value.equals(row.getClass().getField(field).get(row));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field, e);
            }
        });
        return this;
    }

    public RealmResults<E> findAllAsync() {
        return results;
    }
}
