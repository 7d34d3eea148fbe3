/*
 * Runs one of three deferred steps, picked by the action code. run() casts owner to the type that
 * code expects, so a code paired with the wrong owner fails with ClassCastException. Any other
 * code does nothing.
 */
package app.clean.callback;

import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.ui.ftagment.CleanFragment;

/**
 * Small deferred work chosen by action. 6 (owner PermissionRequestListener, once storage access is
 * granted) and 7 (owner SplashActivity, at start) refresh the file categories; 8 (owner
 * CleanFragment, after each resume) rebuilds the item lists and redraws both lists.
 */
public final class CleanDataRefreshTask implements Runnable {
    public final Object owner;
    public final int action;

    public CleanDataRefreshTask(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 6:
                // The activity is read from the listener's field when the task runs, not when it
                // is built.
                CleanDataManager.getInstance().refreshFileCategories(((PermissionRequestListener) owner).activity);
                return;
            case 7:
                CleanDataManager.getInstance().refreshFileCategories((SplashActivity) owner);
                return;
            case 8:
                CleanFragment fragment = (CleanFragment) owner;
                // The fragment may have been left within the delay; then there is nothing to redraw.
                if (fragment.getContext() == null) {
                    return;
                }
                // The item lists are rebuilt before both adapters are notified, so both redraw
                // from the new data.
                CleanDataManager.getInstance().addItemBeans(fragment.getContext());
                // notifyDataSetChanged touches views, so this task has to run on the main thread.
                fragment.itemAdapter.notifyDataSetChanged();
                fragment.cleanedItemAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
