/*
 * Runs MainActivity's deferred jobs, chosen by an action code, and most of them use the
 * functionType extra of the activity's current intent. Action 0 logs that extra and maps it to
 * analytics events plus a feature start: 1 to 4 call the battery fragment directly, 5 to 13 pass
 * it the intent, and 14 to 17 post action 4 to 7 after 100 ms. Action 1 may show the exit dialog,
 * 2 and 3 refresh file categories, and 4 to 7 start a specific clean on the clean fragment. Each
 * run calls getIntent() again, so it follows whichever intent the activity holds at that moment.
 */
package app.clean.callback;

import android.os.Bundle;
import android.util.Log;

import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.MainActivity;

import app.lifecycle.AnalyticsUtils;
import app.lifecycle.MainHandler;

public final class MainActivityTask implements Runnable {
    /**
     * 4 to 7 are posted by action 0 itself. The default branch also catches values above 7 and
     * negative values.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The extra is read once for this log and again for the switch, and both reads
                // give -1 when it is absent.
                Log.d("TAG1111", "Main: " + mainActivity.getIntent().getIntExtra("functionType", -1));
                // -1, 0 and values above 17 reach the default and do nothing. Every branch
                // returns, so case 1 is never entered by fall-through.
                switch (mainActivity.getIntent().getIntExtra("functionType", -1)) {
                    case 1:
                        // In-app function clicks log click_func with a bundle naming the function,
                        // then a specific event. For example, 2 logs value clean and
                        // click_func_clean, then calls startClean().
                        Bundle bundle = new Bundle();
                        bundle.putString("value", "fast");
                        AnalyticsUtils.logEventWithBundle("click_func", bundle);
                        AnalyticsUtils.logEvent("click_func_fast");
                        mainActivity.batteryFragment.startSpeedUp();
                        return;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("value", "clean");
                        AnalyticsUtils.logEventWithBundle("click_func", bundle2);
                        AnalyticsUtils.logEvent("click_func_clean");
                        mainActivity.batteryFragment.startClean();
                        return;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("value", "cool");
                        AnalyticsUtils.logEventWithBundle("click_func", bundle3);
                        AnalyticsUtils.logEvent("click_func_cool");
                        mainActivity.batteryFragment.startCpuCooler();
                        return;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("value", "power");
                        AnalyticsUtils.logEventWithBundle("click_func", bundle4);
                        AnalyticsUtils.logEvent("click_func_power");
                        mainActivity.batteryFragment.startUltraPower();
                        return;
                    // Cases 5-13 are push clicks and differ mainly in the event logged. 5 and 10
                    // speed up, 6, 9 and 11 ultra power, 7 the CPU cooler, and 8, 12 and 13
                    // clean. The intent is passed through so the fragment receives its
                    // extras.
                    case 5:
                        AnalyticsUtils.logEvent("push_click_fast");
                        mainActivity.batteryFragment.startSpeedUpFromIntent(mainActivity.getIntent());
                        return;
                    case 6:
                        AnalyticsUtils.logEvent("push_click_app");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(mainActivity.getIntent());
                        return;
                    case 7:
                        AnalyticsUtils.logEvent("push_click_cool");
                        mainActivity.batteryFragment.startCpuCoolerFromIntent(mainActivity.getIntent());
                        return;
                    case 8:
                        AnalyticsUtils.logEvent("push_click_clean");
                        mainActivity.batteryFragment.startCleanFromIntent(mainActivity.getIntent());
                        return;
                    case 9:
                        AnalyticsUtils.logEvent("push_click_power");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(mainActivity.getIntent());
                        return;
                    case 10:
                        AnalyticsUtils.logEvent("push_click_Low");
                        mainActivity.batteryFragment.startSpeedUpFromIntent(mainActivity.getIntent());
                        return;
                    case 11:
                        AnalyticsUtils.logEvent("push_click_found");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(mainActivity.getIntent());
                        return;
                    case 12:
                        AnalyticsUtils.logEvent("push_click_uninstall");
                        mainActivity.batteryFragment.startCleanFromIntent(mainActivity.getIntent());
                        return;
                    case 13:
                        AnalyticsUtils.logEvent("push_click_install");
                        mainActivity.batteryFragment.startCleanFromIntent(mainActivity.getIntent());
                        return;
                    // Clean targets come back to this class 100 ms later: 14 becomes action 4
                    // (junk files), 15 becomes 5 (WhatsApp), 16 becomes 6 (YouTube), and 17
                    // becomes 7 (Facebook).
                    case 14:
                        AnalyticsUtils.logEvent("push_click_junk_files");
                        MainHandler.handler.postDelayed(new MainActivityTask(mainActivity, 4), 100);
                        return;
                    case 15:
                        AnalyticsUtils.logEvent("push_click_WhatsApp");
                        MainHandler.handler.postDelayed(new MainActivityTask(mainActivity, 5), 100);
                        return;
                    case 16:
                        AnalyticsUtils.logEvent("push_click_YouTube");
                        MainHandler.handler.postDelayed(new MainActivityTask(mainActivity, 6), 100);
                        return;
                    case 17:
                        AnalyticsUtils.logEvent("push_click_Facebook");
                        MainHandler.handler.postDelayed(new MainActivityTask(mainActivity, 7), 100);
                        return;
                    default:
                        return;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                int intExtra = mainActivity2.getIntent().getIntExtra("functionType", -1);
                // The exit dialog appears only for a launch with no functionType and only once the
                // guide-init preference is true. An extra of 8, or a false or missing preference,
                // leaves this action doing nothing.
                if (intExtra == -1 && App.prefs.preferences.getBoolean("sp_key_guide_init", false)) {
                    AnalyticsUtils.logEvent("subsequent_pop");
                    mainActivity2.showExitDialog(false);
                    return;
                }
                return;
            // Actions 2 and 3 do identical work: every file category is refreshed.
            case 2:
            case 3:
                CleanDataManager.getInstance().refreshFileCategories(this.activity);
                return;
            // These clean starts pass the intent the activity holds when the task runs, not the
            // one it held when the task was posted.
            case 4:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.cleanFragment.startJunkFilesClean(mainActivity5.getIntent());
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                mainActivity6.cleanFragment.startWhatsAppClean(mainActivity6.getIntent());
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                mainActivity7.cleanFragment.startYouTubeClean(mainActivity7.getIntent());
                return;
            // Action 7 and any unlisted code start the Facebook clean.
            default:
                MainActivity mainActivity8 = this.activity;
                mainActivity8.cleanFragment.startFacebookClean(mainActivity8.getIntent());
                return;
        }
    }
}
