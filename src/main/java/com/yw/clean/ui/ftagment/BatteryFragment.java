/*
 * Home battery screen: it shows the battery level as a bar and a number, an estimated charge or
 * usage time, and a fix-status panel driven by CleanDataManager.statusType. refreshStatus redraws
 * all of this on each onResume and whenever the BatteryMonitor registered in onStart reports a
 * general state change; power connect and disconnect switch only the time estimate. Each tile
 * opens ScanActivity with a scanType chosen by whether that action's interval has passed since its
 * stored last-run time. A guide overlay shown until first tapped leads into the repair flow.
 */
package com.yw.clean.ui.ftagment;

import battery.BatteryMonitor;
import util.StringUtils;
import config.AppConfig;
import androidx.core.content.ContextCompat;
import app.lifecycle.AnalyticsUtils;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.base.BaseFragment;

import java.util.Calendar;

public class BatteryFragment extends BaseFragment implements View.OnClickListener {
    public ProgressBar batteryProgress;
    public TextView batteryCountText;
    public TextView batteryTipText;
    public TextView batteryHourText;
    public TextView batteryMinText;
    public TextView fixTipText;
    public TextView problemCountText;
    public TextView fixText;
    public RelativeLayout speedContainer;
    public RelativeLayout cleanContainer;
    public RelativeLayout problemContainer;
    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so battery callbacks
     * arrive only while the fragment is started.
     */
    public BatteryMonitor batteryMonitor;
    public RelativeLayout cpuContainer;
    public RelativeLayout ultraContainer;
    public RelativeLayout guideLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery;
    }

    /**
     * BaseFragment calls this after initView, so the containers are already found; guideLayout
     * gets its own listener in initView.
     */
    @Override public void initListener() {
        problemContainer.setOnClickListener(this);
        speedContainer.setOnClickListener(this);
        cleanContainer.setOnClickListener(this);
        cpuContainer.setOnClickListener(this);
        ultraContainer.setOnClickListener(this);
    }

    @Override
    public void initView(View rootView) {
        this.batteryProgress = rootView.findViewById(R.id.battery_pb);
        this.batteryCountText = rootView.findViewById(R.id.battery_count_tv);
        this.batteryTipText = rootView.findViewById(R.id.battery_tip_tv);
        this.batteryHourText = rootView.findViewById(R.id.battery_hour_tv);
        this.batteryMinText = rootView.findViewById(R.id.battery_min_tv);
        this.fixTipText = rootView.findViewById(R.id.fix_tip_tv);
        this.problemCountText = rootView.findViewById(R.id.problem_count_tv);
        this.fixText = rootView.findViewById(R.id.fix_tv);
        this.speedContainer = rootView.findViewById(R.id.speed_container_rl);
        this.cleanContainer = rootView.findViewById(R.id.clean_container_rl);
        this.cpuContainer = rootView.findViewById(R.id.cpu_container_rl);
        this.ultraContainer = rootView.findViewById(R.id.ultra_container_rl);
        this.problemContainer = rootView.findViewById(R.id.problem_rl);
        FrameLayout adContainer = rootView.findViewById(R.id.ad_root_home);
        this.guideLayout = rootView.findViewById(R.id.guide_ll);

        // The guide shows until its first tap stores sp_key_guide_init as true; after that it
        // stays hidden on every later view creation.
        if (!App.prefs.preferences.getBoolean("sp_key_guide_init", false)) {
            this.guideLayout.setVisibility(View.VISIBLE);
        } else {
            this.guideLayout.setVisibility(View.GONE);
        }

        this.guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the guide marks it seen, hides it and goes straight into the same repair
                // flow as the problem tile.
                App.prefs.editor.putBoolean("sp_key_guide_init", true).apply();
                BatteryFragment.this.guideLayout.setVisibility(View.GONE);
                BatteryFragment.this.startRepairProblem();
            }
        });
    }

    /**
     * The tip is set to the full-charge label first, so it shows on both API branches.
     */
    public final void showChargingTime() {
        this.batteryTipText.setText(R.string.expected_to_be_full);
        BatteryManager batteryManager = (BatteryManager) this.getContext().getSystemService(Context.BATTERY_SERVICE);
        // computeChargeTimeRemaining needs API 28; older devices show dashes for both hour and
        // minute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            long time = batteryManager.computeChargeTimeRemaining();
            // The platform returns milliseconds, or -1 when it has no estimate; integer division
            // by 60000 turns 5,400,000 ms into 90 minutes and -1 into 0, shown as 00 and 00.
            long surplusTime = time / 60000;
            AppConfig.logDebug("time = " + time);
            AppConfig.logDebug("surplusTime = " + surplusTime);
            showRemainingTime(surplusTime);
            return;
        }
        this.batteryHourText.setText("--");
        this.batteryMinText.setText("--");
    }

    public final void showUsageTime() {
        this.batteryTipText.setText(R.string.expected_usage_time);
        // The estimate is the level times 4, minus 0–9 taken from Calendar.MINUTE mod 10. At
        // level 50 that gives 191–200 minutes.
        showRemainingTime(((int) AppConfig.getBatteryLevel(this.getActivity().getApplicationContext()) * 4) - (Calendar.getInstance().get(Calendar.MINUTE) % 10));
    }

    /**
     * Splits minutes into two-digit hour and minute texts: 7 gives 00 and 07, 125 gives 02 and 05.
     * Hours of 100 or more print all their digits.
     */
    public final void showRemainingTime(long minutes) {
        String hourStr = "00";
        String minStr = "00";
        if (minutes < 60) {
            String tmpMinStr = String.valueOf(minutes);
            hourStr = "00";
            if (minutes < 10) {
                minStr = "0" + tmpMinStr;
            } else {
                minStr = tmpMinStr;
            }
        } else {
            long surplusMinutes = minutes % 60;
            long hour = minutes / 60;
            String tmpHourString = String.valueOf(hour);
            if (hour < 10) {
                hourStr = "0" + tmpHourString;
            } else {
                hourStr = tmpHourString;
            }
            minStr = String.valueOf(surplusMinutes);
            if (surplusMinutes < 10) {
                minStr = "0" + minStr;
            }
        }
        // Both texts are set on every path, so no value from an earlier call is left behind.
        this.batteryHourText.setText(hourStr);
        this.batteryMinText.setText(minStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While stopped the receiver is unregistered, so changes made then are picked up by this
        // refresh on return.
        refreshStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built with getContext(), the host the fragment is attached to at this point.
        this.batteryMonitor = new BatteryMonitor(getContext());
        // Analytics: access_home always, then Old_ or New_access_home by the isOldUserLogin flag,
        // plus Twtz_home when AppConfig.isFromNotification is set.
        AnalyticsUtils.logEvent("access_home");
        if (App.prefs.preferences.getBoolean("isOldUserLogin", false)) {
            AnalyticsUtils.logEvent("Old_access_home");
        } else {
            AnalyticsUtils.logEvent("New_access_home");
        }
        if (AppConfig.isFromNotification) {
            AnalyticsUtils.logEvent("Twtz_home");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters through the monitor's own context and receiver, and only when a receiver
        // exists, matching the register call in onStart.
        if (batteryMonitor != null && batteryMonitor.receiver != null) {
            batteryMonitor.context.unregisterReceiver(batteryMonitor.receiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a general state change refreshes everything; power connect and disconnect update
        // just the time estimate, and low or okay only log.
        this.batteryMonitor.register(new BatteryMonitor.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e(BatteryFragment.this.className, "MainActivity --> onStateChanged--> ");
                BatteryFragment.this.refreshStatus();
            }

            @Override
            public void onStateLow() {
                Log.e(BatteryFragment.this.className, "MainActivity --> onStateLow--> ");
            }

            @Override
            public void onStateOkay() {
                Log.e(BatteryFragment.this.className, "MainActivity --> onStateOkay--> ");
            }

            @Override
            public void onStatePowerConnected() {
                Log.e(BatteryFragment.this.className, "MainActivity --> onStatePowerConnected--> ");
                BatteryFragment.this.showChargingTime();
            }

            @Override
            public void onStatePowerDisconnected() {
                Log.e(BatteryFragment.this.className, "MainActivity --> onStatePowerDisconnected--> ");
                BatteryFragment.this.showUsageTime();
            }
        });
    }

    public final void refreshStatus() {
        // The level is cast to int and picks the bar drawable: 1–19 low, 20–79 middle, and 0 or 80
        // and above high, because the second test also catches 0.
        int batteryLevel = (int) AppConfig.getBatteryLevel(this.getContext());
        // The bar and the number show the same truncated level.
        this.batteryProgress.setProgress(batteryLevel);
        this.batteryCountText.setText(String.valueOf(batteryLevel));
        if (batteryLevel > 0 && batteryLevel <= 19) {
            this.batteryProgress.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.layer_list_progress_vertical_low));
        } else if (batteryLevel <= 19 || batteryLevel > 79) {
            this.batteryProgress.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.layer_list_progress_vertical_high));
        } else {
            this.batteryProgress.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.layer_list_progress_vertical_middle));
        }

        // While charging the platform's time to full is shown; otherwise the level-based estimate
        // from showUsageTime.
        if (AppConfig.isCharging(this.getActivity().getApplicationContext())) {
            showChargingTime();
        } else {
            showUsageTime();
        }

        // If statusType is 2 and more than the getInterval value has passed since
        // sp_key_last_fix_time, scanFixPackage is called; with no stored time the default 0 counts
        // as long elapsed. If statusType is 1 but no apps need fixing any more, it moves to 2 so
        // the texts below already show that state.
        long lastFixTime = App.prefs.preferences.getLong("sp_key_last_fix_time", 0);
        if (System.currentTimeMillis() - lastFixTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)
                && CleanDataManager.statusType == 2) {
            CleanDataManager.getInstance().scanFixPackage();
        } else if (CleanDataManager.statusType == 1) {
            if (CleanDataManager.getInstance().getNeedFixApps().size() == 0) {
                CleanDataManager.statusType = 2;
            }
        }

        // Status 1 shows how many apps need fixing with the fix-problem texts; status 2 clears the
        // count and shows the fixed and improve texts; any other value leaves the panel unchanged.
        int statusType = CleanDataManager.statusType;
        if (statusType == 1) {
            Log.e(this.className, String.valueOf(CleanDataManager.getInstance().getNeedFixApps().size()));
            this.problemCountText.setText(String.valueOf(CleanDataManager.getInstance().getNeedFixApps().size()));
            this.fixText.setText(R.string.fix_problem);
            this.fixTipText.setText(R.string.battery_drain_problems);
        } else if (statusType == 2) {
            this.problemCountText.setText("");
            this.fixTipText.setText(R.string.problems_fixed);
            this.fixText.setText(R.string.improve);
        }
    }

    /**
     * Due when more than the getInterval value for appConfig has passed since the stored time; the
     * clean, speed and ultra checks below run the same test, each on its own key.
     */
    public boolean isCpuCoolDue() {
        long lastCpuTime = App.prefs.preferences.getLong("sp_key_last_cpu_time", 0);
        if (System.currentTimeMillis() - lastCpuTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
            return true;
        }
        return false;
    }

    public boolean isCleanDue() {
        long lastCleanTime = App.prefs.preferences.getLong("sp_key_last_clean_time", 0);
        if (System.currentTimeMillis() - lastCleanTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
            return true;
        }
        return false;
    }

    public boolean isSpeedDue() {
        long lastSpeedTime = App.prefs.preferences.getLong("sp_key_last_speed_time", 0);
        if (System.currentTimeMillis() - lastSpeedTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
            return true;
        }
        return false;
    }

    /**
     * This reads the key spelled sp_key_last_urtal_time; whatever stores the time must use that
     * same spelling for the check to see it.
     */
    public boolean isUltraDue() {
        long lastUltraTime = App.prefs.preferences.getLong("sp_key_last_urtal_time", 0);
        if (System.currentTimeMillis() - lastUltraTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Routes each tile to its start method; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.problem_rl:
                startRepairProblem();
                break;
            case R.id.speed_container_rl:
                startSpeedUp();
                break;
            case R.id.clean_container_rl:
                startClean();
                break;
            case R.id.cpu_container_rl:
                startCpuCooler();
                break;
            case R.id.ultra_container_rl:
                startUltraPower();
                break;
            default:
                break;
        }
    }

    /**
     * Logged on every tap; a due cooler opens scanType 11, otherwise 15.
     */
    public void startCpuCooler() {
        AnalyticsUtils.logEvent("cpu_cooler");
        if (isCpuCoolDue()) {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 11);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 15);
            startActivity(intent);
        }
    }

    /**
     * Same as startCpuCooler, but the due branch also forwards the incoming functionType extra, -1
     * when absent; the other branch does not forward it.
     */
    public void startCpuCoolerFromIntent(Intent intent) {
        AnalyticsUtils.logEvent("cpu_cooler");
        if (isCpuCoolDue()) {
            Intent cpuIntent = new Intent(getContext(), ScanActivity.class);
            cpuIntent.putExtra("scanType", 11);
            cpuIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            startActivity(cpuIntent);
        } else {
            Intent cpuIntent = new Intent(getContext(), ScanActivity.class);
            cpuIntent.putExtra("scanType", 15);
            startActivity(cpuIntent);
        }
    }

    /**
     * Due opens scanType 6, otherwise 10.
     */
    public void startClean() {
        AnalyticsUtils.logEvent("clean_save_electricity");
        if (isCleanDue()) {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 6);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 10);
            startActivity(intent);
        }
    }

    /**
     * Like startClean, with functionType forwarded only on the due branch, which returns early.
     */
    public void startCleanFromIntent(Intent intent) {
        AnalyticsUtils.logEvent("clean_save_electricity");
        if (isCleanDue()) {
            Intent cleanIntent = new Intent(getContext(), ScanActivity.class);
            cleanIntent.putExtra("scanType", 6);
            cleanIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            startActivity(cleanIntent);
            return;
        }

        Intent cleanIntent = new Intent(getContext(), ScanActivity.class);
        cleanIntent.putExtra("scanType", 10);
        startActivity(cleanIntent);
    }

    /**
     * Status 1 opens scanType 1; status 2 opens 3 once the interval since sp_key_last_improve_time
     * has passed, else 8, each status logging its own event. For any other status the intent
     * carries no scanType and is still started.
     */
    public void startRepairProblem() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        if (CleanDataManager.statusType == 1) {
            AnalyticsUtils.logEvent("repair_problem");
            intent.putExtra("scanType", 1);
        } else if (CleanDataManager.statusType == 2) {
            AnalyticsUtils.logEvent("battery_optimize");

            long lastImproveTime = App.prefs.preferences.getLong("sp_key_last_improve_time", 0);
            if (System.currentTimeMillis() - lastImproveTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                intent.putExtra("scanType", 3);
            } else {
                intent.putExtra("scanType", 8);
            }
        }
        startActivity(intent);
    }

    /**
     * Due opens scanType 4, otherwise 9.
     */
    public void startSpeedUp() {
        AnalyticsUtils.logEvent("fast_save_electricity");
        if (isSpeedDue()) {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 4);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 9);
            startActivity(intent);
        }
    }

    /**
     * functionType is forwarded only together with scanType 4.
     */
    public void startSpeedUpFromIntent(Intent intent) {
        AnalyticsUtils.logEvent("fast_save_electricity");
        if (isSpeedDue()) {
            Intent fastIntent = new Intent(getContext(), ScanActivity.class);
            fastIntent.putExtra("scanType", 4);
            fastIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            startActivity(fastIntent);
        } else {
            Intent fastIntent = new Intent(getContext(), ScanActivity.class);
            fastIntent.putExtra("scanType", 9);
            startActivity(fastIntent);
        }
    }

    /**
     * Due opens scanType 13, otherwise 16; the FromIntent variant below forwards functionType only
     * with 13.
     */
    public void startUltraPower() {
        AnalyticsUtils.logEvent("ultr_power");
        if (isUltraDue()) {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 13);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("scanType", 16);
            startActivity(intent);
        }
    }

    public void startUltraPowerFromIntent(Intent intent) {
        AnalyticsUtils.logEvent("ultr_power");
        if (isUltraDue()) {
            Intent ultraIntent = new Intent(getContext(), ScanActivity.class);
            ultraIntent.putExtra("scanType", 13);
            ultraIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            startActivity(ultraIntent);
        } else {
            Intent ultraIntent = new Intent(getContext(), ScanActivity.class);
            ultraIntent.putExtra("scanType", 16);
            startActivity(ultraIntent);
        }
    }
}
