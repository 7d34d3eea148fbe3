/*
 * Handles the all-files-access prompt for MainActivity. Confirming opens the system settings page
 * for this package's all-files permission, and cancelling does nothing.
 */
package app.clean.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.yw.clean.ui.MainActivity;

import dialog.PermissionDialog;

public class ManageStoragePermissionListener implements PermissionDialog.PermissionDialogListener {
    public final MainActivity activity;

    public ManageStoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Skipped when access is already granted. Otherwise the result returns to MainActivity's
        // onActivityResult under request code 10001.
        if (!Environment.isExternalStorageManager()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 10001);
        }
    }

    @Override
    public void onCancel() {
    }
}
