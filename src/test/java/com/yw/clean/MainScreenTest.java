package com.yw.clean;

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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.clean.callback.PermissionRequestListener;
import app.lifecycle.AnalyticsUtils;
import config.AppConfig;

/** MainActivity: tabs, drawer, functionType routing, recommend dialog and exit, storage access. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void reset() {
        AppConfig.isFromNotification = false;
        CleanDataManager.getInstance();
        CleanDataManager.statusType = 1;
        CleanDataManager.getInstance().setNeedFixApps(new ArrayList<>(Arrays.asList("a.b", "c.d")));
        events().clear();
        // Environment.isExternalStorageManager() needs an external dir under Robolectric.
        ShadowEnvironment.addExternalDir("external");
    }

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
        drawFrames(main, 60);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_rate, 0);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.ok_review_bt) != null);
        assertTrue(logged("rate_us"));

        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_tips)
                        + " — https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertNull("a second tap within 1.5 s opens nothing", nextStarted());
        main.lastShareTime -= 1600; // the guard reads the wall clock: as if 1.6 s went by
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    /** functionType → scanType of the started ScanActivity (index = functionType), and the event. */
    private static final int[] SCAN = {0, 4, 6, 11, 13, 4, 13, 11, 6, 13, 4, 13, 6, 6, 17, 19, 21, 23};
    private static final String[] EVENT = {null, "click_func_fast", "click_func_clean",
            "click_func_cool", "click_func_power", "push_click_fast", "push_click_app",
            "push_click_cool", "push_click_clean", "push_click_power", "push_click_Low",
            "push_click_found", "push_click_uninstall", "push_click_install",
            "push_click_junk_files", "push_click_WhatsApp", "push_click_YouTube",
            "push_click_Facebook"};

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
        assertTrue(MainActivity.getPrimaryFragment(main) instanceof CleanFragment);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("functionType", 7));
        Screens.idle(300);
        assertEquals("battery feature from the clean tab", 11, nextStarted().getIntExtra("scanType", -1));
    }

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

    @Test
    public void returningUserGetsTheRecommendDialogWhoseButtonStartsTheFeature() {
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
        ShadowDialog.reset();
        assertFalse(main.showExitDialog(true));
        assertNull(ShadowDialog.getLatestDialog());
    }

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

    @Test
    public void backWithNothingDueExitsAtOnce() {
        long now = System.currentTimeMillis();
        for (String key : new String[]{"sp_key_last_fix_time", "sp_key_last_speed_time",
                "sp_key_last_clean_time", "sp_key_last_cpu_time", "sp_key_last_urtal_time"}) {
            App.prefs.editor.putLong(key, now).apply();
        }
        CleanDataManager.statusType = 2;
        MainActivity main = launch(-1);
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
        assertEquals(2, App.prefs.preferences.getInt("sp_key_last_status", -1));
    }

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

    /** Puts one APK into the media store, runs the action, and checks the APK row shows it. */
    private static void assertRefreshes(MainActivity main, Runnable action) throws Exception {
        File apk = new File(main.getCacheDir(), "app.apk");
        new FileOutputStream(apk).close();
        FakeMediaStore.path = apk.getPath();
        FakeMediaStore.size += 3 << 20; // a size no earlier refresh has shown
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        String expected = app.lifecycle.SizeFormatter.formatBytes(FakeMediaStore.size);
        assertFalse(expected.equals(apkRow(main)));
        action.run();
        Screens.idle(100);
        assertEquals(expected, apkRow(main));
        assertEquals(apk.getPath(), CleanDataManager.getInstance().getApkBeans().get(0).getAbsolutePath());
    }

    private static String apkRow(MainActivity main) {
        for (CleanItemBean item : CleanDataManager.getInstance().getItemBeans()) {
            if (main.getString(R.string.APK_files).equals(item.getTitle())) {
                return item.getNumber();
            }
        }
        return null;
    }

    /** MediaStore stand-in: one file row under content://media/external/file. */
    public static class FakeMediaStore extends ContentProvider {
        static String path;
        static long size = 5 << 20;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "_display_name", "_size"};
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.getPath().endsWith("/file")) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals("_data") ? path : columns[i].equals("_display_name")
                            ? "app.apk" : columns[i].equals("_size") ? (Object) size : (Object) 0;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void denyAllFilesAccess(Activity activity) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.getApplicationInfo().uid,
                activity.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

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

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static java.util.List<FirebaseAnalytics.Event> events() {
        return AnalyticsUtils.INSTANCE.getAnalytics().events;
    }

    private static boolean logged(String name) {
        for (FirebaseAnalytics.Event event : new ArrayList<>(events())) {
            if (event.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Robolectric shows no window, so nothing draws; draws the screen as frames would. */
    static void drawFrames(Activity activity, int frames) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            Screens.idle(16);
            root.draw(new Canvas(bitmap));
        }
    }

    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
