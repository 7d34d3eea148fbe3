/*
 * Reacts to the permission request library's result for MainActivity. A grant queues a
 * CleanDataRefreshTask with action 6 on the main handler with no delay, passing this listener,
 * whether or not every permission was granted. A denial only has an effect when the user chose
 * never to be asked again.
 */
package app.clean.callback;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;


import com.yw.clean.ui.MainActivity;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import app.lifecycle.MainHandler;
import dialog.PermissionDialog;

public class PermissionRequestListener implements OnPermissionCallback {
    /**
     * Supplies the package name and receives the settings result when the details page is opened.
     */
    public final MainActivity activity;

    public PermissionRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        MainHandler.handler.postDelayed(new CleanDataRefreshTask(this, 6), 0);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only when never is true is a dialog shown, leading to this app's details settings with
        // request code 200. Otherwise the denial is silent.
        if (never) {
            new PermissionDialog(activity, new PermissionDialog.PermissionDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Uri.fromParts builds a package:<name> URI, which selects this app's details
                    // screen.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 200);
                }
            }).show();
        }
    }
}
