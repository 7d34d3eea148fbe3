/*
 * Refreshes file-category sizes in the shared CleanDataManager for BoostCleanActivity, with one
 * Runnable class doing five jobs chosen by an action code. Each job takes a localized category
 * label from the activity's string resources, pairs it with the matching list of file beans from
 * the manager, and passes both to updateRealFileBeanItemSize. Action 0 refreshes all four
 * categories in order: APK files, audio, documents, then archives. Actions 1, 2 and 3 refresh only
 * APK files, audio or documents. The activity is held because each label lookup needs it.
 */
package app.clean.callback;

import android.app.Activity;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.BoostCleanActivity;

public final class BoostCleanSizeUpdater implements Runnable {
    /**
     * Picks the job in run(). Values 0 to 3 are listed; anything else means archives only.
     */
    public final int action;
    public final BoostCleanActivity activity;

    public BoostCleanSizeUpdater(BoostCleanActivity boostCleanActivity, int action) {
        this.action = action;
        this.activity = boostCleanActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Activity boostCleanActivity = this.activity;
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity.getString(R.string.APK_files), CleanDataManager.getInstance().getApkBeans());
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity.getString(R.string.Audio), CleanDataManager.getInstance().getAudioBeans());
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity.getString(R.string.Documents), CleanDataManager.getInstance().getDocumentBeans());
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity.getString(R.string.Archives), CleanDataManager.getInstance().getArchiveBeans());
                return;
            }
            case 1: {
                Activity boostCleanActivity2 = this.activity;
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity2.getString(R.string.APK_files), CleanDataManager.getInstance().getApkBeans());
                return;
            }
            case 2: {
                Activity boostCleanActivity3 = this.activity;
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity3.getString(R.string.Audio), CleanDataManager.getInstance().getAudioBeans());
                return;
            }
            case 3: {
                Activity boostCleanActivity4 = this.activity;
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity4.getString(R.string.Documents), CleanDataManager.getInstance().getDocumentBeans());
                return;
            }
            // Reached for action 4 and for any unlisted code, such as -1 or 9, so an unexpected
            // code still refreshes archives instead of doing nothing.
            default: {
                Activity boostCleanActivity5 = this.activity;
                CleanDataManager.getInstance().updateRealFileBeanItemSize(boostCleanActivity5.getString(R.string.Archives), CleanDataManager.getInstance().getArchiveBeans());
                return;
            }
        }
    }
}
