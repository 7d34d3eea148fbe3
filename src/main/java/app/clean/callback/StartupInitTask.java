/*
 * A stateless singleton, so the same instance can be posted again and again. The two calls always
 * run in this order, on whatever thread runs the task.
 */
package app.clean.callback;

import com.yw.clean.model.CleanDataManager;

/**
 * Posted at splash start (INSTANCE): works out the fix status (init) and reads the installed
 * packages (loadPackageNames) that the "not installed counts as cleaned" rule of the item lists
 * uses.
 */
public final class StartupInitTask implements Runnable {
    public static final StartupInitTask INSTANCE = new StartupInitTask();

    private StartupInitTask() {
    }

    @Override
    public void run() {
        CleanDataManager.getInstance().init();
        CleanDataManager.getInstance().loadPackageNames();
    }
}
