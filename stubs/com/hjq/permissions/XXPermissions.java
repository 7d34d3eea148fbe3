// Stand-in for the XXPermissions library (com.github.getActivity:XXPermissions, not served here).
// isGranted asks the system which grants it holds. A request asks the system through the
// activity's ActivityResultRegistry (RequestMultiplePermissions, which calls
// ActivityCompat.requestPermissions); the answer comes back through the activity's
// onRequestPermissionsResult and is reported to the OnPermissionCallback as granted and denied
// lists.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger requestCount = new AtomicInteger();

    private final ComponentActivity activity;
    private String[] permissions = new String[0];

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * True when the system holds every one of the permissions for this app. All-files access is
     * not a runtime grant; it is read from Environment.isExternalStorageManager().
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks the system for the permissions. When the answer arrives, onGranted gets those granted
     * (if any) and onDenied those denied (if any).
     */
    public void request(final OnPermissionCallback callback) {
        // Always asks the system, even when every permission is already held. The library reports
        // that case to onGranted at once without asking.
        final String[] requested = permissions;
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        // The request goes through the activity's result registry under a fresh key each time,
        // where the library uses a fragment it adds to the activity.
        launcher.add(activity.getActivityResultRegistry().register(
                "XXPermissions#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : requested) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, never);
                    }
                }));
        // All-files access is asked for here like any runtime permission, whereas the library
        // opens the system's all-files-access settings page for it.
        launcher.get(0).launch(requested);
    }
}
