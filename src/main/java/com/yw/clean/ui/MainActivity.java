/*
 * Hosts the main screen: a bottom bar whose tabs are driven by a Navigation controller, plus a
 * side drawer menu. On creation it refreshes the CleanDataManager data, and in both onCreate and
 * onNewIntent a functionType extra of 14 to 17 switches to the clean tab. Deferred work is posted
 * to MainHandler as task objects that carry a type number. Destination changes restyle the toolbar
 * and status bar, log analytics, and on the clean tab check storage permission. The back key may
 * first offer one maintenance prompt; otherwise an interstitial whose confirm saves
 * CleanDataManager.statusType and finishes every tracked activity.
 */
package com.yw.clean.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.hjq.permissions.XXPermissions;
import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.base.BaseActivity;
import com.yw.clean.ui.ftagment.BatteryFragment;
import com.yw.clean.ui.ftagment.CleanFragment;

import app.clean.callback.MainActivityIntentTask;
import app.clean.callback.MainActivityTask;
import app.clean.callback.MainFragmentBinder;
import app.clean.callback.ManageStoragePermissionListener;
import app.clean.callback.PermissionRequestListener;
import config.AppConfig;
import dialog.DialogHelper;
import dialog.PermissionDialog;
import app.lifecycle.AnalyticsUtils;
import app.lifecycle.ActivityTracker;
import app.lifecycle.MainHandler;

import java.util.List;

/**
 * Fields are public so the posted task and binder classes can reach the views, fragments and state
 * held here.
 */
public class MainActivity extends BaseActivity {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Epoch milliseconds of the last accepted share; starting at 0 means the first share tap
     * always passes the 1500 ms throttle.
     */
    public long lastShareTime = 0;
    public CleanFragment cleanFragment;
    public BatteryFragment batteryFragment;
    public BottomNavigationView bottomNavigation;
    public NavController navController;
    /**
     * Once true, later back presses skip the maintenance prompt and go straight to the
     * interstitial.
     */
    public boolean exitDialogShown = false;
    public Toolbar toolbar;
    /**
     * Relies on the first fragment of the activity's manager being the NavHostFragment; the
     * primary navigation fragment of its child manager is the one currently on screen.
     */
    public static Fragment getPrimaryFragment(MainActivity activity) {  //获取当前显示的 Fragment
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                // Returns null when the activity holds no fragments yet, so callers must handle
                // null.
                return fragments.size() > 0
                ? ((NavHostFragment) fragments.get(0))
                .getChildFragmentManager().getPrimaryNavigationFragment()
                : null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are not handled inline; a MainActivityTask is posted with a zero delay, so it
        // runs on the main queue after this callback returns.
        if (requestCode == 200) {
            MainHandler.handler.postDelayed(new MainActivityTask(this,2), 0);
        }
        // The two request codes map to task types 2 and 3; any other code is ignored here.
        if (requestCode == 10001) {
            MainHandler.handler.postDelayed(new MainActivityTask(this,3), 0);
    
    
        }
    }
    
    
    
    @Override
    public void onBackPressed() {
        // If batteryFragment is still null, no prompt can be checked, so the press falls to the
        // interstitial branch.
        if (!exitDialogShown &&  batteryFragment != null) {
            // The flag records whether a prompt matched, so a second back press after a prompt
            // exits through the interstitial.
            exitDialogShown = showExitDialog(true);
            if (!exitDialogShown) {
                // 没有需要提示的项目 → 直接走插屏广告流程
                DialogHelper.showInterstitial(this, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (AppConfig.isFromNotification){
                            AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                        }
                        // Exit only happens after the interstitial flow confirms, by saving status
                        // and finishing all tracked activities.
                        saveStatusOnExit(MainActivity.this);
                    }
                });            }
        } else {
            // Same exit path as above, used once a prompt has already been offered or no battery
            // fragment exists.
            DialogHelper.showInterstitial(this, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    if (AppConfig.isFromNotification){
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    saveStatusOnExit(MainActivity.this);
                }
            });        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation of this screen before any task reads it.
        AppConfig.isFunctionLaunch = false;
        // All five data refreshes run before the intent is read, so the tasks posted below see
        // up-to-date data.
        CleanDataManager.getInstance().updateJunkFiles(this);
        CleanDataManager.getInstance().updateWhatsApp(this);
        CleanDataManager.getInstance().updateYoutube(this);
        CleanDataManager.getInstance().updateFacebook(this);
        CleanDataManager.getInstance().addItemBeans(this);
        int functionType = getIntent().getIntExtra("functionType",-1 );
        // Values 14, 15, 16 and 17 all open the clean tab; any other value, including the default
        // -1, leaves the current tab.
        switch (functionType) {
            case 14:
            case 15:
            case 16:
            case 17:
                bottomNavigation.setSelectedItemId(R.id.navigation_clean);
                break;
        }
        // Task type 0 runs after 100 ms and type 1 after 600 ms, so both queued tasks keep this
        // order.
        MainHandler.handler.postDelayed(new MainActivityTask(this,0), 100);
        if (getIntent() != null) {
            MainHandler.handler.postDelayed(new MainActivityTask(this,1), 600);
        }
    }

    public static void saveStatusOnExit(MainActivity activity) {
        // Persists the current status under sp_key_last_status with apply, which writes
        // asynchronously and does not block exit.
        App.prefs.editor.putInt("sp_key_last_status", CleanDataManager.statusType).apply();
        AppConfig.log(activity.className, "ondestory 退出app时，保存status = " + CleanDataManager.statusType);
        // Finishes every activity tracked by ActivityTracker, not only this one, which ends the
        // app's visible screens.
        ActivityTracker.finishAll();
    }

    /**
     * Offers at most one prompt, checked in a fixed priority: fix (status 1), then speed, clean,
     * CPU and ultra. Returns false only when none applies, and true whenever a branch matched,
     * even if showDialog returned null. onExitNow picks the exit wording for each message.
     */
    public final boolean showExitDialog(boolean onExitNow) {
        AlertDialog dialog = null;
        // statusType 1 takes priority over every due check on batteryFragment, so a pending fix is
        // offered before speed, clean, CPU or ultra.
        if (CleanDataManager.statusType == 1) {
            dialog = DialogHelper.showDialog(this, R.mipmap.dialog_fix,
                    getString(onExitNow ? R.string.quite_fix : R.string.dialog_fix),
                    getString(R.string.fix_problem),
                    onExitNow,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            batteryFragment.startRepairProblem();
                        }
                    });


        } else if (batteryFragment.isSpeedDue()) {
            dialog = DialogHelper.showDialog(this, R.mipmap.dialog_speed,
                    getString(onExitNow ? R.string.dialog_quite_speed : R.string.dialog_speed),
                    getString(R.string.speed_up),
                    onExitNow, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            batteryFragment.startSpeedUp();
                        }
                    });
        } else if (batteryFragment.isCleanDue()) {
            dialog = DialogHelper.showDialog(this, R.mipmap.dialog_clean,
                    getString(onExitNow ? R.string.dialog_quite_clean : R.string.dialog_clean),
                    getString(R.string.clean_up),
                    onExitNow, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            batteryFragment.startClean();
                        }
                    });
        } else if (batteryFragment.isCpuCoolDue()) {
            dialog = DialogHelper.showDialog(this, R.mipmap.dialog_cpu,
                    getString(onExitNow ? R.string.dialog_quite_cpu : R.string.dialog_cpu),
                    getString(R.string.cpu_cool),
                    onExitNow, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            batteryFragment.startCpuCooler();
                        }
                    });
        } else if (batteryFragment.isUltraDue()) {
            dialog = DialogHelper.showDialog(this, R.mipmap.dialog_ultra,
                    getString(onExitNow ? R.string.dialog_quite_ultra : R.string.dialog_ultra),
                    getString(R.string.ultra_power_saving),
                    onExitNow, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            batteryFragment.startUltraPower();
                        }
                    });
        } else {
            // Reached only when no status or due check matched; the caller then goes straight to
            // the interstitial.
            return false;
        }
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // True means a branch matched, which onBackPressed stores in exitDialogShown.
        return true;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes the same key as saveStatusOnExit, so the status is stored even when the activity
        // is destroyed without the back-key exit.
        App.prefs.editor.putInt("sp_key_last_status", CleanDataManager.statusType).apply();
        AppConfig.log(className, "ondestory 退出app时，保存status = " + CleanDataManager.statusType);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("TAG1111", "Main new: "+intent.getIntExtra("functionType", -1));
        // Mirrors onCreate so a reused instance reacts to a new functionType the same way.
        int functionType = intent.getIntExtra("functionType",-1 );
        switch (functionType) {
            case 14:
            case 15:
            case 16:
            case 17:
                bottomNavigation.setSelectedItemId(R.id.navigation_clean);
                break;
        }
        // The new intent is passed into MainActivityIntentTask, since getIntent still returns the
        // intent this activity started with.
        MainHandler.handler.postDelayed(new MainActivityIntentTask(this ,intent,0) , 100);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect while returning the layout.
        updateStatusBar(R.color.home_stadusbar, false);
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.navi);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // R.id.main_fragment must host the navigation graph; the controller comes from that view.
        navController = Navigation.findNavController(this, R.id.main_fragment);
        // Binds bottom bar items to graph destinations, so selecting an item, including
        // setSelectedItemId, navigates.
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        toolbar = findViewById(R.id.toolbar);
        // Null tint lists keep each menu icon's own drawable colors instead of a uniform tint.
        bottomNavigation.setItemIconTintList(null);
        navigationView.setItemIconTintList(null);
        new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
    }

    @Override
    @SuppressLint("ResourceType")
    public void initListener() {
        bottomNavigation.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {

            }
        });
        // The listener is an anonymous FragmentListener, so inside it "this" is the listener, not
        // the activity, which is what MainFragmentBinder receives.
        navController.addOnDestinationChangedListener(new FragmentListener(this) {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Only the battery and clean destinations are handled; others leave the toolbar as
                // it was.
                switch (destination.getId()) {
                    case R.id.navigation_battery:
                        updateStatusBar(R.color.home_stadusbar, false);


                        // ARGB strings: an opaque blue bar with white title here, and a light gray
                        // bar with near-black title on the clean tab.
                        toolbar.setBackgroundColor(Color.parseColor("#FF2683FF"));
                        toolbar.setNavigationIcon(R.mipmap.icon_nav);
                        toolbar.setTitleTextColor(Color.parseColor("#FFFFFFFF"));
                        AnalyticsUtils.logEvent("dj_clean");

                        // Binder type 0 runs 100 ms after the switch, giving the destination
                        // fragment time to become primary.
                        MainHandler.handler.postDelayed(new MainFragmentBinder(this,0), 100);

                        break;
                    case R.id.navigation_clean:
                        // The clean tab passes true to updateStatusBar, unlike the battery tab.
                        updateStatusBar(R.color.clean_toolbar,true);
                        toolbar.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
                        toolbar.setTitleTextColor(Color.parseColor("#FF191919"));
                        toolbar.setNavigationIcon(R.mipmap.icon_nav_black);
                        AnalyticsUtils.logEvent("dj_file");
                        Log.d("TAG1111", "onDestinationChanged: navigation_clean");
                        // Runs on every arrival at the clean tab, so the permission prompt recurs
                        // until access is granted.
                        verifyStoragePermissions(MainActivity.this);
                        MainHandler.handler.postDelayed(new MainFragmentBinder(this,1), 100);

                        break;

                }
            }
        });
    }

    /**
     * The destination listener; MainFragmentBinder reads the activity through it.
     */
    public abstract static class FragmentListener implements NavController.OnDestinationChangedListener {
        /**
         * Final reference to the activity, set once in the constructor.
         */
        public final MainActivity activity;

        public FragmentListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    // Android 11 起需要所有文件访问权限，之前的版本申请读写存储权限
    private static void verifyStoragePermissions(MainActivity activity) {
        Log.d("TAG111111", "verifyStoragePermissions1: ");
        // On Android 11 (API 30) and later, only MANAGE_EXTERNAL_STORAGE is checked; the older
        // permission pair is never requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.d("TAG111111", "verifyStoragePermissions2: ");
            // The custom PermissionDialog is shown only while the permission is missing;
            // ManageStoragePermissionListener handles the user's choice.
            if (!XXPermissions.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                Log.d("TAG111111", "verifyStoragePermissions3: ");
                new PermissionDialog(activity, new ManageStoragePermissionListener(activity)).show();
            }
        } else if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Asks for both storage permissions together through XXPermissions; the outcome goes
            // to PermissionRequestListener.
            XXPermissions.with(activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new PermissionRequestListener(activity));
        }
    }

    @Override
    public void initData() {
        // Returning true marks a drawer item as handled; unknown ids return false.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    // About simply opens AboutActivity with an explicit intent.
                    case R.id.menu_about:
                        Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_rate:
                        // 使用DialogHelper显示评分弹窗
                        DialogHelper.showRateDialog(MainActivity.this, new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (AppConfig.isFromNotification){
                                    AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                                }
                            }
                        });
                        
                        // Logged when the rate dialog is opened, whether or not the user confirms
                        // it.
                        AnalyticsUtils.logEvent("rate_us");
                        break;
                    case R.id.menu_share:
                        // Share throttle: with a share at 0 ms, a tap at 1200 ms is ignored (1200
                        // is not above 1500), while one at 1600 ms opens the chooser.
                        long now = System.currentTimeMillis();
                        // A throttled tap still falls through to return true, so the item counts
                        // as handled.
                        if (now - lastShareTime > 1500) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_tips) + " — " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
                            // The time is read again after startActivity, so the 1500 ms window
                            // starts once the chooser has been launched.
                            lastShareTime = System.currentTimeMillis();
                            AnalyticsUtils.logEvent("share_app");
                        }

                        break;
                    default:
                        // Ids outside about, rate and share return false, leaving the item
                        // unhandled.
                        return false;
                }
                return true;
            }
        });
    }
}
