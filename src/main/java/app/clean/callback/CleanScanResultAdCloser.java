/*
 * On dialog confirm, logs an ad-request event and closes CleanScanResultActivity. A launch flagged
 * in AppConfig as coming from a notification logs one extra event first.
 */
package app.clean.callback;

import config.AppConfig;
import app.lifecycle.AnalyticsUtils;
import dialog.DialogHelper;

import com.yw.clean.ui.CleanScanResultActivity;

public class CleanScanResultAdCloser implements DialogHelper.DialogCallback {

    public final CleanScanResultActivity activity;

    public CleanScanResultAdCloser(CleanScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The global flag is read at confirm time, not when the callback is built.
        if (AppConfig.isFromNotification) {
            AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
        }
        AnalyticsUtils.logEvent("return_ad_req");
        activity.finish();
    }
}
