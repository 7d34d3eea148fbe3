/*
 * Turns an intent's functionType extra into analytics events and a feature start on MainActivity's
 * fragments. It works on the intent given to the constructor, not on the activity's current
 * intent. Action 0 reads the extra and branches: 1 to 4 are in-app function clicks, 5 to 13 are
 * push clicks handed to the battery fragment with the intent, and 14 to 17 post a second task 100
 * ms later. Actions 1 to 4 are that second stage, each starting a specific clean on the clean
 * fragment.
 */
package app.clean.callback;

import android.content.Intent;
import android.os.Bundle;

import com.yw.clean.ui.MainActivity;

import app.lifecycle.AnalyticsUtils;
import app.lifecycle.MainHandler;

public final class MainActivityIntentTask implements Runnable {
    /**
     * 0 dispatches on the intent's extra. 1 to 4 are only created by that dispatch here.
     */
    public final int action;
    public final MainActivity activity;
    /**
     * Must be non-null for action 0, which reads its extra. The later actions only pass it on.
     */
    public final Intent intent;

    public MainActivityIntentTask(MainActivity mainActivity, Intent intent, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intent intent = this.intent;
                // A missing extra gives -1, which, like 0 or any code above 17, reaches the
                // default branch and does nothing. Every inner branch returns, so control never
                // falls through into outer case 1.
                switch (intent.getIntExtra("functionType", -1)) {
                    case 1:
                        // Function clicks log a shared click_func event whose value field names
                        // the function, then a function-specific event. For example, code 3 logs
                        // value cool plus click_func_cool, then calls startCpuCooler() with no
                        // intent.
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
                    // Push clicks log one push_click event and forward the intent. Speed-up serves
                    // 5 and 10, ultra power 6, 9 and 11, the cooler 7, and clean 8, 12 and 13.
                    case 5:
                        AnalyticsUtils.logEvent("push_click_fast");
                        mainActivity.batteryFragment.startSpeedUpFromIntent(intent);
                        return;
                    case 6:
                        AnalyticsUtils.logEvent("push_click_app");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(intent);
                        return;
                    case 7:
                        AnalyticsUtils.logEvent("push_click_cool");
                        mainActivity.batteryFragment.startCpuCoolerFromIntent(intent);
                        return;
                    case 8:
                        AnalyticsUtils.logEvent("push_click_clean");
                        mainActivity.batteryFragment.startCleanFromIntent(intent);
                        return;
                    case 9:
                        AnalyticsUtils.logEvent("push_click_power");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(intent);
                        return;
                    case 10:
                        AnalyticsUtils.logEvent("push_click_Low");
                        mainActivity.batteryFragment.startSpeedUpFromIntent(intent);
                        return;
                    case 11:
                        AnalyticsUtils.logEvent("push_click_found");
                        mainActivity.batteryFragment.startUltraPowerFromIntent(intent);
                        return;
                    case 12:
                        AnalyticsUtils.logEvent("push_click_uninstall");
                        mainActivity.batteryFragment.startCleanFromIntent(intent);
                        return;
                    case 13:
                        AnalyticsUtils.logEvent("push_click_install");
                        mainActivity.batteryFragment.startCleanFromIntent(intent);
                        return;
                    // Clean-fragment targets are deferred 100 ms through the main handler, and the
                    // new task keeps the same activity and intent. For example, 16 logs
                    // push_click_YouTube and queues action 3, which later calls
                    // startYouTubeClean(intent).
                    case 14:
                        AnalyticsUtils.logEvent("push_click_junk_files");
                        MainHandler.handler.postDelayed(new MainActivityIntentTask(mainActivity, intent, 1), 100);
                        return;
                    case 15:
                        AnalyticsUtils.logEvent("push_click_WhatsApp");
                        MainHandler.handler.postDelayed(new MainActivityIntentTask(mainActivity, intent, 2), 100);
                        return;
                    case 16:
                        AnalyticsUtils.logEvent("push_click_YouTube");
                        MainHandler.handler.postDelayed(new MainActivityIntentTask(mainActivity, intent, 3), 100);
                        return;
                    case 17:
                        AnalyticsUtils.logEvent("push_click_Facebook");
                        MainHandler.handler.postDelayed(new MainActivityIntentTask(mainActivity, intent, 4), 100);
                        return;
                    default:
                        return;
                }
            // Second stage: 1 starts junk files, 2 WhatsApp, 3 YouTube.
            case 1:
                this.activity.cleanFragment.startJunkFilesClean(this.intent);
                return;
            case 2:
                this.activity.cleanFragment.startWhatsAppClean(this.intent);
                return;
            case 3:
                this.activity.cleanFragment.startYouTubeClean(this.intent);
                return;
            // Action 4 and any unlisted code start the Facebook clean.
            default:
                this.activity.cleanFragment.startFacebookClean(this.intent);
                return;
        }
    }
}
