/*
 * Checks the clean tab's media-file categories and the delete flow against real files written into
 * a temporary folder and listed by MediaStoreProvider. setUp registers that folder as external
 * storage, zeroes App.cleanedBytes and reinstalls the provider so both tables start empty. file()
 * writes a file of a given size and lists it in the files table. Each test opens the clean tab and
 * follows the started intents through scan, result and boost screens. It then checks the sizes
 * shown, which files were deleted and the rows after the main screen resumes.
 */
package com.yw.clean;

import static com.yw.clean.Screens.openCleanTab;
import static com.yw.clean.Screens.row;
import static com.yw.clean.Screens.text;
import static com.yw.clean.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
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
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * APK, audio, document and archive files as MediaStore reports them, and deleting the checked ones.
 * MediaStore is stood in for by {@link MediaStoreProvider}, which answers from the files a test made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1560dp")
public class MediaFilesCleanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        App.cleanedBytes = 0;
        MediaStoreProvider.install();
    }

    @Test
    public void theCheckedApkFilesAreDeletedAndTheOthersKept() throws Exception {
        File game = file("game.apk", 7168);
        File tool = file("tool.apk", 3072);
        // This path is listed but never written, so its length reads 0. The APK card's 10.0KB is
        // exactly 7168 + 3072 = 10240 bytes.
        MediaStoreProvider.files.add(new File(tmp.getRoot(), "removed.apk"));
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        View card = row(clean.itemRecyclerView, R.id.item_title, "APK Files");
        assertEquals("10.0KB", text(card, R.id.item_number));
        card.findViewById(R.id.item_btn).performClick();
        // The main screen is stopped while the later screens run, so the restart and resume at the
        // end run its return path and refresh the card.
        main.pause().stop();

        Activity result = Screens.nextAfterScan(Screens.open(shadowOf(main.get()).getNextStartedActivity()));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("game.apk", "tool.apk"), texts(rows, R.id.clean_file_name));
        assertEquals(Arrays.asList("7.0KB", "3.0KB"), texts(rows, R.id.file_size_tv));
        // Clicking tool.apk's box leaves only game.apk selected, so the total shown is 7.0KB (7168
        // bytes).
        row(rows, R.id.clean_file_name, "tool.apk").findViewById(R.id.cb).performClick();
        assertEquals("7.0KB", text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        result.findViewById(R.id.bt_boost).performClick();

        Activity boost = Screens.nextAfterScan(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertTrue(boost instanceof BoostCleanActivity);
        assertEquals("Cleaned 7.0KB", text(boost, R.id.free_count_tv));
        assertFalse(game.exists());
        assertTrue(tool.exists());
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        // Only tool.apk is left on disk, so the card now reports 3.0KB.
        assertEquals("3.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "APK Files"), R.id.item_number));
    }

    @Test
    public void mediaStoreFilesAreSortedIntoTheirCategories() throws Exception {
        // song.mp3 is listed in both tables. Audio sums only the audio table, so it shows 1.0KB
        // and tune.mp3, listed only as a file, is not counted there.
        MediaStoreProvider.audio.add(file("song.mp3", 1024));
        file("notes.txt", 2048);
        file("paper.pdf", 1024);
        file("photos.zip", 4096);
        file("backup.rar", 1024);
        file("tune.mp3", 9999);
        MediaStoreProvider.files.add(new File(tmp.getRoot(), "gone.docx"));

        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(openCleanTab().get());

        assertEquals("1.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Audio"), R.id.item_number));
        // Documents is notes.txt plus paper.pdf, 2048 + 1024 bytes; the listed but missing
        // gone.docx adds nothing.
        assertEquals("3.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Documents"), R.id.item_number));
        // Archives is photos.zip plus backup.rar, 4096 + 1024 = 5120 bytes.
        assertEquals("5.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Archives"), R.id.item_number));
        // This list holds the categories with nothing left to clean; no APK was written, so APK
        // Files appears here.
        assertEquals(Arrays.asList("Downloads", "APK Files"), texts(clean.cleanedItemRecyclerView, R.id.title_tv));
    }

    @Test
    public void aFileAlreadyMissingWhenCleanedCountsAsRemoved() throws Exception {
        File song = file("song.mp3", 2048);
        File lost = file("lost.mp3", 1024);
        // Clearing the files table leaves both songs only in the audio table.
        MediaStoreProvider.files.clear();
        MediaStoreProvider.audio.addAll(Arrays.asList(song, lost));
        ActivityController<MainActivity> main = openCleanTab();
        main.pause().stop();
        Activity result = Screens.open(new Intent(main.get(), ScanResultActivity.class).putExtra("result_type", 11));

        // lost.mp3 disappears after the list was built. The total still reports 3.0KB (2048 +
        // 1024), and both paths reach the media scanner, so a file already gone counts as removed.
        assertTrue(lost.delete());
        result.findViewById(R.id.bt_boost).performClick();

        Activity boost = Screens.nextAfterScan(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertEquals("Cleaned 3.0KB", text(boost, R.id.free_count_tv));
        assertFalse(song.exists());
        assertEquals(new HashSet<>(Arrays.asList(song.getPath(), lost.getPath())),
                new HashSet<>(ShadowMediaScannerConnection.getSavedPaths()));
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        // With both songs gone, Audio moves into the list of categories with nothing left to
        // clean.
        assertTrue(texts(clean.cleanedItemRecyclerView, R.id.title_tv).contains("Audio"));
    }

    private File file(String name, int size) throws Exception {
        File file = Screens.write(new File(tmp.getRoot(), name), size);
        MediaStoreProvider.files.add(file);
        return file;
    }
}
