/*
 * Drives MainActivity through Robolectric to check its bottom-bar tabs and navigation drawer. It
 * also checks routing by the functionType extra, both on launch and on new intents. Further tests
 * cover the recommend dialog shown to returning users and on exit, and the all-files-access flow
 * that refreshes the clean tab's file lists. Every test starts from the state reset builds:
 * whatever Screens.statusOneWithTwoAppsToFix sets up, an empty event log and an external storage
 * directory. Activities come from controller and launch, which idle the looper briefly after
 * setup. Outcomes are read back through the next started intent, logged event names and the latest
 * dialog.
 */
package com.yw.clean;

import static com.yw.clean.Screens.drawFrames;
import static com.yw.clean.Screens.events;
import static com.yw.clean.Screens.logged;
import static com.yw.clean.Screens.navigationButton;
import static com.yw.clean.Screens.nextStarted;
import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.core.view.GravityCompat;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.AboutActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.ui.ftagment.BatteryFragment;
import com.yw.clean.ui.ftagment.CleanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Collections;

import app.clean.callback.PermissionRequestListener;

/** MainActivity: tabs, drawer, functionType routing, recommend dialog and exit, storage access. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void reset() {
        // Events are cleared after the state setup, so nothing logged while preparing that state
        // can satisfy a later logged check.
        Screens.statusOneWithTwoAppsToFix();
        events().clear();
        // Environment.isExternalStorageManager() needs an external dir under Robolectric.
        ShadowEnvironment.addExternalDir("external");
    }

    /**
     * Each tab click swaps the primary fragment and restyles the bars. The clean tab gets one
     * toolbar color, the clean_toolbar status color and dark status-bar font. The battery tab gets
     * another toolbar color, home_stadusbar and light font. The clean tab also logs dj_file, and
     * with the external dir from reset in place it shows no permission dialog.
     */
    @Test
    public void bottomBarSwitchesTabsRestylesBarsAndStoresTheShownFragment() {
        MainActivity main = launch(-1);
        assertTrue(main.batteryFragment instanceof BatteryFragment);
        assertSame(main.batteryFragment, MainActivity.getPrimaryFragment(main));

        main.findViewById(R.id.navigation_clean).performClick();
        Screens.idle(200);
        assertTrue(main.cleanFragment instanceof CleanFragment);
        assertSame(main.cleanFragment, MainActivity.getPrimaryFragment(main));
        assertEquals(0xFFF5F5F5, ((ColorDrawable) main.toolbar.getBackground()).getColor());
        assertEquals(R.color.clean_toolbar, main.statusBarColor);
        assertTrue(main.statusBarDarkFont);
        assertTrue(logged("dj_file"));
        assertNull("access is held: no permission dialog", ShadowDialog.getLatestDialog());

        main.findViewById(R.id.navigation_battery).performClick();
        Screens.idle(200);
        assertTrue(MainActivity.getPrimaryFragment(main) instanceof BatteryFragment);
        assertSame(MainActivity.getPrimaryFragment(main), main.batteryFragment);
        assertEquals(0xFF2683FF, ((ColorDrawable) main.toolbar.getBackground()).getColor());
        assertEquals(R.color.home_stadusbar, main.statusBarColor);
        assertFalse(main.statusBarDarkFont);
    }

    @Test
    public void drawerOpensAndItsItemsOpenAboutRateAndShareOnceIn1500ms() {
        MainActivity main = launch(-1);
        navigationButton(main.toolbar).performClick();
        // The drawer opens through an animation, so frames are drawn before isDrawerOpen is read.
        drawFrames(main, 60);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_rate, 0);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.ok_review_bt) != null);
        assertTrue(logged("rate_us"));

        // Share starts a chooser wrapping an ACTION_SEND intent whose text is the share_tips
        // string followed by a store link built from this package name.
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_tips)
                        + " — https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Only one intent was started by the first share, so a null here means the second tap
        // started nothing at all.
        assertNull("a second tap within 1.5 s opens nothing", nextStarted());
        main.lastShareTime -= 1600; // the guard reads the wall clock: as if 1.6 s went by
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    /** functionType → scanType of the started ScanActivity (index = functionType), and the event. */
    private static final int[] SCAN = {0, 4, 6, 11, 13, 4, 13, 11, 6, 13, 4, 13, 6, 6, 17, 19, 21, 23};
    /**
     * EVENT pairs with SCAN by index: functionType 7 starts scanType 11 and logs push_click_cool.
     * Index 0 is never read because the loops run from 1 to 17.
     */
    private static final String[] EVENT = {null, "click_func_fast", "click_func_clean",
            "click_func_cool", "click_func_power", "push_click_fast", "push_click_app",
            "push_click_cool", "push_click_clean", "push_click_power", "push_click_Low",
            "push_click_found", "push_click_uninstall", "push_click_install",
            "push_click_junk_files", "push_click_WhatsApp", "push_click_YouTube",
            "push_click_Facebook"};

    /**
     * Each type from 1 to 17 gets a fresh MainActivity, finished afterwards so launches stay
     * apart. Types 5 and above also pass functionType on to ScanActivity. Types 14 to 17 leave the
     * clean tab primary instead of the battery tab. The last launch with -1 proves that nothing is
     * started, even after a full second of idle.
     */
    @Test
    public void launchWithFunctionTypeStartsItsFeature() {
        for (int type = 1; type <= 17; type++) {
            events().clear();
            MainActivity main = launch(type);
            Screens.idle(200);
            Intent scan = nextStarted();
            assertEquals("functionType " + type, ScanActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals("functionType " + type, SCAN[type], scan.getIntExtra("scanType", -1));
            assertTrue("functionType " + type, logged(EVENT[type]));
            assertEquals(type >= 5, scan.getIntExtra("functionType", -1) == type);
            assertEquals(type >= 14 ? CleanFragment.class : BatteryFragment.class,
                    MainActivity.getPrimaryFragment(main).getClass());
            main.finish();
        }
        launch(-1);
        Screens.idle(1000);
        assertNull("no functionType starts nothing", nextStarted());
    }

    /**
     * Same routing, but through onNewIntent on a single activity. An intent without functionType
     * starts nothing. Each routed intent starts exactly one activity.
     */
    @Test
    public void newIntentWithFunctionTypeStartsItsFeature() {
        ActivityController<MainActivity> controller = controller(-1);
        MainActivity main = controller.get();
        Screens.idle(200);
        controller.newIntent(new Intent().putExtra("ignored", 1));
        Screens.idle(300);
        assertNull(nextStarted());
        for (int type = 1; type <= 17; type++) {
            events().clear();
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("functionType", type));
            Screens.idle(300);
            Intent scan = nextStarted();
            assertEquals("functionType " + type, SCAN[type], scan.getIntExtra("scanType", -1));
            assertTrue("functionType " + type, logged(EVENT[type]));
            assertEquals(type >= 5, scan.getIntExtra("functionType", -1) == type);
            assertNull(nextStarted());
        }
        // The last types of the loop (14 to 17) left the clean tab primary, and type 7 still
        // starts its battery scan, scanType 11, from there.
        assertTrue(MainActivity.getPrimaryFragment(main) instanceof CleanFragment);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("functionType", 7));
        Screens.idle(300);
        assertEquals("battery feature from the clean tab", 11, nextStarted().getIntExtra("scanType", -1));
    }

    /**
     * With sp_key_init set, the splash goes straight on to MainActivity carrying the
     * notification's functionType 7. MainActivity then starts scanType 11, keeps functionType 7 on
     * the intent because 7 is at least 5, and logs push_click_cool.
     */
    @Test
    public void notificationStartRoutesItsFunctionTypeFromTheSplash() {
        App.prefs.editor.putBoolean("sp_key_init", true).apply();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("functionType", 7);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        MainActivity main = (MainActivity) Screens.next(splash, 5000);
        Screens.idle(300);
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(11, scan.getIntExtra("scanType", -1));
        assertEquals(7, scan.getIntExtra("functionType", -1));
        assertTrue(logged("push_click_cool"));
        assertTrue(MainActivity.getPrimaryFragment(main) instanceof BatteryFragment);
    }

    /**
     * Setting both sp_key_init and sp_key_guide_init marks a returning user. The dialog appears
     * only after 600 ms of looper time and shows the fix text, since an app needs fixing. Its
     * ok_bt dismisses it and starts scanType 1.
     */
    @Test
    public void returningUserGetsTheRecommendDialogWhoseButtonStartsTheFeature() {
        Screens.installApp("com.example.other", "Other"); // an app to fix
        App.prefs.editor.putBoolean("sp_key_init", true).putBoolean("sp_key_guide_init", true).apply();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = (MainActivity) Screens.next(splash, 5000);
        assertNull("shown 600 ms after start", ShadowDialog.getLatestDialog());
        Screens.idle(600);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.dialog_fix), text(dialog, R.id.tips_tv));
        assertEquals(main.getString(R.string.fix_problem), text(dialog, R.id.ok_bt));
        assertTrue(logged("subsequent_pop"));

        dialog.findViewById(R.id.ok_bt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, nextStarted().getIntExtra("scanType", -1));
    }

    /**
     * On a first run the guide is shown, not the recommend dialog. After guide init is set, a
     * launch that carries functionType 3 still shows no dialog.
     */
    @Test
    public void recommendDialogOnlyForAReturningUserWithoutFunctionType() {
        launch(-1);
        Screens.idle(1000);
        assertNull("first run: the guide instead", ShadowDialog.getLatestDialog());

        App.prefs.editor.putBoolean("sp_key_guide_init", true).apply();
        launch(3);
        Screens.idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * With statusType 2 no fix is due, so showExitDialog(true) offers the first feature whose
     * last-run key is still unset. Each pass clicks through, then stamps that key with the current
     * time, moving the pick along speed, clean, cpu and ultra, which start scanTypes 4, 6, 11 and
     * 13. Once all four are stamped it returns false and shows nothing.
     */
    @Test
    public void recommendDialogPicksTheFirstDueInOrderFixSpeedCleanCpuUltra() {
        MainActivity main = launch(-1);
        CleanDataManager.statusType = 2;
        String[] keys = {"sp_key_last_speed_time", "sp_key_last_clean_time", "sp_key_last_cpu_time",
                "sp_key_last_urtal_time"};
        int[] texts = {R.string.dialog_quite_speed, R.string.dialog_quite_clean,
                R.string.dialog_quite_cpu, R.string.dialog_quite_ultra};
        int[] buttons = {R.string.speed_up, R.string.clean_up, R.string.cpu_cool, R.string.ultra_power_saving};
        int[] scanTypes = {4, 6, 11, 13};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(main.showExitDialog(true));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.getString(texts[i]), text(dialog, R.id.tips_tv));
            assertEquals(main.getString(buttons[i]), text(dialog, R.id.ok_bt));
            dialog.findViewById(R.id.ok_bt).performClick();
            assertEquals(scanTypes[i], nextStarted().getIntExtra("scanType", -1));
            App.prefs.editor.putLong(keys[i], System.currentTimeMillis()).apply();
        }
        // Clearing the latest dialog makes the null check below about this final call alone.
        ShadowDialog.reset();
        assertFalse(main.showExitDialog(true));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The first back press shows the quite_fix prompt and leaves the screen open. The second
     * finishes MainActivity and every other open activity, here an AboutActivity. It also stores
     * the current statusType, 1, under sp_key_last_status.
     */
    @Test
    public void backShowsTheExitPromptThenTheNextPressStoresStatusAndClosesEveryActivity() {
        MainActivity main = launch(-1);
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.quite_fix), text(dialog, R.id.tips_tv));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertEquals(1, App.prefs.preferences.getInt("sp_key_last_status", -1));
    }

    /**
     * With every feature just run and statusType 2 nothing is due, so back skips the prompt, exits
     * at once and stores 2.
     */
    @Test
    public void backWithNothingDueExitsAtOnce() {
        Screens.everyFeatureJustRun();
        CleanDataManager.statusType = 2;
        MainActivity main = launch(-1);
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
        assertEquals(2, App.prefs.preferences.getInt("sp_key_last_status", -1));
    }

    /**
     * App ops mark all-files access as errored, so the clean tab asks for it. btn_no only
     * dismisses. Leaving the tab and coming back asks again, and btn_yes starts this package's
     * all-files-access settings screen for result with request code 10001. An OK result from that
     * screen must refresh the file rows.
     */
    @Test
    public void cleanTabWithoutAllFilesAccessAsksAndItsResultRefreshesTheFileLists() throws Exception {
        MainActivity main = launch(-1);
        denyAllFilesAccess(main);
        main.findViewById(R.id.navigation_clean).performClick();
        Screens.idle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertNull(nextStarted());

        main.findViewById(R.id.navigation_battery).performClick();
        main.findViewById(R.id.navigation_clean).performClick();
        Screens.idle(300);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_yes).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10001, asked.requestCode);
        Intent settings = asked.intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        assertRefreshes(main, () -> shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null));
    }

    /**
     * A result for request code 200 refreshes the file rows, and so does a granted legacy
     * permission. A denial with the flag false shows nothing. A denial with the flag true shows a
     * dialog whose yes button opens this app's details settings for result, again with request
     * code 200.
     */
    @Test
    public void settingsResult200AndTheLegacyPermissionAnswersRefreshOrAskAgain() throws Exception {
        MainActivity main = launch(-1);
        assertRefreshes(main, () -> main.onActivityResult(200, Activity.RESULT_OK, null));

        PermissionRequestListener listener = new PermissionRequestListener(main);
        assertRefreshes(main, () -> listener.onGranted(Collections.singletonList("w"), true));

        listener.onDenied(Collections.singletonList("w"), false);
        assertNull("denied once: no dialog", ShadowDialog.getLatestDialog());
        listener.onDenied(Collections.singletonList("w"), true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, asked.requestCode);
        Intent details = asked.intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + main.getPackageName(), details.getDataString());
    }

    // ---- helpers ----

    private static int apkSize = 5 << 20;

    /** Puts one APK into the media store, runs the action, and checks the APK row shows it. */
    private static void assertRefreshes(MainActivity main, Runnable action) throws Exception {
        apkSize += 3 << 20; // a size no earlier refresh has shown
        File apk = Screens.write(new File(main.getCacheDir(), "app.apk"), apkSize);
        // install empties both tables before the APK is added, so it is the only file listed and
        // getApkBeans().get(0) is this one.
        MediaStoreProvider.install();
        MediaStoreProvider.files.add(apk);
        // For example, the first call raises apkSize from 5 MiB to 8 MiB and the next to 11 MiB,
        // so each expected string differs from what the row showed before.
        String expected = app.lifecycle.SizeFormatter.formatBytes(apkSize);
        // Checking that the row differs first proves the action, and not an earlier refresh,
        // produced the new size.
        assertFalse(expected.equals(apkRow(main)));
        action.run();
        Screens.idle(100);
        assertEquals(expected, apkRow(main));
        assertEquals(apk.getPath(), CleanDataManager.getInstance().getApkBeans().get(0).getAbsolutePath());
    }

    /**
     * Finds the item titled with the APK_files string and returns its number text, or null when no
     * such item exists.
     */
    private static String apkRow(MainActivity main) {
        for (CleanItemBean item : CleanDataManager.getInstance().getItemBeans()) {
            if (main.getString(R.string.APK_files).equals(item.getTitle())) {
                return item.getNumber();
            }
        }
        return null;
    }

    /**
     * Setting MODE_ERRORED for MANAGE_EXTERNAL_STORAGE on this app's uid and package makes the
     * all-files-access check fail.
     */
    private static void denyAllFilesAccess(Activity activity) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.getApplicationInfo().uid,
                activity.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /**
     * Tests pass -1 to mean no functionType. setup runs the activity through resume, and the short
     * idle lets posted startup work run before the test looks.
     */
    private static ActivityController<MainActivity> controller(int functionType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("functionType", functionType);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Screens.idle(100);
        return controller;
    }

    private static MainActivity launch(int functionType) {
        return controller(functionType).get();
    }
}
