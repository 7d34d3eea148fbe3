/*
 * Runs once per process, before any activity. It stores the context for CommonUtils, opens the
 * preferences store, and registers the lifecycle dispatcher along with the app-switch listener.
 * The static fields are shared by the whole process and are lost when the process ends.
 */
package com.yw.clean;

import android.app.Application;

import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.ActivityStack;
import app.lifecycle.AppSwitchAdListener;
import app.lifecycle.PreferenceStore;
import core.CommonUtils;

public class App extends Application {

    public static PreferenceStore prefs;

    /**
     * Values handed from one screen to the next: cleanedMb a size in MB, cleanedBytes a size in
     * bytes, cleanedAppCount a number of apps. The screen that shows one resets it.
     */
    public static double cleanedMb;
    public static long cleanedBytes;
    public static int cleanedAppCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs: CleanDataManager reads both when it is first used.
        CommonUtils.setContext(this);
        prefs = new PreferenceStore(this);
        // The same dispatcher is handed to the listener, so it reads the count that the registered
        // callbacks keep up to date.
        ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher();
        registerActivityLifecycleCallbacks(dispatcher);
        // Putting again under this key would replace the listener, not add a second one.
        ActivityStack.INSTANCE.getListeners().put("appSwitchAd", new AppSwitchAdListener(dispatcher));
    }
}
