/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query finds. Like Realm's, the
 * results are live: they follow the store as objects are created or deleted.
 */
package io.realm;

import java.util.List;

public class RealmResults<E extends RealmObject> {

    private final List<RealmObject> objects;

    RealmResults(List<RealmObject> objects) {
        this.objects = objects;
    }

    public int size() {
        return objects.size();
    }

    @SuppressWarnings("unchecked")
    public E get(int location) {
        // Readable after close, unlike Realm, which then throws.
        return (E) objects.get(location);
    }
}
