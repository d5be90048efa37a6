/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, taken when it ran.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> {

    private final List<RealmObject> objects;

    RealmResults(List<RealmObject> objects) {
        this.objects = new ArrayList<>(objects);
    }

    public int size() {
        return objects.size();
    }

    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) objects.get(location);
    }
}
