/*
 * Keeps no state of its own. At each call it reads the two collections of the activity it holds,
 * so the logged numbers are those at that moment, and it writes one debug line.
 */
package app.clean.callback;

import android.util.Log;

import com.yw.clean.ui.CleanScanResultActivity;

import callback.ProgressListener;

/**
 * The ProgressListener CleanScanResultWaiter hands to removeItem: logs the adapter's rows left
 * against cleanFiles, as ScanResultLogListener does for ScanResultActivity. No view changes.
 */
public class CleanScanResultLogListener implements ProgressListener {

    public final CleanScanResultActivity activity;

    public CleanScanResultLogListener(CleanScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int count) {
        Log.d("TAG11111", "init: " + activity.resultAdapter.getItemCount() + " -----------" + activity.cleanFiles.size());
    }
}
