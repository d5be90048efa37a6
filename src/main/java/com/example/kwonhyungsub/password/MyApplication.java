package com.example.kwonhyungsub.password;

import android.app.Application;

import com.example.kwonhyungsub.password.applock.core.LockManager;

import io.realm.Realm;

/**
 * Where the app starts: begins Realm and hands the lock its context.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        // Runs before any activity, so getAppLock is no longer null when a screen first asks for
        // it.
        LockManager.getInstance().enableAppLock(this);
    }
}
