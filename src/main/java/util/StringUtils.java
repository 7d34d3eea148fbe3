/*
 * Static helpers for the screens: a feature cooldown derived from the config, one-entry bundles,
 * and the two title steps a scan screen runs before moving on.
 */
package util;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.yw.clean.model.AppConfig;
import com.yw.clean.ui.ScanActivity;

/**
 * Small text and timing helpers shared by the screens.
 */
public class StringUtils {

    /**
     * Feature cooldown: the "return to result page" interval from the config (seconds) times the
     * given unit, e.g. unit 1000 gives milliseconds.
     */
    public static long getInterval(AppConfig appConfig, int unit) {
        // The cast comes before the multiply, so the product is computed in long; e.g. a
        // return_result of 300 with unit 1000 gives 300000.
        return (long) appConfig.getInside().getReturn_result() * unit;
    }

    /**
     * A bundle holding one string value under the given key.
     */
    public static Bundle makeBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Scan step: sets the title, then the screen moves on with message type after the wait.
     */
    public static void showScanTitle(ScanActivity activity, int titleRes, Toolbar toolbar, int type) {
        toolbar.setTitle(activity.getString(titleRes));
        // The title is set first so it already shows while the delayed message is waiting.
        activity.postDelayedMessage(type);
    }

    /**
     * Clean step: sets the title, then deletes the selected files for type and moves on with it.
     */
    public static void showCleanTitle(ScanActivity activity, int titleRes, Toolbar toolbar, int type) {
        toolbar.setTitle(activity.getString(titleRes));
        // Unlike showScanTitle, the move on here waits for the deletion that deleteFilesThenNotify
        // starts.
        activity.deleteFilesThenNotify(type);
    }
}
