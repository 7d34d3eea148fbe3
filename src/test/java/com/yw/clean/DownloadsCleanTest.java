/*
 * Tests the Downloads category against real files in a temporary Downloads folder: the sizes on
 * the card and in the result rows, unchecking, and deleting the checked files. setUp points the
 * app's download path at that folder and zeroes App.cleanedBytes, and tearDown puts the earlier
 * path back. Sizes are written with Screens.write and are shown in 1024-byte units.
 */
package com.yw.clean;

import static com.yw.clean.Screens.openCleanTab;
import static com.yw.clean.Screens.row;
import static com.yw.clean.Screens.text;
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
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanResultActivity;
import com.yw.clean.ui.ftagment.CleanFragment;

import org.junit.After;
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

import java.io.File;

/** The Downloads category: the real files of the Downloads folder, and deleting the checked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1560dp")
public class DownloadsCleanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File downloads;
    private Object appDownloadPath;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        // The static byte total is zeroed so the boost text counts only this test's clean.
        App.cleanedBytes = 0;
        downloads = tmp.newFolder("Download");
        appDownloadPath = Screens.setDownloadPath(downloads.getPath());
    }

    @After
    public void tearDown() throws Exception {
        Screens.setDownloadPath(appDownloadPath);
    }

    @Test
    public void theCheckedDownloadsAreDeletedAndTheOthersKept() throws Exception {
        // The three files total 2048 + 3072 + 5120 = 10240 B, shown as "10.0KB". The subfolder is
        // neither counted nor listed, so there are three rows.
        File report = write("report.pdf", 2048);
        File keep = write("keep.bin", 3072);
        File video = write("video.mp4", 5120);
        File folder = new File(downloads, "folder");
        folder.mkdir();
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        View card = row(clean.itemRecyclerView, R.id.item_title, "Downloads");
        assertEquals("10.0KB", text(card, R.id.item_number));
        card.findViewById(R.id.item_btn).performClick();
        main.pause().stop();

        Activity result = Screens.nextAfterScan(Screens.open(shadowOf(main.get()).getNextStartedActivity()));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        assertEquals("10.0KB", text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        assertEquals(3, rows.getChildCount());
        View keepRow = row(rows, R.id.clean_file_name, "keep.bin");
        assertEquals("3.0KB", text(keepRow, R.id.file_size_tv));
        assertEquals("2.0KB", text(row(rows, R.id.clean_file_name, "report.pdf"), R.id.file_size_tv));
        assertEquals("5.0KB", text(row(rows, R.id.clean_file_name, "video.mp4"), R.id.file_size_tv));

        // Unchecking keep.bin takes 3072 B off, leaving 7168 B, which is shown as "7.0KB".
        keepRow.findViewById(R.id.cb).performClick();
        assertEquals("7.0KB", text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        result.findViewById(R.id.bt_boost).performClick();

        Activity boost = Screens.nextAfterScan(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertTrue(boost instanceof BoostCleanActivity);
        assertEquals("Cleaned 7.0KB", text(boost, R.id.free_count_tv));
        // Only the checked files are deleted. The unchecked file and the folder stay on disk.
        assertFalse(report.exists());
        assertFalse(video.exists());
        assertTrue(keep.exists());
        assertTrue(folder.exists());
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        // On resume the card reflects what is still on disk: keep.bin alone, shown as "3.0KB".
        assertEquals("3.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Downloads"), R.id.item_number));
    }

    @Test
    public void aLongDownloadsListIsCutToItsFirst100Files() throws Exception {
        // 120 files of 10 B are written, but only the first 100 are kept. The card therefore shows
        // 100 × 10 = 1000 B, still below 1024 and so given in bytes as "1000B".
        for (int i = 0; i < 120; i++) {
            write("file" + i, 10);
        }
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(openCleanTab().get());

        assertEquals("1000B", text(row(clean.itemRecyclerView, R.id.item_title, "Downloads"), R.id.item_number));
        assertEquals(100, CleanDataManager.getInstance().getDownLoadBeans().size());
    }

    @Test
    public void cleanWithEveryDownloadUncheckedAsksToSelectAndDeletesNothing() throws Exception {
        File file = write("file.zip", 1024);
        ActivityController<MainActivity> main = openCleanTab();
        // Opens the result screen directly with result_type 9. cb_all then unchecks the single
        // file, and the header reads "0B".
        Activity result = Screens.open(new Intent(main.get(), ScanResultActivity.class).putExtra("result_type", 9));

        result.findViewById(R.id.cb_all).performClick();
        Screens.idle(100);
        assertEquals("0B", text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb)).isChecked());
        // With nothing checked, the clean shows a toast, starts nothing and leaves the file in
        // place.
        result.findViewById(R.id.bt_boost).performClick();

        assertEquals("Please select at least one file", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(file.exists());
    }

    /**
     * Writes a file of the given size in bytes into the temporary Downloads folder.
     */
    private File write(String name, int size) throws Exception {
        return Screens.write(new File(downloads, name), size);
    }
}
