/*
 * Static members only. The three flags are plain fields that any class can read or write. The log
 * methods pass to android.util.Log by a level char. The battery readers take the last sticky
 * battery intent from the system.
 */
package config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

/**
 * Process-wide launch flags, logging by level, and the battery state read from the sticky
 * battery broadcast.
 */
public class AppConfig {

    /** Set by SplashActivity when it was opened from a notification (a functionType extra). */
    public static boolean isFromNotification;
    /** Set by SplashActivity while a launch with a functionType is running; cleared when it ends. */
    public static boolean isFunctionLaunch;
    /** Set by SplashActivity: whether the Play Store installed the app. */
    public static boolean isGooglePlay;

    public static final String defaultLogger = "CleanApp";

    /**
     * Logs through android.util.Log at the level the char names: 'v', 'd', 'i', 'w' or 'e' (any
     * other char logs at debug).
     */
    public static void log(String tag, String msg, Throwable tr, char level) {
        // tr may be null, and then Log writes only the message.
        switch (level) {
            case 'v':
                Log.v(tag, msg, tr);
                break;
            case 'i':
                Log.i(tag, msg, tr);
                break;
            case 'w':
                Log.w(tag, msg, tr);
                break;
            case 'e':
                Log.e(tag, msg, tr);
                break;
            default:
                Log.d(tag, msg, tr);
                break;
        }
    }

    public static void log(String tag, String msg) {
        // Logs at info level, unlike logDebug, which uses debug and the default tag.
        log(tag, msg, null, 'i');
    }

    public static void logDebug(String msg) {
        log(defaultLogger, msg, null, 'd');
    }

    /**
     * The battery level in percent, from the last battery broadcast; 0 when none was sent yet.
     */
    public static float getBatteryLevel(Context context) {
        // A null receiver registers nothing; the call only returns the sticky intent, so there is
        // nothing to unregister.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // For example, level 45 of scale 100 gives 45.0, and level 3 of scale 5 gives 60.0.
        return level * 100f / scale;
    }

    /**
     * Whether the last battery broadcast says charging (or full while plugged in).
     */
    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        // Only the status extra decides; the plug type is not read, and a missing status counts as
        // unknown, which means not charging.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
