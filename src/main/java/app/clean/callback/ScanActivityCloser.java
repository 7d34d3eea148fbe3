/*
 * On dialog confirm, sets ScanActivity's isStopped flag and then finishes the activity, so the
 * flag is already set when finishing begins.
 */
package app.clean.callback;

import dialog.DialogHelper;

import com.yw.clean.ui.ScanActivity;

public class ScanActivityCloser implements DialogHelper.DialogCallback {

    public final ScanActivity activity;

    public ScanActivityCloser(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.isStopped = true;
        activity.finish();
    }
}
