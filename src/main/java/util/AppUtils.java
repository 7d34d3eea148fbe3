/*
 * Lists and names installed apps through the PackageManager of the context it is given. Two lists
 * come out of it: package names of every non-system app except this one, and labels of the
 * non-system apps that have a launcher entry. The context is stored at construction and read on
 * every call, so each call reflects what is installed at that moment.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed apps from the PackageManager. Third-party means not flagged as a system app.
 */
public class AppUtils {

    public final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Package names of the installed third-party apps, this app's own left out.
     */
    public List<String> getPackages() {
        List<String> packages = new ArrayList<>();
        // Flags 0 asks for no extra metadata; only the flags and package names are read here.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // A zero FLAG_SYSTEM bit marks a third-party app; comparing with getPackageName drops
            // this app from its own list.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /**
     * The app's label, or null when the package is not installed.
     */
    public String getAppName(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Labels of the third-party apps the launcher can start.
     */
    public List<String> getRunningAppNames() {
        PackageManager packageManager = context.getPackageManager();
        // Only activities that answer MAIN plus LAUNCHER resolve, so apps with no launcher icon
        // never appear here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            // The system check reads the owning application's flags, since ResolveInfo itself
            // carries none.
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.loadLabel(packageManager).toString());
            }
        }
        return names;
    }
}
