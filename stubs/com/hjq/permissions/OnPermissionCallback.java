// Stand-in for the callback type of the XXPermissions library (not served here): told which of
// the requested permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

/**
 * Here onDenied must be implemented, while the library gives it an empty default body.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the requested permissions now granted
     * @param all         true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the requested permissions denied
     * @param never       true when at least one of them is denied for good (the system will not
     *                    ask again, so only the app's settings screen can grant it)
     */
    void onDenied(List<String> permissions, boolean never);
}
