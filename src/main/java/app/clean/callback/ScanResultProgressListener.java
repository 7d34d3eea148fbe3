/*
 * Progress listener for fix-app removals. It updates the select-all box text and logs the adapter
 * count against the size of fixApps.
 */
package app.clean.callback;

import android.util.Log;

import com.yw.clean.ui.ScanResultActivity;

import callback.ProgressListener;

public class ScanResultProgressListener implements ProgressListener {

    public final ScanResultActivity activity;

    public ScanResultProgressListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int totalSize) {
        // Puts the given value on both sides of the slash, e.g. 3 gives 3/3.
        activity.selectAllBox.setText(totalSize + "/" + totalSize);
        Log.d("TAG11111", "init: " + activity.fixAppAdapter.getItemCount() + " -----------" + activity.fixApps.size());
    }
}
