/*
 * Stand-in for Realm's Realm class: a small in-memory store kept in this process, written because
 * Realm's native core cannot load on the JVM that Robolectric runs on. Only the members the app
 * calls are here.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    private static ThreadLocal<Realm> instances = new ThreadLocal<>();

    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.myLooper());
    private int references;

    /** Begins this process's store, empty. */
    public static void init(Context context) {
        // Empties the store, unlike Realm, whose data is kept beyond init.
        store = new HashMap<>();
        instances = new ThreadLocal<>();
    }

    /** One shared instance per thread, counted; each call is given back by one close(). */
    public static Realm getDefaultInstance() {
        Realm realm = instances.get();
        if (realm == null) {
            realm = new Realm();
            instances.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (--references == 0) {
            listeners.clear();
            instances.remove();
        }
    }

    /** Runs the transaction, then tells the listeners from the thread's looper, as Realm does. */
    public void executeTransaction(Transaction transaction) {
        // A throwing transaction keeps its partial changes here, unlike Realm, which cancels them.
        transaction.execute(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RealmChangeListener<Realm> listener : new ArrayList<>(listeners)) {
                    listener.onChange(Realm.this);
                }
            }
        });
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            stored(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(stored(clazz));
    }

    static List<RealmObject> stored(Class<?> clazz) {
        List<RealmObject> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }
}
