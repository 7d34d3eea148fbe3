package app.clean.callback;

import android.content.Context;

import com.kybvkj.kjdh.R;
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
                refreshFileCategories(((PermissionRequestListener) owner).activity);
                return;
            case 7:
                refreshFileCategories((SplashActivity) owner);
                return;
            case 8:
                CleanFragment fragment = (CleanFragment) owner;
                // The fragment may have been left within the delay; then there is nothing to redraw.
                if (fragment.getContext() == null) {
                    return;
                }
                CleanDataManager.getInstance().addItemBeans(fragment.getContext());
                fragment.itemAdapter.notifyDataSetChanged();
                fragment.cleanedItemAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    /**
     * The same order as MainActivityTask action 2: the file lists first, then their sizes, and
     * addItemBeans last so it reads the lists just filled.
     */
    private static void refreshFileCategories(Context context) {
        CleanDataManager manager = CleanDataManager.getInstance();
        manager.updateRealItemSize(context.getString(R.string.Downloads));
        manager.updateApkFiles(context);
        manager.updateAudioFiles(context);
        manager.updateDocumentFiles(context);
        manager.updateArchiveFiles(context);
        manager.updateRealFileBeanItemSize(context.getString(R.string.APK_files), manager.getApkBeans());
        manager.updateRealFileBeanItemSize(context.getString(R.string.Audio), manager.getAudioBeans());
        manager.updateRealFileBeanItemSize(context.getString(R.string.Documents), manager.getDocumentBeans());
        manager.updateRealFileBeanItemSize(context.getString(R.string.Archives), manager.getArchiveBeans());
        manager.addItemBeans(context);
    }
}
