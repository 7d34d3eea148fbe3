/*
 * Robolectric tests of the clean flow for the junk and per-app categories. A card on the clean tab
 * starts a scan, and the scan leads to a result list of parts with checkboxes. The clean button
 * then leads to BoostCleanActivity, which reports the size cleaned. Expected values are read from
 * the part lists held by the CleanDataManager singleton, so each assertion compares the screen
 * with the same data it renders. Each test gets its own temporary external directory, and the
 * static App.cleanedMb total is zeroed before it.
 */
package com.yw.clean;

import static com.yw.clean.Screens.openCleanTab;
import static com.yw.clean.Screens.row;
import static com.yw.clean.Screens.text;
import static com.yw.clean.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanFile;
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanResultActivity;
import com.yw.clean.ui.ftagment.CleanFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.lifecycle.SizeFormatter;

/** Junk and the app categories (WhatsApp, YouTube, Facebook): their parts, the clean and its result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1560dp")
public class CleanFilesTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so files from one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Registers a folder inside the temporary one as external storage, so the app's storage
        // lookups land in this test's folder.
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        // The cleaned total is a static field, so it is reset here; otherwise the "Cleaned …" text
        // on the boost screen could include an earlier test's clean.
        App.cleanedMb = 0;
    }

    @Test
    public void junkCleanOfTheCheckedPartsReportsTheirSizeAndTheCardMovesToTheCleaned() throws Exception {
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        // Clicking the Junk Files card's button starts the scan. Pausing and stopping main puts it
        // in the background, so the later restart().resume() runs the path that rebuilds the tab's
        // cards.
        row(clean.itemRecyclerView, R.id.item_title, "Junk Files").findViewById(R.id.item_btn).performClick();
        main.pause().stop();

        // Opens the intent that main started and follows it past the scan to the result screen.
        Activity result = Screens.nextAfterScan(Screens.open(shadowOf(main.get()).getNextStartedActivity()));
        List<CleanFile> parts = CleanDataManager.getInstance().getJunkFiles();
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        // The header must show the sum of every junk part's size, formatted by the manager's own
        // formatToString, because every part starts checked.
        double total = 0;
        for (CleanFile part : parts) {
            total += part.getSize();
        }
        assertEquals(CleanDataManager.getInstance().formatToString(total), text(result, R.id.tv_score));
        // There are four junk parts, and each one has a row that starts checked, as does cb_all.
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(parts.get(i).getName(), text(rows.getChildAt(i), R.id.clean_file_name));
            assertEquals(SizeFormatter.formatSize(parts.get(i).getSize()), text(rows.getChildAt(i), R.id.file_size_tv));
            assertTrue(((CheckBox) rows.getChildAt(i).findViewById(R.id.cb)).isChecked());
        }
        assertTrue(((CheckBox) result.findViewById(R.id.cb_all)).isChecked());

        // Unchecking the second part lowers the header by that part's size. The header is split
        // between tv_score and bfh_tv, so the two texts are joined before they are compared with
        // SizeFormatter's single string.
        rows.getChildAt(1).findViewById(R.id.cb).performClick();
        String cleaned = SizeFormatter.formatSize(total - parts.get(1).getSize());
        assertEquals(cleaned, text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        result.findViewById(R.id.bt_boost).performClick();

        // The boost screen must name the same reduced size, which shows that only the parts still
        // checked were counted.
        Activity boost = Screens.nextAfterScan(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertTrue(boost instanceof BoostCleanActivity);
        assertEquals("Cleaned " + cleaned, text(boost, R.id.free_count_tv));
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        // After returning, Junk Files heads the cleaned list and is gone from the cards still to
        // clean.
        assertEquals("Junk Files", texts(clean.cleanedItemRecyclerView, R.id.title_tv).get(0));
        assertFalse(texts(clean.itemRecyclerView, R.id.item_title).contains("Junk Files"));
    }

    /** On a small screen, where not every part's row is shown. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void junkSelectAllUnchecksAndChecksEveryPart() {
        ActivityController<MainActivity> main = openCleanTab();
        // Opens the result screen directly with result_type 5, without a scan, so its rows come
        // from whatever parts the manager already holds.
        Activity result = Screens.open(new Intent(main.get(), ScanResultActivity.class).putExtra("result_type", 5));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        String total = text(result, R.id.tv_score);

        // On this short screen only the bound children exist, so the loop checks just the rows
        // that were laid out. Idling lets the posted list update run first.
        result.findViewById(R.id.cb_all).performClick();
        Screens.idle(100);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(((CheckBox) rows.getChildAt(i).findViewById(R.id.cb)).isChecked());
        }
        // The header is parsed as a double, so the check passes whichever zero form is shown.
        assertEquals(0, Double.parseDouble(text(result, R.id.tv_score)), 0);

        result.findViewById(R.id.cb_all).performClick();
        Screens.idle(100);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(((CheckBox) rows.getChildAt(i).findViewById(R.id.cb)).isChecked());
        }
        // The second click must restore the exact original header text, not just a nearby value.
        assertEquals(total, text(result, R.id.tv_score));
    }

    @Test
    public void appCleanWithNothingCheckedAsksToSelectAFile() {
        ActivityController<MainActivity> main = openCleanTab();
        double[] sizes = {0.1, 0.1, 0.1, 1.1}; // unchecked one by one, these leave -2.2E-16
        // The sizes are set on the first four Facebook beans before the result opens, so the rows
        // are built from them.
        for (int i = 0; i < sizes.length; i++) {
            CleanDataManager.getInstance().getFacebookBeans().get(i).setSize(sizes[i]);
        }
        Activity result = Screens.open(new Intent(main.get(), ScanResultActivity.class).putExtra("result_type", 8));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        // cb_all is hidden for this result, so parts can only be unchecked one at a time.
        assertEquals(View.GONE, result.findViewById(R.id.cb_all).getVisibility());

        // Every single uncheck, including the last one that leaves only the tiny residue, must
        // change the header text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            String before = text(result, R.id.tv_score) + text(result, R.id.bfh_tv);
            rows.getChildAt(i).findViewById(R.id.cb).performClick();
            assertFalse(before.equals(text(result, R.id.tv_score) + text(result, R.id.bfh_tv)));
        }
        // Once every part is unchecked, the header reads "0.0" rather than the negative residue.
        assertEquals("0.0", text(result, R.id.tv_score));
        // With nothing checked, the clean shows a toast, starts no activity and leaves the result
        // screen open.
        result.findViewById(R.id.bt_boost).performClick();

        assertEquals("Please select at least one file", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertFalse(result.isFinishing());
    }
}
