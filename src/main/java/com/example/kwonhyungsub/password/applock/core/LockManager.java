/*
 * Holds one eagerly made instance whose AppLock stays null until enableAppLock runs, which
 * MyApplication does at start with the application context.
 */
package com.example.kwonhyungsub.password.applock.core;

import android.content.Context;

/**
 * Holds the app's one lock for the whole process.
 */
public class LockManager {

    private static final LockManager instance = new LockManager();
    private AppLock appLock;

    public static LockManager getInstance() {
        return instance;
    }

    public void enableAppLock(Context context) {
        appLock = new AppLock(context.getApplicationContext());
    }

    public AppLock getAppLock() {
        return appLock;
    }
}
