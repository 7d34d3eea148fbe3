/*
 * Walks each battery-tab card through the screens it opens: MainActivity, a ScanActivity with a
 * scanType, a result screen, a clean ScanActivity and a BoostActivity whose boostType is checked.
 * The await helper drives this by consuming each started intent, opening it and idling the main
 * looper. Because the scans sleep on worker threads, await also sleeps in real time between idles,
 * up to a bound given by each caller. A second click on the same card must then open the cooldown
 * scan for that feature. Static state such as the cleaned counters, the notification flag and the
 * fix list carries over between tests, so setUp resets it before every test.
 */
package com.yw.clean;

import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.BoostActivity;
import com.yw.clean.ui.CleanScanResultActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.ScanResultActivity;
import com.yw.clean.ui.SplashADActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * The battery tab's features run as a user would: a card on the battery tab, its scan, its result
 * screen, the clean step and the BoostActivity result, then the same card again within the
 * cooldown. The scans sleep on a worker thread, so the waits below are in real time, bounded.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryFeatureFlowsTest {
    /**
     * Installed as com.test.alpha, com.test.beta and com.test.gamma, each with a launcher entry
     * labelled with this name.
     */
    private static final String[] APPS = {"Alpha", "Beta", "Gamma"};
    /**
     * Built on the first clickCard and then reused, so a later cooldown click goes through the
     * same MainActivity and reads the times the first run stored.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        installApps();
        // These counters are static, so values from an earlier test would otherwise carry into
        // this one.
        App.cleanedAppCount = 0;
        App.cleanedMb = 0;
        AppConfig.isFromNotification = false;
        // What the splash does at start: a first user has apps to fix (status 1).
        CleanDataManager.getInstance().scanFixPackage();
    }

    static void installApps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : APPS) {
            // The launcher entry takes the application info from this installed package, which
            // gives the running-apps list the same flags.
            PackageInfo info = Screens.installApp("com.test." + name.toLowerCase(), name);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = info.packageName;
            launcher.activityInfo.name = info.packageName + ".Main";
            launcher.activityInfo.applicationInfo = info.applicationInfo;
            // ResolveInfo.loadLabel returns nonLocalizedLabel when it is set, so
            // getRunningAppNames yields "Alpha", "Beta" and "Gamma".
            launcher.nonLocalizedLabel = name;
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        }
    }

    /** Runs the main looper while the worker threads sleep, until {@code from} starts a screen. */
    static Activity await(Activity from, long maxMs) throws InterruptedException {
        // The deadline is in nanoseconds: e.g. maxMs 1000 gives 1_000_000_000 ns after the start.
        long end = System.nanoTime() + maxMs * 1_000_000L;
        do {
            // Reading the next started intent removes it, so each call of await sees a screen only
            // once.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Activity next = Screens.open(intent);
                // The new screen gets 300 ms of looper time so its own start-up work has run
                // before it is checked.
                Screens.idle(300);
                return next;
            }
            Screens.idle(100);
            // The real sleep gives the worker threads time to post; idling alone only runs what is
            // already queued.
            Thread.sleep(20);
        } while (System.nanoTime() < end);
        // On timeout the result is null, and the caller's assertScan or assertBoost then fails
        // with "null" as its message.
        return null;
    }

    private Activity clickCard(int cardId) throws InterruptedException {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // One second of looper time lets the battery tab finish loading before the card is
            // clicked.
            Screens.idle(1000);
        }
        main.findViewById(cardId).performClick();
        return await(main, 1000);
    }

    /** The first name the scan shows; a worker thread posts it, so it is waited for (at most 2 s). */
    private static String scannedName(Activity scan) throws InterruptedException {
        long end = System.nanoTime() + 2_000_000_000L;
        // The loop stops on the first non-empty name or at the deadline; on timeout the empty text
        // is returned and the caller's contains check fails.
        while (text(scan, R.id.package_name_tv).isEmpty() && System.nanoTime() < end) {
            Thread.sleep(20);
            Screens.idle(20);
        }
        return text(scan, R.id.package_name_tv);
    }

    private static void assertScan(int scanType, Activity activity) {
        // The activity's own string is the failure message, so a wrong screen is named in the
        // report.
        assertTrue(String.valueOf(activity), activity instanceof ScanActivity);
        assertEquals(scanType, ((ScanActivity) activity).scanType);
    }

    private static BoostActivity assertBoost(int boostType, Activity activity) {
        assertTrue(String.valueOf(activity), activity instanceof BoostActivity);
        assertEquals(boostType, ((BoostActivity) activity).boostType);
        return (BoostActivity) activity;
    }

    private static long stored(String key) {
        // 0 is returned when nothing was stored, so a non-zero value proves the feature wrote its
        // time.
        return App.prefs.preferences.getLong(key, 0);
    }

    /** Opens the card's cooldown scan and checks it ends on its own BoostActivity type. */
    private void assertCooldown(int cardId, int type, int titleRes) throws InterruptedException {
        // Called right after the feature's first run, so the stored time is fresh and the click
        // lands inside the cooldown.
        Activity scan = clickCard(cardId);
        assertScan(type, scan);
        assertEquals(scan.getString(titleRes), ((ScanActivity) scan).toolbar.getTitle().toString());
        assertBoost(type, await(scan, 10000));
    }

    @Test
    public void fixProblemCardScansTheAppsAndFixesAllOfThem() throws Exception {
        // A copy, because the clean step below empties the manager's list.
        List<String> toFix = new ArrayList<>(CleanDataManager.getInstance().getNeedFixApps());
        assertFalse(toFix.isEmpty());

        Activity scan = clickCard(R.id.problem_rl);
        assertScan(1, scan);
        assertTrue(toFix.contains(scannedName(scan)));

        ScanResultActivity result = (ScanResultActivity) await(scan, 20000);
        assertEquals(1, result.resultType);
        assertEquals(toFix.size(), result.fixApps.size());
        // The select-all box reads selected/total; all apps start selected, e.g. 3 apps give
        // "3/3".
        assertEquals(toFix.size() + "/" + toFix.size(), result.selectAllBox.getText().toString());

        result.cleanButton.performClick();
        // The clean button closes the result screen itself before the clean scan starts.
        assertTrue(result.isFinishing());
        Activity clean = await(result, 1000);
        assertScan(2, clean);
        BoostActivity boost = assertBoost(1, await(clean, 20000));
        assertEquals("Freed " + toFix.size() + " apps", text(boost, R.id.free_count_tv));
        // With every app fixed, the status moves from 1 to 2 and the fix list is empty.
        assertEquals(2, CleanDataManager.statusType);
        assertTrue(CleanDataManager.getInstance().getNeedFixApps().isEmpty());
        assertNotEquals(0, stored("sp_key_last_fix_time"));
    }

    /** The fix scan as status 1 starts it, with no app left to fix: no names to show, yet it goes on. */
    @Test
    public void fixScanWithNoAppsLeftGoesOnToItsResult() throws Exception {
        // An empty list while status stays 1 is the case where the scan has no name to show.
        CleanDataManager.getInstance().getNeedFixApps().clear();
        Intent fix = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("scanType", 1);
        Activity scan = Screens.open(fix);
        assertEquals(1, ((ScanResultActivity) await(scan, 1000)).resultType);
    }

    /** Left while it runs, a scan opens its next screen only once the user is back (after the ad). */
    @Test
    public void aScanLeftForTheBackgroundGoesOnOnlyOnceTheUserIsBack() throws Exception {
        Intent improve = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("scanType", 3);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, improve).setup();
        // Stopped right after setup, so the scan's timed step falls while the screen is in the
        // background.
        scan.pause().stop();
        Screens.idle(4000);
        // Four seconds in the background start nothing and do not finish the scan.
        assertNull(shadowOf(scan.get()).getNextStartedActivity());
        assertFalse(scan.get().isFinishing());

        scan.restart().resume();
        // On return the ad screen starts first; the feature's next screen follows it.
        assertEquals(SplashADActivity.class.getName(), Screens.started(scan.get(), 0).getComponent().getClassName());
        assertBoost(2, await(scan.get(), 1000));
        assertTrue(scan.get().isFinishing());
    }

    @Test
    public void improveCardOptimizesAndThenShowsItsCooldownScreen() throws Exception {
        // With no apps left to fix, the problem card turns into the improve card and starts
        // scanType 3.
        CleanDataManager.getInstance().cleanNeedFixPackage();

        Activity scan = clickCard(R.id.problem_rl);
        assertScan(3, scan);
        BoostActivity boost = assertBoost(2, await(scan, 10000));
        assertEquals(boost.getString(R.string.battery_optimized), text(boost, R.id.free_count_tv));
        assertNotEquals(0, stored("sp_key_last_improve_time"));

        // The same card within the cooldown opens scanType 8 instead.
        assertCooldown(R.id.problem_rl, 8, R.string.phone_boost);
    }

    @Test
    public void speedUpCardScoresTheRunningAppsAndFreesMemory() throws Exception {
        Activity scan = clickCard(R.id.speed_container_rl);
        assertScan(4, scan);
        // The name shown comes from the launcher apps installed in setUp.
        assertTrue(CleanDataManager.getInstance().appUtils.getRunningAppNames().contains(scannedName(scan)));

        ScanResultActivity result = (ScanResultActivity) await(scan, 20000);
        assertEquals(2, result.resultType);
        int apps = result.fixApps.size();
        // The score is 3 per listed app plus 5, e.g. 3 apps give "14".
        assertEquals(String.valueOf(apps * 3 + 5), result.scoreText.getText().toString());

        result.cleanButton.performClick();
        Activity clean = await(result, 1000);
        assertScan(5, clean);
        BoostActivity boost = assertBoost(3, await(clean, 20000));
        assertTrue(text(boost, R.id.free_count_tv).endsWith("MB of memory freed"));
        assertNotEquals(0, stored("sp_key_last_speed_time"));

        assertCooldown(R.id.speed_container_rl, 9, R.string.speed_up);
    }

    @Test
    public void cleanCardFindsJunkAndCountsItDownToZero() throws Exception {
        Activity scan = clickCard(R.id.clean_container_rl);
        assertScan(6, scan);

        CleanScanResultActivity result = (CleanScanResultActivity) await(scan, 20000);
        // The junk result lists three rows.
        assertEquals(3, result.resultAdapter.getItemCount());
        // The total is shown as a whole number, so it is compared after truncating it to int.
        int total = (int) result.totalSize;
        assertEquals(String.valueOf(total), result.totalSizeText.getText().toString());

        result.cleanButton.performClick();
        ScanActivity clean = (ScanActivity) await(result, 1000);
        assertScan(7, clean);
        BoostActivity boost = assertBoost(4, await(clean, 25000));
        // Commas are turned into dots so the number parses in locales that use a decimal comma.
        double left = Double.parseDouble(clean.numberTv.getText().toString().replace(',', '.'));
        // The counter must end at or just below zero: anything above 0 or at -2 and below fails.
        assertTrue("counted down to " + left, left <= 0 && left > -2);
        assertEquals(total + "MB of junk cleared", text(boost, R.id.free_count_tv));
        assertNotEquals(0, stored("sp_key_last_clean_time"));

        assertCooldown(R.id.clean_container_rl, 10, R.string.clean_up);
    }

    @Test
    public void cpuCoolerCardShowsTheTemperatureAndCoolsDown() throws Exception {
        Activity scan = clickCard(R.id.cpu_container_rl);
        assertScan(11, scan);

        ScanResultActivity result = (ScanResultActivity) await(scan, 20000);
        assertEquals(3, result.resultType);
        assertEquals("℃", result.unitText.getText().toString());
        // The temperature is parsed the same way as the counter and must lie from 33 up to but not
        // including 40.
        double celsius = Double.parseDouble(result.scoreText.getText().toString().replace(',', '.'));
        assertTrue(String.valueOf(celsius), celsius >= 33 && celsius < 40);

        result.cleanButton.performClick();
        Activity clean = await(result, 1000);
        assertScan(12, clean);
        BoostActivity boost = assertBoost(6, await(clean, 20000));
        assertEquals(boost.getString(R.string.cooled_down_success), text(boost, R.id.free_count_tv));
        assertNotEquals(0, stored("sp_key_last_cpu_time"));

        assertCooldown(R.id.cpu_container_rl, 15, R.string.cpu_cool);
    }

    @Test
    public void ultraPowerSavingCardExtendsTheBatteryByTheScore() throws Exception {
        Activity scan = clickCard(R.id.ultra_container_rl);
        assertScan(13, scan);

        ScanResultActivity result = (ScanResultActivity) await(scan, 20000);
        assertEquals(4, result.resultType);
        String score = result.scoreText.getText().toString();
        // Same formula as the speed-up score; the string is kept to check the boost text below.
        assertEquals(String.valueOf(result.fixApps.size() * 3 + 5), score);

        result.cleanButton.performClick();
        Activity clean = await(result, 1000);
        assertScan(14, clean);
        BoostActivity boost = assertBoost(7, await(clean, 20000));
        assertEquals(boost.getString(R.string.extend_the) + " " + score + "MB", text(boost, R.id.free_count_tv).trim());
        assertNotEquals(0, stored("sp_key_last_urtal_time"));

        assertCooldown(R.id.ultra_container_rl, 16, R.string.ultra_power_saving);
    }

    @Test
    public void notificationCpuCoolerRemovesTheAppsByItselfAndGoesOn() throws Exception {
        // Marks this launch as coming from a notification; setUp resets it to false for the other
        // tests.
        AppConfig.isFromNotification = true;
        // functionType 7 sends MainActivity straight to the cooler scan, 11, with no card tap.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("functionType", 7);
        main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Activity scan = await(main, 5000);
        assertScan(11, scan);

        ScanResultActivity result = (ScanResultActivity) await(scan, 20000);
        assertEquals(3, result.resultType);
        // In this mode the clean button is disabled: the screen removes the apps itself and then
        // starts the clean scan.
        assertFalse(result.cleanButton.isEnabled());
        Activity clean = await(result, 20000);
        assertTrue(result.isRemoveDone);
        assertTrue(result.fixApps.isEmpty());
        assertScan(12, clean);
    }

    @Test
    public void notificationCleanRemovesTheJunkRowsByItselfAndGoesOn() throws Exception {
        // functionType 8 opens the junk scan, 6; the notification flag stays false here.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("functionType", 8);
        main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Activity scan = await(main, 5000);
        assertScan(6, scan);

        CleanScanResultActivity result = (CleanScanResultActivity) await(scan, 20000);
        double total = result.totalSize;
        assertFalse(result.cleanButton.isEnabled());
        Activity clean = await(result, 20000);
        assertTrue(result.cleanFiles.isEmpty());
        assertScan(7, clean);
        // Every cleared megabyte is added to App.cleanedMb, so it must equal the result's total.
        assertEquals(total, App.cleanedMb, 0.001);
    }

    @Test
    public void notificationResultWaitsForResumeBeforeGoingOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("result_type", 2).putExtra("functionType", 5);
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class, intent).setup();
        ScanResultActivity result = controller.get();
        // Paused before the removal finishes, so the removal ends while the screen is not in
        // front.
        controller.pause();
        long end = System.nanoTime() + 20_000_000_000L;
        while (!result.isRemoveDone && System.nanoTime() < end) {
            Screens.idle(100);
            Thread.sleep(20);
        }
        Screens.idle(500);
        assertTrue(result.isRemoveDone);
        // Even with the removal done, nothing starts while the screen is paused.
        assertNull(shadowOf(result).getNextStartedActivity());

        controller.resume();
        // Resume starts the speed-up clean scan, 5, and the result screen finishes itself.
        assertScan(5, await(result, 500));
        assertTrue(result.isFinishing());
    }
}
