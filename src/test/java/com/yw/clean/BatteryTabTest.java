/*
 * Tests the battery tab of MainActivity, BatteryFragment, through the views it fills. Each test
 * sets its battery state with a sticky ACTION_BATTERY_CHANGED broadcast and idles the looper, then
 * reads the level, bar drawable, hour and minute texts and the problem card. The tests also cover
 * power connect and disconnect, the fix status with its cooldown rescan, the first-run guide and
 * the cards' start rules. reset puts the fix state back to status 1 with two apps before each
 * test, and launch builds a MainActivity with functionType -1 and checks that the battery fragment
 * is in place.
 */
package com.yw.clean;

import static com.yw.clean.Screens.startedScanType;
import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.view.View;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ftagment.BatteryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The battery tab of MainActivity (BatteryFragment). */
@RunWith(RobolectricTestRunner.class)
public class BatteryTabTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Screens.statusOneWithTwoAppsToFix();
        // The fragment reads external storage, so Robolectric is given an external dir to report.
        ShadowEnvironment.addExternalDir("external");
    }

    @Test
    public void showsLevelAndUsageTimeAndSwitchesToChargeTimeOnPowerConnect() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        MainActivity main = launch();
        assertEquals("50", text(main, R.id.battery_count_tv));
        assertEquals(50, main.batteryFragment.batteryProgress.getProgress());
        assertUsageTime(main, "03", 11, 20); // 50 * 4 minus 0–9 minutes: 3 h 11–20 min

        // 5_400_000 ms is 90 minutes, shown as hour "01" and minute "30".
        shadowOf(app.getSystemService(BatteryManager.class)).setChargeTimeRemaining(5_400_000);
        // Power connect switches the tip and time to the charge estimate without a battery
        // broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Screens.idle(100);
        assertEquals(app.getString(R.string.expected_to_be_full), text(main, R.id.battery_tip_tv));
        assertEquals("01", text(main, R.id.battery_hour_tv));
        assertEquals("30", text(main, R.id.battery_min_tv));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        Screens.idle(100);
        // Unplugging brings back the usage estimate for the same level 50.
        assertUsageTime(main, "03", 11, 20);
    }

    @Test
    public void levelPicksLowMiddleOrHighBarAndChargingShowsTheChargeTime() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        MainActivity main = launch();
        // Edges of each band: levels 1 to 19 pick the low bar, 20 to 79 the middle bar, and 80 and
        // up the high bar; level 0 picks the high bar too.
        int[] levels = {0, 1, 19, 20, 79, 80, 100};
        int[] bars = {R.drawable.layer_list_progress_vertical_high, R.drawable.layer_list_progress_vertical_low,
                R.drawable.layer_list_progress_vertical_low, R.drawable.layer_list_progress_vertical_middle,
                R.drawable.layer_list_progress_vertical_middle, R.drawable.layer_list_progress_vertical_high,
                R.drawable.layer_list_progress_vertical_high};
        for (int i = 0; i < levels.length; i++) {
            battery(levels[i], BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("level " + levels[i], bars[i],
                    shadowOf(main.batteryFragment.batteryProgress.getProgressDrawable()).getCreatedFromResId());
            assertEquals(String.valueOf(levels[i]), text(main, R.id.battery_count_tv));
        }
        assertUsageTime(main, "06", 31, 40); // 100 * 4 minus 0–9 minutes

        // 125 minutes gives "02" and "05"; a charging status in the battery broadcast shows this
        // estimate as well.
        shadowOf(app.getSystemService(BatteryManager.class)).setChargeTimeRemaining(125 * 60_000);
        battery(60, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(app.getString(R.string.expected_to_be_full), text(main, R.id.battery_tip_tv));
        assertEquals("02", text(main, R.id.battery_hour_tv));
        assertEquals("05", text(main, R.id.battery_min_tv));
    }

    @Test
    public void problemCardShowsFixStatusAndRescansAfterTheCooldown() {
        MainActivity main = launch();
        assertEquals("2", text(main, R.id.problem_count_tv));
        assertEquals(app.getString(R.string.fix_problem), text(main, R.id.fix_tv));
        assertEquals(app.getString(R.string.battery_drain_problems), text(main, R.id.fix_tip_tv));

        // An empty list only counts once a battery broadcast makes the fragment refresh, which is
        // when the status becomes 2.
        CleanDataManager.getInstance().setNeedFixApps(new ArrayList<>());
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("no apps left: status 2", 2, CleanDataManager.statusType);
        assertProblemsFixed(main);

        // A fix time of now keeps the card in its fixed state through the next refresh.
        App.prefs.editor.putLong("sp_key_last_fix_time", System.currentTimeMillis()).apply();
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertProblemsFixed(main);

        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // A new third-party package is what the rescan will find.
        shadowOf(app.getPackageManager()).installPackage(other);
        // One second more than the cooldown ago, so the next refresh rescans; e.g. a return_result
        // of 300 gives 301000 ms.
        App.prefs.editor.putLong("sp_key_last_fix_time", System.currentTimeMillis() - 1000
                - util.StringUtils.getInterval(CleanDataManager.appConfig, 1000)).apply();
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("cooldown over: rescanned", 1, CleanDataManager.statusType);
        assertEquals("the app's own package left out", Arrays.asList("com.example.other"),
                CleanDataManager.getInstance().getNeedFixApps());
        assertEquals(String.valueOf(CleanDataManager.getInstance().getNeedFixApps().size()),
                text(main, R.id.problem_count_tv));
        assertEquals(app.getString(R.string.fix_problem), text(main, R.id.fix_tv));
    }

    @Test
    public void firstRunGuideTapStoresTheFlagAndStartsTheRepairScan() {
        MainActivity main = launch();
        View guide = main.findViewById(R.id.guide_ll);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        // One tap hides the guide, stores sp_key_guide_init and starts the repair scan, type 1.
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(App.prefs.preferences.getBoolean("sp_key_guide_init", false));
        assertEquals(1, startedScanType());

        main.finish();
        // A fresh MainActivity reads the stored flag and keeps the guide hidden.
        assertEquals(View.GONE, launch().findViewById(R.id.guide_ll).getVisibility());
    }

    @Test
    public void cardsStartTheirScanWhenDueAndTheCooldownScanOtherwise() {
        Screens.assertCardsStartTheirScanWhenDueAndTheCooldownScanOtherwise(launch());
    }

    // ---- helpers ----

    /** The system's sticky battery broadcast, as the BatteryMonitor receiver gets it. */
    private void battery(int level, int status) {
        // Sticky, so the fragment's receiver gets the level even when it registers after the
        // broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        Screens.idle(100);
    }

    private void assertUsageTime(MainActivity main, String hour, int minMinutes, int maxMinutes) {
        assertEquals(app.getString(R.string.expected_usage_time), text(main, R.id.battery_tip_tv));
        assertEquals(hour, text(main, R.id.battery_hour_tv));
        int minutes = Integer.parseInt(text(main, R.id.battery_min_tv));
        assertTrue(minutes + " minutes", minutes >= minMinutes && minutes <= maxMinutes);
        // Minutes are zero-padded to two digits, e.g. 5 shows as "05".
        assertEquals(2, text(main, R.id.battery_min_tv).length());
    }

    private void assertProblemsFixed(MainActivity main) {
        assertEquals("", text(main, R.id.problem_count_tv));
        assertEquals(app.getString(R.string.problems_fixed), text(main, R.id.fix_tip_tv));
        assertEquals(app.getString(R.string.improve), text(main, R.id.fix_tv));
    }

    private static MainActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("functionType", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.idle(200);
        assertTrue(main.batteryFragment instanceof BatteryFragment);
        return main;
    }
}
