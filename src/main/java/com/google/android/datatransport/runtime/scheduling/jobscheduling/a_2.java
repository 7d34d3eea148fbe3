package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.yw.clean.model.CleanDataManager;

/**
 * Posted at splash start (g): works out the fix status (init) and reads the installed packages
 * (getPackageNames) that the "not installed counts as cleaned" rule of the item lists uses.
 */
public final class a_2 implements Runnable {
    public static final a_2 g = new a_2();

    private a_2() {
    }

    @Override
    public void run() {
        CleanDataManager.getInstance().init();
        CleanDataManager.getInstance().getPackageNames();
    }
}
