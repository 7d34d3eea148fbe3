/*
 * Home screen that shows the battery level and an estimated time, a fix card, and feature tiles
 * that each open ScanActivity with a scanType extra. A functionType extra on the launching intent
 * sends the user straight into one feature: onCreate handles it on first launch and onNewIntent
 * when the activity is reused. Without that extra, either a first-run guide overlay or a
 * recommendation dialog appears. Each feature picks one of two scanType values by checking whether
 * its last-run timestamp in App.prefs is older than
 * StringUtils.getInterval(CleanDataManager.appConfig, 1000). The shared
 * CleanDataManager.statusType drives the fix card, the dialog choice and the fix scan type, and it
 * is saved on destroy and on exit.
 */
package com.yw.clean.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.base.BaseActivity;

import battery.BatteryMonitor;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AnalyticsUtils;
import config.AppConfig;
import dialog.DialogHelper;
import androidx.core.content.ContextCompat;
import util.StringUtils;

import java.util.Calendar;

/**
 * Acts as the click listener for the five home cards, so onClick routes by view id instead of
 * using separate listeners.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so the battery
     * receiver is only active between start and stop.
     */
    public BatteryMonitor batteryMonitor;

    public ProgressBar batteryProgress;
    public TextView batteryCountTv, batteryTipTv, batteryHourTv, batteryMinTv;
    public TextView fixTipTv, problemCountTv, fixTv;
    public RelativeLayout speedContainerRl, cleanContainerRl, cpuContainerRl, ultraContainerRl, guideLl;
    public RelativeLayout problemRl;
    public Toolbar toolbar;
    /**
     * Time in milliseconds of the last share chooser launch. Share taps within 1500 ms of it are
     * ignored.
     */
    public long lastShareTime = 0;
    public NavigationView navigationView;
    public DrawerLayout drawer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        drawer = findViewById(R.id.drawer);
        toolbar = findViewById(R.id.toolbar);
        batteryProgress = findViewById(R.id.battery_pb);
        batteryCountTv = findViewById(R.id.battery_count_tv);
        batteryTipTv = findViewById(R.id.battery_tip_tv);
        batteryHourTv = findViewById(R.id.battery_hour_tv);
        batteryMinTv = findViewById(R.id.battery_min_tv);
        fixTipTv = findViewById(R.id.fix_tip_tv);
        problemCountTv = findViewById(R.id.problem_count_tv);
        fixTv = findViewById(R.id.fix_tv);
        speedContainerRl = findViewById(R.id.speed_container_rl);
        cleanContainerRl = findViewById(R.id.clean_container_rl);
        cpuContainerRl = findViewById(R.id.cpu_container_rl);
        ultraContainerRl = findViewById(R.id.ultra_container_rl);
        navigationView = findViewById(R.id.navi);
        problemRl = findViewById(R.id.problem_rl);
        guideLl = findViewById(R.id.guide_ll);
        new ActionBarDrawerToggle(HomeActivity.this,
                drawer, toolbar, R.string.open,
                R.string.close);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        problemRl.setOnClickListener(this);
        speedContainerRl.setOnClickListener(this);
        cleanContainerRl.setOnClickListener(this);
        cpuContainerRl.setOnClickListener(this);
        ultraContainerRl.setOnClickListener(this);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_about:
                        HomeActivity.this.startActivity(new Intent(HomeActivity.this, AboutActivity.class));
                        return true;
                    case R.id.menu_share:
                        // Debounce for the share item. For example, a tap at 1000 ms followed by
                        // one at 2000 ms gives a 1000 ms gap, which is not above 1500, so the
                        // second tap does nothing but still reports the item as handled.
                        if (System.currentTimeMillis() - lastShareTime > 1500) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // The shared text joins the share_tips string with a store listing
                            // address built from this app's own package name, so it needs no
                            // separate configuration.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_tips) + " — https://play.google.com/store/apps/details?id=" + getPackageName());
                            shareIntent.setType("text/plain");
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
                            lastShareTime = System.currentTimeMillis();
                            AnalyticsUtils.logEvent("share_app");
                        }
                        return true;
                    case R.id.menu_rate:
                        // The rate dialog's confirm callback only logs an event, and only when the
                        // session came from a notification. The rate_us event below is logged as
                        // soon as the dialog opens, whether or not the user confirms.
                        DialogHelper.showRateDialog(HomeActivity.this, new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (AppConfig.isFromNotification) {
                                    AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                                }
                            }
                        });
                        AnalyticsUtils.logEvent("rate_us");
                        return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.log(className, "onCreate...", null, 'e');

        batteryMonitor = new BatteryMonitor(this);
        AnalyticsUtils.logEvent("access_home");
        // Splits the home visit event into old and new users. A missing isOldUserLogin flag
        // defaults to false, so the user counts as new.
        if (App.prefs.preferences.getBoolean("isOldUserLogin", false)) {
            AnalyticsUtils.logEvent("Old_access_home");
        } else {
            AnalyticsUtils.logEvent("New_access_home");
        }
        if (AppConfig.isFromNotification) {
            AnalyticsUtils.logEvent("Twtz_home");
        }
        if (getIntent() != null) {
            Log.d("TAG1111", "onCreate: " + getIntent().getIntExtra("functionType",-1));
            // A missing functionType reads as -1 and falls to default. Codes 1 to 4 are tile
            // shortcuts that log click_func and call the plain starters. Codes 5 to 13 log
            // push_click and call the WithIntent starters, which pass functionType on to
            // ScanActivity. Several codes share a target: 5 and 10 speed up, 6, 9 and 11 ultra
            // saving, 8, 12 and 13 clean, and 7 the CPU cooler.
            switch (getIntent().getIntExtra("functionType", -1)) {
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", "fast");
                    AnalyticsUtils.logEventWithBundle("click_func", bundle);
                    AnalyticsUtils.logEvent("click_func_fast");
                    startSpeedUp();
                    break;
                }
                case 2: {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", "clean");
                    AnalyticsUtils.logEventWithBundle("click_func", bundle);
                    AnalyticsUtils.logEvent("click_func_clean");
                    startClean();
                    break;
                }
                case 3: {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", "cool");
                    AnalyticsUtils.logEventWithBundle("click_func", bundle);
                    AnalyticsUtils.logEvent("click_func_cool");
                    startCpuCooler();
                    break;
                }
                case 4: {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", "power");
                    AnalyticsUtils.logEventWithBundle("click_func", bundle);
                    AnalyticsUtils.logEvent("click_func_power");
                    startUltraPowerSaving();
                    break;
                }
                case 5:
                    logEvent("push_click", "fast");
                    AnalyticsUtils.logEvent("push_click_fast");
                    startSpeedUpWithIntent(getIntent());
                    break;
                case 6:
                    logEvent("push_click", "app");
                    AnalyticsUtils.logEvent("push_click_app");
                    startUltraPowerSavingWithIntent(getIntent());
                    break;
                case 7:
                    logEvent("push_click", "cool");
                    AnalyticsUtils.logEvent("push_click_cool");
                    startCpuCoolerWithIntent(getIntent());
                    break;
                case 8:
                    logEvent("push_click", "clean");
                    AnalyticsUtils.logEvent("push_click_clean");
                    startCleanWithIntent(getIntent());
                    break;
                case 9:
                    logEvent("push_click", "power");
                    AnalyticsUtils.logEvent("push_click_power");
                    startUltraPowerSavingWithIntent(getIntent());
                    break;
                case 10:
                    logEvent("push_click", "Low");
                    AnalyticsUtils.logEvent("push_click_Low");
                    startSpeedUpWithIntent(getIntent());
                    break;
                case 11:
                    logEvent("push_click", "found");
                    AnalyticsUtils.logEvent("push_click_found");
                    startUltraPowerSavingWithIntent(getIntent());
                    break;
                case 12:
                    logEvent("push_click", "uninstall");
                    AnalyticsUtils.logEvent("push_click_uninstall");
                    startCleanWithIntent(getIntent());
                    break;
                case 13:
                    logEvent("push_click", "install");
                    AnalyticsUtils.logEvent("push_click_install");
                    startCleanWithIntent(getIntent());
                    break;
                default:
                    break;
            }
        }

        // Runs only when no function was requested, so a deep link never also shows the guide or a
        // dialog. Until sp_key_guide_init is set, the overlay is shown instead of a
        // recommendation.
        if (getIntent().getIntExtra("functionType", -1) == -1) {
            if (!App.prefs.preferences.getBoolean("sp_key_guide_init", false)) {
                guideLl.setVisibility(View.VISIBLE);
                guideLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the flag before hiding the overlay and starting the fix flow, so
                        // the guide is shown at most once. Later launches show the recommendation
                        // dialog instead.
                        App.prefs.editor.putBoolean("sp_key_guide_init", true).apply();
                        guideLl.setVisibility(View.GONE);
                        fixProblem();
                    }
                });
            } else {
                AnalyticsUtils.logEvent("subsequent_pop");
                showRecommendDialog(false);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.log(className, "onResume", null, 'e');
        // Refreshes the battery and fix card on every return to this screen, so changes to prefs
        // or statusType made elsewhere show up here.
        updateBatteryUi();
    }

    @Override
    public void onBackPressed() {
        if (!dialogShowing) {
            dialogShowing = showRecommendDialog(true);
            if (!dialogShowing) {
                DialogHelper.showInterstitial(HomeActivity.this, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (AppConfig.isFromNotification) {
                            AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                        }
                        exitApp(HomeActivity.this);
                    }
                });
            }
        } else {
            DialogHelper.showInterstitial(HomeActivity.this, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    exitApp(HomeActivity.this);
                }
            });
        }
    }

    /**
     * Set only from the return value of showRecommendDialog in onBackPressed. Nothing in this
     * class resets it to false.
     */
    public boolean dialogShowing = false;

    /**
     * 显示推荐页面
     *
     * @param isBack 是否是返回键
     * @return 如果显示了，返回true
     */
    public final boolean showRecommendDialog(boolean isBack) {
        // Checks in priority order and shows at most one dialog: status 1 fix first, then speed
        // up, clean, CPU cooling and ultra saving, each only if due. For example, with status 2, a
        // recent speed up and a clean that has never run, the clean dialog appears. isBack selects
        // the quit wording and is passed to DialogHelper.showDialog.
        String content;
        // Defaults to the fix button text. Every other branch overwrites it with its own label.
        String button = getString(R.string.fix_problem);
        int status = CleanDataManager.statusType;
        // Stays true for any matched branch, even if DialogHelper returns null. Only the final
        // else clears it.
        boolean shown = true;
        AlertDialog dialog = null;

        if (status == 1) {
            //修复问题弹窗
            content = isBack ? getString(R.string.quite_fix) : getString(R.string.dialog_fix);
            dialog = DialogHelper.showDialog(HomeActivity.this, R.mipmap.dialog_fix, content, button, isBack, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    fixProblem();
                }
            });
        } else if (isSpeedUpDue()) {
            //加速
            content = isBack ? getString(R.string.dialog_quite_speed) : getString(R.string.dialog_speed);
            button = getString(R.string.speed_up);
            dialog = DialogHelper.showDialog(HomeActivity.this, R.mipmap.dialog_speed, content, button, isBack, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    startSpeedUp();
                }
            });
        } else if (isCleanDue()) {
            //清理
            content = isBack ? getString(R.string.dialog_quite_clean) : getString(R.string.dialog_clean);
            button = getString(R.string.clean_up);
            dialog = DialogHelper.showDialog(HomeActivity.this, R.mipmap.dialog_clean, content, button, isBack, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    startClean();
                }
            });
        } else if (isCpuCoolDue()) {
            content = isBack ? getString(R.string.dialog_quite_cpu) : getString(R.string.dialog_cpu);
            button = getString(R.string.cpu_cool);
            dialog = DialogHelper.showDialog(HomeActivity.this, R.mipmap.dialog_cpu, content, button, isBack, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    startCpuCooler();
                }
            });
        } else if (isUltraSaveDue()) {
            content = isBack ? getString(R.string.dialog_quite_ultra) : getString(R.string.dialog_ultra);
            button = getString(R.string.ultra_power_saving);
            dialog = DialogHelper.showDialog(HomeActivity.this, R.mipmap.dialog_ultra, content, button, isBack, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    startUltraPowerSaving();
                }
            });
        } else {
            shown = false;
        }
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        return shown;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problem_rl:
                fixProblem();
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
                startUltraPowerSaving();
                break;

        }
    }

    public final void updateBatteryUi() {
        // The level drives both the bar and the number. Levels 1 to 19 use the low drawable, 20 to
        // 79 the middle one, and any other level the high one. For example, 19 is low and 20 is
        // middle.
        int level = (int) AppConfig.getBatteryLevel(this);
        batteryProgress.setProgress(level);
        batteryCountTv.setText(String.valueOf(level));
        if (level > 0 && level <= 19) {
            batteryProgress.setProgressDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.layer_list_progress_vertical_low));
        } else if (level > 19 && level <= 79) {
            batteryProgress.setProgressDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.layer_list_progress_vertical_middle));
        } else {
            batteryProgress.setProgressDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.layer_list_progress_vertical_high));
        }

        // Chooses between the charge estimate and the usage estimate. The power listener in
        // onStart calls the same two methods directly.
        if (AppConfig.isCharging(this)) {
            showChargingState();
        } else {
            showDischargingState();
        }

        // The stored time defaults to 0, so with status 2 and no recorded fix time a rescan always
        // starts. The threshold is getInterval(appConfig, 1000), the same as in the due checks.
        // A status of 1 whose need-fix list has emptied drops back to 2.
        long fixTime = App.prefs.preferences.getLong("sp_key_last_fix_time", 0);
        if (System.currentTimeMillis() - fixTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000) && CleanDataManager.statusType == 2) {
            //超过指定时间,进行开始扫描
            CleanDataManager.getInstance().scanFixPackage();
        } else if (CleanDataManager.statusType == 1 && CleanDataManager.getInstance().getNeedFixApps().size() == 0) {
            CleanDataManager.statusType = 2;
        }

        // Status 1 shows the current need-fix count and the fix wording. Status 2 clears the count
        // and shows the improve wording. Any other value leaves these views as they were.
        int statusType = CleanDataManager.statusType;
        if (statusType == 1) {
            Log.e(className, String.valueOf(CleanDataManager.getInstance().getNeedFixApps().size()));
            problemCountTv.setText(String.valueOf(CleanDataManager.getInstance().getNeedFixApps().size()));
            fixTv.setText(R.string.fix_problem);
            fixTipTv.setText(R.string.battery_drain_problems);
        } else if (statusType == 2) {
            problemCountTv.setText("");
            fixTipTv.setText(R.string.problems_fixed);
            fixTv.setText(R.string.improve);

        }


    }

    /**
     * 修复问题 快捷入口
     */
    public final void fixProblem() {
        // Status 1 starts scanType 1. Status 2 starts scanType 3 if sp_key_last_improve_time is
        // older than the interval, otherwise scanType 8. With any other status the activity still
        // starts, but without a scanType extra.
        Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
        int statusType = CleanDataManager.statusType;
        if (statusType == 1) {
            AnalyticsUtils.logEvent("repair_problem");
            intent.putExtra("scanType", 1);
        } else if (statusType == 2) {
            AnalyticsUtils.logEvent("battery_optimize");
            // This uses sp_key_last_improve_time, not the sp_key_last_fix_time key that
            // updateBatteryUi uses to decide on a rescan.
            long fixTime = App.prefs.preferences.getLong("sp_key_last_improve_time", 0);
            if (System.currentTimeMillis() - fixTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                intent.putExtra("scanType", 3);
            } else {
                intent.putExtra("scanType", 8);
            }
        }
        HomeActivity.this.startActivity(intent);

    }

    public final void startSpeedUp() {
        // Each of the four starters follows the same pattern: log an event, then open ScanActivity
        // with one scanType when the feature is due and another when it is not. Speed up uses 4 or
        // 9, clean 6 or 10, CPU cooler 11 or 15, and ultra saving 13 or 16.
        AnalyticsUtils.logEvent("fast_save_electricity");
        //跳转到加速页面
        Intent intent;
        if (isSpeedUpDue()) {
            intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 4);
            HomeActivity.this.startActivity(intent);
        } else {
            intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 9);
            HomeActivity.this.startActivity(intent);
        }
    }

    public final void startClean() {
        AnalyticsUtils.logEvent("clean_save_electricity");
        if (isCleanDue()) {
            Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 6);
            HomeActivity.this.startActivity(intent);
        } else {
            Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 10);
            HomeActivity.this.startActivity(intent);
        }
    }

    public final void startCpuCooler() {
        AnalyticsUtils.logEvent("cpu_cooler");
        if (isCpuCoolDue()) {
            //超过指定时间,进行开始扫描
            Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 11);
            HomeActivity.this.startActivity(intent);
        } else {
            Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 15);
            HomeActivity.this.startActivity(intent);
        }

    }

    public final void startUltraPowerSaving() {
        AnalyticsUtils.logEvent("ultr_power");
        Intent intent;
        if (isUltraSaveDue()) {
            intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 13);
            HomeActivity.this.startActivity(intent);
        } else {
            intent = new Intent(HomeActivity.this, ScanActivity.class);
            intent.putExtra("scanType", 16);
            HomeActivity.this.startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        // A full state change recomputes everything through updateBatteryUi. Power connect and
        // disconnect only redraw the time and tip text. The low and okay events only log.
        super.onStart();
        batteryMonitor.register(new BatteryMonitor.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e(className, "MainActivity --> onStateChanged--> ");
                updateBatteryUi();
            }

            @Override
            public void onStatePowerConnected() {
                Log.e(className, "MainActivity --> onStatePowerConnected--> ");
                showChargingState();
            }

            @Override
            public void onStatePowerDisconnected() {
                Log.e(className, "MainActivity --> onStatePowerDisconnected--> ");
                showDischargingState();
            }

            @Override
            public void onStateLow() {
                Log.e(className, "MainActivity --> onStateLow--> ");
            }

            @Override
            public void onStateOkay() {
                Log.e(className, "MainActivity --> onStateOkay--> ");
            }
        });
    }

    public final void showChargingState() {
        batteryTipTv.setText(R.string.expected_to_be_full);
        // Uses the platform BatteryManager service for the charge estimate. The level itself comes
        // from AppConfig.
        BatteryManager mBatteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);

        // computeChargeTimeRemaining exists only from API 28. Older devices show "--" in both
        // fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            long time = mBatteryManager.computeChargeTimeRemaining();
            // Converts milliseconds to whole minutes. For example, 5,400,000 ms gives 90 minutes,
            // shown as 01:30. The platform returns -1 when it has no estimate, and -1 / 1000 is 0
            // in long division, so that case shows 00:00.
            long surplusTime = time / 1000 / 60;
            AppConfig.logDebug("time = " + time);
            AppConfig.logDebug("surplusTime = " + surplusTime);
            showRemainingTime(surplusTime);
        } else {
            batteryHourTv.setText("--");
            batteryMinTv.setText("--");
        }
    }

    public final void showDischargingState() {
        batteryTipTv.setText(R.string.expected_usage_time);
        int level = (int) (AppConfig.getBatteryLevel(HomeActivity.this));
        long time;
        // Estimates 4 minutes per percent, minus 0 to 9 minutes taken from the clock, so the
        // figure shifts over time. Example: level 50 at minute 37 gives 200 - 7 = 193 minutes. At
        // level 0 to 2 it can fall below zero, which shows as zero.
        time = Math.max(0, 4 * level - Calendar.getInstance().get(Calendar.MINUTE) % 10);
        showRemainingTime(time);
    }

    //显示剩余时间
    public final void showRemainingTime(long time) {
        // Splits a count of minutes into hour and minute text, and single-digit parts get a leading
        // "0". Example: 193 gives hour 3 and minute 13, and 45 gives hour "00" and minute 45.
        String hour;
        String min;
        if (time < 60) {
            hour = "00";
            min = String.valueOf(time);
            if (time < 10) {
                min = "0" + min;
            }
        } else {
            // Hours are not capped, so 6000 minutes shows as hour 100 and minute 00.
            long resultHour = time / 60;
            long resultMin = time % 60;

            hour = String.valueOf(resultHour);
            if (resultHour < 10){
                hour = "0" + hour;
            }
            min = String.valueOf(resultMin);
            if (resultMin < 10){
                min = "0" + min;
            }
        }

        batteryHourTv.setText(hour);
        batteryMinTv.setText(min);
    }

    @Override
    public void onDestroy() {
        // Saves statusType under sp_key_last_status so it can be restored on the next launch.
        // exitApp writes the same key before it kills the process.
        App.prefs.editor.putInt("sp_key_last_status", CleanDataManager.statusType).apply();
        AppConfig.log(className, "ondestory 退出app时，保存status = " + CleanDataManager.statusType);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both checks are needed because the receiver field may not be set. Unregistering uses the
        // monitor's own context, the one it registered with.
        if (batteryMonitor != null && batteryMonitor.receiver != null) {
            batteryMonitor.context.unregisterReceiver(batteryMonitor.receiver);
        }
    }

    public final boolean isSpeedUpDue() {
        // A missing timestamp defaults to 0, so a feature that has never run is always due. All
        // four checks compare the elapsed milliseconds against getInterval(appConfig, 1000).
        long lastTime = App.prefs.preferences.getLong("sp_key_last_speed_time", 0);
        return (System.currentTimeMillis() - lastTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000));
    }

    public final boolean isCleanDue() {
        long lastTime = App.prefs.preferences.getLong("sp_key_last_clean_time", 0);
        return (System.currentTimeMillis() - lastTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000));
    }

    public final boolean isCpuCoolDue() {
        long lastTime = App.prefs.preferences.getLong("sp_key_last_cpu_time", 0);
        return (System.currentTimeMillis() - lastTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000));
    }

    public final boolean isUltraSaveDue() {
        long lastTime = App.prefs.preferences.getLong("sp_key_last_urtal_time", 0);
        return (System.currentTimeMillis() - lastTime > StringUtils.getInterval(CleanDataManager.appConfig, 1000));
    }

    public void logEvent(String name, String value) {
        // Wraps a single value under the key "value". onCreate's cases 1 to 4 build the same
        // bundle by hand.
        Bundle bundle = StringUtils.makeBundle("value", value);
        AnalyticsUtils.logEventWithBundle(name, bundle);
        Log.d("TAG1", "logEvent:" + name + ":---"+ bundle);
    }

    public final void startUltraPowerSavingWithIntent(Intent intent) {
        // The four WithIntent variants match the plain starters, but in the due branch they also
        // copy functionType from the given intent onto the ScanActivity intent. The not-due branch
        // sends only scanType. The intent argument must not be null, since getIntExtra is called
        // on it.
        AnalyticsUtils.logEvent("ultr_power");
        Intent sourIntent;
        if (isUltraSaveDue()) {
            sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 13);
            sourIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            HomeActivity.this.startActivity(sourIntent);
        } else {
            sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 16);
            HomeActivity.this.startActivity(sourIntent);
        }
    }

    public final void startSpeedUpWithIntent(Intent intent) {
        AnalyticsUtils.logEvent("fast_save_electricity");
        //跳转到加速页面
        Intent sourIntent;
        if (isSpeedUpDue()) {
            sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 4);
            sourIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            HomeActivity.this.startActivity(sourIntent);
        } else {
            sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 9);
            HomeActivity.this.startActivity(sourIntent);
        }
    }

    public final void startCpuCoolerWithIntent(Intent intent) {
        AnalyticsUtils.logEvent("cpu_cooler");
        if (isCpuCoolDue()) {
            //超过指定时间,进行开始扫描
            Intent sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 11);
            sourIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
            HomeActivity.this.startActivity(sourIntent);
        } else {
            Intent sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 15);
            HomeActivity.this.startActivity(sourIntent);
        }

    }

    public final void startCleanWithIntent(Intent intent) {
        AnalyticsUtils.logEvent("clean_save_electricity");
        if (isCleanDue()) {
            Intent sourI = new Intent(HomeActivity.this, ScanActivity.class);
            sourI.putExtra("scanType", 6);
            sourI.putExtra("functionType", intent.getIntExtra("functionType", -1));
            HomeActivity.this.startActivity(sourI);
        } else {
            Intent sourIntent = new Intent(HomeActivity.this, ScanActivity.class);
            sourIntent.putExtra("scanType", 10);
            HomeActivity.this.startActivity(sourIntent);
        }
    }

    public static void exitApp(HomeActivity activity) {
        // Saves the status first, because killProcess ends the process right after finishAll and
        // nothing after it runs. This duplicates onDestroy's save so the value survives an exit
        // through this path.
        App.prefs.editor.putInt("sp_key_last_status", CleanDataManager.statusType).apply();
        AppConfig.log(activity.className, "ondestory 退出app时，保存status = " + CleanDataManager.statusType);
        ActivityTracker.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switch (intent.getIntExtra("functionType",-1)) {
            case 1: {
                Bundle bundle = StringUtils.makeBundle("value", "fast");
                AnalyticsUtils.logEventWithBundle("click_func", bundle);
                startSpeedUp();
                break;
            }
            case 2: {
                Bundle bundle = StringUtils.makeBundle("value", "clean");
                AnalyticsUtils.logEventWithBundle("click_func", bundle);
                startClean();
                break;
            }
            case 3: {
                Bundle bundle = StringUtils.makeBundle("value", "cool");
                AnalyticsUtils.logEventWithBundle("click_func", bundle);
                startCpuCooler();
                break;
            }
            case 4: {
                Bundle bundle = StringUtils.makeBundle("value", "power");
                AnalyticsUtils.logEventWithBundle("click_func", bundle);
                startUltraPowerSaving();
                break;
            }
            case 5:
                logEvent("push_click", "fast");
                startSpeedUpWithIntent(intent);
                break;
            case 6:
                logEvent("push_click", "app");
                startUltraPowerSavingWithIntent(intent);
                break;
            case 7:
                logEvent("push_click", "cool");
                startCpuCoolerWithIntent(intent);
                break;
            case 8:
                logEvent("push_click", "clean");
                startCleanWithIntent(intent);
                break;
            case 9:
                logEvent("push_click", "power");
                startUltraPowerSavingWithIntent(intent);
                break;
            case 10:
                logEvent("push_click", "Low");
                startSpeedUpWithIntent(intent);
                break;
            case 11:
                logEvent("push_click", "found");
                startUltraPowerSavingWithIntent(intent);
                break;
            case 12:
                logEvent("push_click", "uninstall");
                startCleanWithIntent(intent);
                break;
            case 13:
                logEvent("push_click", "install");
                startCleanWithIntent(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
