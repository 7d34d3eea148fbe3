/*
 * Opens each battery-feature screen directly, with the one int extra its previous screen would
 * send, and checks the rules behind it. These cover the fix list's checkboxes and count, the
 * refusal when nothing is checked, how the clean selection sets the cleaned size, which cards
 * BoostActivity offers, and the stop and exit dialogs. setUp installs apps, zeroes the cleaned
 * counters, clears the notification flag, rescans the apps to fix and clears events, so every test
 * starts from the same fix list. The small helpers open a screen and idle, fetch the next started
 * intent, find a row's checkbox and press a dialog button.
 */
package com.yw.clean;

import static com.yw.clean.Screens.eventNames;
import static com.yw.clean.Screens.events;
import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.BoostActivity;
import com.yw.clean.ui.CleanScanResultActivity;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.ScanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.clean.callback.ScanResultRunnable;
import config.AppConfig;

/**
 * The rules the battery features rest on, each from the intent the previous screen sends: the
 * fix selection, the clean selection, BoostActivity's cards, and the stop/exit dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ScanRulesAndDialogsTest {

    @Before
    public void setUp() {
        BatteryFeatureFlowsTest.installApps();
        App.cleanedAppCount = 0;
        App.cleanedMb = 0;
        AppConfig.isFromNotification = false;
        CleanDataManager.getInstance().scanFixPackage();
        events().clear();
    }

    /**
     * The 500 ms idle lets posted work such as binding the lists finish before the test reads
     * them.
     */
    private static <T extends Activity> T open(Class<T> type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.idle(500);
        return activity;
    }

    /**
     * Idles briefly first, because starts may be posted. Returns null when nothing was started.
     */
    private static Intent started(Activity from) {
        Screens.idle(100);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Only rows currently laid out are children, so the row index counts from the first visible
     * row.
     */
    private static CheckBox rowBox(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.cb);
    }

    /**
     * Asserts the dialog closes on the click, so every button used with this helper must dismiss
     * it.
     */
    private static void clickDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * With n apps, clicking row 0 shows (n-1)/n. The select-all box then clears every box to 0/n,
     * for example 0/3 with three apps. Cleaning with none checked shows select_app_tips, does not
     * finish and starts nothing.
     */
    @Test
    public void fixSelectionCountFollowsTheRowsAndTheBoxAndNoneCheckedIsRefused() {
        ScanResultActivity result = open(ScanResultActivity.class, "result_type", 1);
        int n = result.fixApps.size();
        assertTrue(n > 1);

        rowBox(result.recyclerView, 0).performClick();
        assertEquals((n - 1) + "/" + n, result.selectAllBox.getText().toString());
        result.selectAllBox.performClick();
        assertEquals("0/" + n, result.selectAllBox.getText().toString());

        result.cleanButton.performClick();
        assertEquals(result.getString(R.string.select_app_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
        assertNull(started(result));

        result.selectAllBox.performClick();
        assertEquals(n + "/" + n, result.selectAllBox.getText().toString());

        // The rows were bound again above: the first app's removal slides the row that shows it.
        Screens.idle(100);
        View first = result.recyclerView.getChildAt(0);
        new ScanResultRunnable(result, 2).run();
        Screens.idle(200);
        assertTrue(first.getTranslationX() > 0);
        // After the slide has run its course the row is gone, leaving n - 1 children.
        Screens.idle(1000);
        assertEquals(n - 1, result.recyclerView.getChildCount());
    }

    /**
     * 24 apps do not all fit on screen, so row 0's view is reused while scrolling. Its unchecked
     * state must come back from the data, giving 23/24.
     */
    @Test
    public void anUncheckedAppStaysUncheckedAfterScrollingThroughALongList() {
        List<String> many = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            many.add("com.test.app" + i);
        }
        CleanDataManager.getInstance().setNeedFixApps(many);
        ScanResultActivity result = open(ScanResultActivity.class, "result_type", 1);
        rowBox(result.recyclerView, 0).performClick();

        result.recyclerView.scrollToPosition(23);
        Screens.idle(200);
        result.recyclerView.scrollToPosition(0);
        Screens.idle(200);
        assertFalse(result.fixApps.get(0).isCheck());
        assertFalse(rowBox(result.recyclerView, 0).isChecked());
        assertEquals("23/24", result.selectAllBox.getText().toString());
    }

    /**
     * Unchecking the first app keeps it. The others are removed, so the fix list holds only that
     * app, statusType stays 1 and no fix time is stored. BoostActivity then reports before.size()
     * - 1 freed apps.
     */
    @Test
    public void fixingSomeAppsRemovesOnlyThoseAndKeepsTheProblemStatus() {
        List<String> before = new ArrayList<>(CleanDataManager.getInstance().getNeedFixApps());
        ScanResultActivity result = open(ScanResultActivity.class, "result_type", 1);
        String kept = result.fixApps.get(0).getPackageName();
        rowBox(result.recyclerView, 0).performClick();

        result.cleanButton.performClick();
        Intent next = started(result);
        assertEquals(2, next.getIntExtra("scanType", -1));
        assertEquals(List.of(kept), CleanDataManager.getInstance().getNeedFixApps());
        assertEquals(1, CleanDataManager.statusType);
        assertEquals(0, App.prefs.preferences.getLong("sp_key_last_fix_time", 0));

        BoostActivity boost = open(BoostActivity.class, "boost_type", 1);
        assertEquals("Freed " + (before.size() - 1) + " apps", text(boost, R.id.free_count_tv));
    }

    /**
     * Clicking rows 0 to 2 leaves no junk checked, so cleaning is refused with select_file_tips.
     * Checking row 1 again lets it go on to scanType 7 and sets App.cleanedMb to that row's size.
     */
    @Test
    public void cleanWithNoJunkCheckedIsRefusedAndOneCheckedCleansItsSize() {
        CleanScanResultActivity result = open(CleanScanResultActivity.class, "functionType", -1);
        RecyclerView list = result.resultList;
        for (int row = 0; row < 3; row++) {
            rowBox(list, row).performClick();
        }
        result.cleanButton.performClick();
        assertEquals(result.getString(R.string.select_file_tips), ShadowToast.getTextOfLatestToast());
        assertNull(started(result));

        rowBox(list, 1).performClick();
        result.cleanButton.performClick();
        assertEquals(7, started(result).getIntExtra("scanType", -1));
        assertEquals(result.cleanFiles.get(1).getSize(), App.cleanedMb, 0.001);
    }

    /**
     * Titles of the laid-out cards in order; a child without title_tv is the ad card.
     */
    private static List<String> cards(BoostActivity boost) {
        RecyclerView list = boost.recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_tv);
            titles.add(title == null ? "ad" : title.getText().toString());
        }
        return titles;
    }

    /**
     * The ad card is always second. Stamping a feature's last-run time with now drops its card
     * from later results, as speed and then cpu show.
     */
    @Test
    public void boostResultOffersTheOtherFeaturesWithTheAdSecondLeavingOutCooldowns() {
        assertEquals(List.of("Speed Up", "ad", "Clean Up", "CPU Cooler", "Ultra Power Saving"),
                cards(open(BoostActivity.class, "boost_type", 1)));

        App.prefs.editor.putLong("sp_key_last_speed_time", System.currentTimeMillis()).apply();
        assertEquals(List.of("CPU Cooler", "ad", "Ultra Power Saving"),
                cards(open(BoostActivity.class, "boost_type", 4)));
        App.prefs.editor.putLong("sp_key_last_cpu_time", System.currentTimeMillis()).apply();
        assertEquals(List.of("Ultra Power Saving", "ad"), cards(open(BoostActivity.class, "boost_type", 10)));
    }

    /**
     * Clicking a card starts its feature and finishes BoostActivity. Card 3 after boost_type 8
     * starts scanType 15 because the cpu time was stamped just before the click.
     */
    @Test
    public void boostCardStartsItsFeatureOrItsCooldownScreenAndClosesTheResult() {
        BoostActivity boost = open(BoostActivity.class, "boost_type", 2);
        boost.recyclerView.getChildAt(0).findViewById(R.id.click_tv).performClick();
        assertEquals(4, started(boost).getIntExtra("scanType", -1));
        assertTrue(boost.isFinishing());

        boost = open(BoostActivity.class, "boost_type", 8);
        App.prefs.editor.putLong("sp_key_last_cpu_time", System.currentTimeMillis()).apply();
        boost.recyclerView.getChildAt(3).findViewById(R.id.click_tv).performClick();
        assertEquals(15, started(boost).getIntExtra("scanType", -1));
        assertTrue(boost.isFinishing());
    }

    /**
     * Cancel on the stop dialog lets the scan carry on until it starts BoostActivity with
     * boost_type 8. The toolbar's navigation button raises the same dialog, and OK finishes the
     * scan, so nothing is started even after 4 s.
     */
    @Test
    public void scanStopDialogCancelKeepsScanningAndOkStopsIt() {
        ScanActivity scan = open(ScanActivity.class, "scanType", 8);
        scan.onBackPressed();
        clickDialog(R.id.bt_cancel);
        Screens.idle(3000);
        assertEquals(8, started(scan).getIntExtra("boost_type", -1));

        scan = open(ScanActivity.class, "scanType", 8);
        // The navigation button has no id here, so it is found as the toolbar's ImageButton child.
        for (int i = 0; i < scan.toolbar.getChildCount(); i++) {
            if (scan.toolbar.getChildAt(i) instanceof ImageButton) {
                scan.toolbar.getChildAt(i).performClick();
            }
        }
        clickDialog(R.id.bt_ok);
        assertTrue(scan.isFinishing());
        Screens.idle(4000);
        assertNull(started(scan));
    }

    /**
     * Cancel keeps the result screen and OK closes it. With isFromNotification set, leaving the
     * clean result also logs both ad request events and starts no other screen.
     */
    @Test
    public void resultExitDialogsCloseTheScreensAndTheCleanOneLogsTheReturn() {
        ScanResultActivity result = open(ScanResultActivity.class, "result_type", 2);
        result.onBackPressed();
        clickDialog(R.id.bt_cancel);
        assertFalse(result.isFinishing());
        result.onBackPressed();
        clickDialog(R.id.bt_ok);
        assertTrue(result.isFinishing());

        AppConfig.isFromNotification = true;
        CleanScanResultActivity clean = open(CleanScanResultActivity.class, "functionType", -1);
        clean.onBackPressed();
        clickDialog(R.id.bt_ok);
        assertTrue(clean.isFinishing());
        assertTrue(eventNames().containsAll(List.of("Twtz_interstitial_ad_req", "return_ad_req")));
        assertNull(started(clean));
    }
}
