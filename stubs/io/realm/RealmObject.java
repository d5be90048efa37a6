/*
 * Stand-in for Realm's RealmObject (see Realm.java): the base of a stored class.
 */
package io.realm;

public abstract class RealmObject {

    /** Removes this object from the store. */
    public void deleteFromRealm() {
        // Works outside a transaction, unlike Realm, which throws.
        Realm.stored(getClass()).remove(this);
    }
}
