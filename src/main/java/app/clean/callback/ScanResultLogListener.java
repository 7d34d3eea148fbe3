/*
 * Progress listener given to clean-file removals. After each removal it only writes a debug log
 * comparing the adapter's item count with the size of the cleanFiles list.
 */
package app.clean.callback;

import android.util.Log;

import com.yw.clean.ui.ScanResultActivity;

import callback.ProgressListener;

public class ScanResultLogListener implements ProgressListener {

    public final ScanResultActivity activity;

    public ScanResultLogListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int totalSize) {
        Log.d("TAG11111", "init: " + activity.cleanFileAdapter.getItemCount() + " -----------" + activity.cleanFiles.size());
    }
}
