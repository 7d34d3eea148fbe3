/*
 * Tests HomeActivity when it is launched directly: the battery panel, the feature cards, the
 * drawer, the first-run guide and the recommend dialog, the back prompt, and the functionType
 * extra that opens a feature. reset sets up a shared status that the tests expect to show two
 * problems, and clears logged events. The controller helper builds the activity with or without
 * functionType, and battery sends a sticky battery broadcast and idles. The SCAN and VALUE tables
 * give, for each functionType, the expected scanType and the value logged with its event.
 */
package com.yw.clean;

import static com.yw.clean.Screens.drawFrames;
import static com.yw.clean.Screens.events;
import static com.yw.clean.Screens.logged;
import static com.yw.clean.Screens.navigationButton;
import static com.yw.clean.Screens.nextStarted;
import static com.yw.clean.Screens.startedScanType;
import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.AboutActivity;
import com.yw.clean.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;

/** HomeActivity, the other home screen, started on its own. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Leaves two apps needing a fix, which the panel is expected to show as "2".
        Screens.statusOneWithTwoAppsToFix();
        events().clear();
    }

    @Test
    public void panelShowsLevelEstimateAndProblemsAndSwitchesOnPowerConnect() {
        // At level 15 the progress bar uses the low drawable. The estimate must fall between 51
        // and 60 minutes, counted from the separate hour and minute fields.
        battery(15);
        HomeActivity home = controller(-1).get();
        assertEquals("15", text(home, R.id.battery_count_tv));
        assertEquals(R.drawable.layer_list_progress_vertical_low,
                shadowOf(home.batteryProgress.getProgressDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.expected_usage_time), text(home, R.id.battery_tip_tv));
        int minutes = Integer.parseInt(text(home, R.id.battery_hour_tv)) * 60
                + Integer.parseInt(text(home, R.id.battery_min_tv));
        assertTrue(minutes + " min", minutes >= 51 && minutes <= 60); // 15 * 4 minus 0–9
        assertEquals("2", text(home, R.id.problem_count_tv));
        assertEquals(app.getString(R.string.battery_drain_problems), text(home, R.id.fix_tip_tv));

        // Once power is connected, the tip switches to the time until full. Here that is 7 ×
        // 60,000 ms, shown as "00" and "07".
        shadowOf(app.getSystemService(BatteryManager.class)).setChargeTimeRemaining(7 * 60_000);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Screens.idle(100);
        assertEquals(app.getString(R.string.expected_to_be_full), text(home, R.id.battery_tip_tv));
        assertEquals("00", text(home, R.id.battery_hour_tv));
        assertEquals("07", text(home, R.id.battery_min_tv));

        // With no apps to fix and level 50, the panel shows the middle drawable, the
        // problems-fixed tip and the improve button text.
        CleanDataManager.getInstance().setNeedFixApps(new ArrayList<>());
        battery(50);
        assertEquals(R.drawable.layer_list_progress_vertical_middle,
                shadowOf(home.batteryProgress.getProgressDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.problems_fixed), text(home, R.id.fix_tip_tv));
        assertEquals(app.getString(R.string.improve), text(home, R.id.fix_tv));
    }

    @Test
    public void cardsStartTheirScanWhenDueAndTheCooldownScanOtherwise() {
        // The card checks live in Screens so they can run against either home screen.
        Screens.assertCardsStartTheirScanWhenDueAndTheCooldownScanOtherwise(controller(-1).get());
    }

    @Test
    public void drawerOpensAndItsItemsOpenAboutRateAndShareOnceIn1500ms() {
        HomeActivity home = controller(-1).get();
        // The drawer animates open, so frames are drawn before isDrawerOpen is read.
        navigationButton(home.toolbar).performClick();
        drawFrames(home, 60);
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));

        home.navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.navigationView.getMenu().performIdentifierAction(R.id.menu_rate, 0);
        // Rate opens a review dialog and logs rate_us with no value.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok_review_bt) != null);
        assertTrue(logged("rate_us", null));

        home.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Share starts a chooser. The wrapped send intent's text ends with the store page for this
        // package.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith(" — https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // A second share straight after the first starts nothing, because of the 1500 ms guard.
        home.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertNull(nextStarted());
        home.lastShareTime -= 1600; // the guard reads the wall clock: as if 1.6 s went by
        home.navigationView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void firstRunShowsTheGuideAndLaterRunsTheRecommendDialog() {
        // On a first run no dialog appears and the guide is shown. Tapping the guide hides it,
        // stores sp_key_guide_init and starts scanType 1.
        HomeActivity home = controller(-1).get();
        assertNull(ShadowDialog.getLatestDialog());
        View guide = home.findViewById(R.id.guide_ll);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(App.prefs.preferences.getBoolean("sp_key_guide_init", false));
        assertEquals(1, startedScanType());

        home.finish();
        // On the second launch the guide flag is already set, so the recommend dialog appears and
        // logs subsequent_pop. Its OK button also starts scanType 1.
        controller(-1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_fix), text(dialog, R.id.tips_tv));
        assertTrue(logged("subsequent_pop", null));
        dialog.findViewById(R.id.ok_bt).performClick();
        assertEquals(1, startedScanType());

        ShadowDialog.reset();
        controller(3);
        // This call takes the started intent off the queue, so only the dialog check remains.
        startedScanType();
        assertNull("a launch with functionType gets no dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitPromptThenTheNextPressExits() {
        // The guide flag is set so that launch shows the recommend dialog. That dialog is
        // dismissed so that back is tested on its own.
        App.prefs.editor.putBoolean("sp_key_guide_init", true).apply();
        HomeActivity home = controller(-1).get();
        ShadowDialog.getLatestDialog().dismiss();
        // With statusType 2, the first back shows the exit prompt and keeps the activity. The
        // second back finishes the activity, stores 2 under sp_key_last_status and kills the
        // process.
        CleanDataManager.statusType = 2;
        home.onBackPressed();
        assertEquals(app.getString(R.string.dialog_quite_speed), text(ShadowDialog.getLatestDialog(), R.id.tips_tv));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(2, App.prefs.preferences.getInt("sp_key_last_status", -1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backWithNothingDueExitsAtOnce() {
        // With every feature just run, nothing is due, so back exits at once with no prompt.
        Screens.everyFeatureJustRun();
        CleanDataManager.statusType = 2;
        HomeActivity home = controller(-1).get();
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** functionType → scanType (index = functionType) and the value logged with its event. */
    private static final int[] SCAN = {0, 4, 6, 11, 13, 4, 13, 11, 6, 13, 4, 13, 6, 6};
    /**
     * For example, functionType 3 gives scanType 11 and the value "cool". Index 0 is unused,
     * because the loops run from 1 to 13.
     */
    private static final String[] VALUE = {null, "fast", "clean", "cool", "power", "fast", "app",
            "cool", "clean", "power", "Low", "found", "uninstall", "install"};

    @Test
    public void functionTypeAtLaunchAndInANewIntentStartsItsFeature() {
        // Types 5 and above forward functionType in the scan intent and log push_click. Lower
        // types log click_func. Each type also logs a second event whose name is the first event's
        // name followed by its value, such as click_func_cool.
        for (int type = 1; type <= 13; type++) {
            events().clear();
            HomeActivity home = controller(type).get();
            Intent scan = nextStarted();
            assertEquals("functionType " + type, SCAN[type], scan.getIntExtra("scanType", -1));
            assertEquals(type >= 5, scan.getIntExtra("functionType", -1) == type);
            assertTrue(logged(type >= 5 ? "push_click" : "click_func", VALUE[type]));
            assertTrue(logged((type >= 5 ? "push_click_" : "click_func_") + VALUE[type], null));
            // A launch that opens a feature never shows the guide.
            assertEquals(View.GONE, home.findViewById(R.id.guide_ll).getVisibility());
            home.finish();
        }
        ActivityController<HomeActivity> controller = controller(-1);
        // A new intent without functionType starts nothing. Later new intents on the same activity
        // must behave as the launch extras did.
        controller.newIntent(new Intent());
        assertNull(nextStarted());
        for (int type = 1; type <= 13; type++) {
            events().clear();
            controller.newIntent(new Intent(app, HomeActivity.class).putExtra("functionType", type));
            Intent scan = nextStarted();
            assertEquals("new intent " + type, SCAN[type], scan.getIntExtra("scanType", -1));
            assertEquals(type >= 5, scan.getIntExtra("functionType", -1) == type);
            assertTrue(logged(type >= 5 ? "push_click" : "click_func", VALUE[type]));
        }
    }

    // ---- helpers ----

    private void battery(int level) {
        // The scale is 100, so the level passed in is the percentage. The broadcast is sticky, so
        // receivers registered later also get it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Screens.idle(100);
    }

    /**
     * -1 means the intent has no functionType extra. setup takes the activity through create,
     * start and resume.
     */
    private static ActivityController<HomeActivity> controller(int functionType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        if (functionType != -1) {
            intent.putExtra("functionType", functionType);
        }
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }
}
