/*
 * Dialog callback whose confirm just finishes ScanResultActivity. Unlike the scan closer, it sets
 * no stop flag first.
 */
package app.clean.callback;

import dialog.DialogHelper;

import com.yw.clean.ui.ScanResultActivity;

public class ScanResultCloser implements DialogHelper.DialogCallback {

    public final ScanResultActivity activity;

    public ScanResultCloser(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
