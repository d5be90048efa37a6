/*
 * Stand-in for Realm's RealmQuery (see Realm.java): a query over every stored object of one class.
 */
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> objects;

    RealmQuery(List<RealmObject> objects) {
        this.objects = objects;
    }

    /** The stored objects in the order they were made, kept up to date. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }
}
