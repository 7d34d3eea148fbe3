package com.yw.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanResultActivity;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.ui.ftagment.CleanFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * APK, audio, document and archive files as MediaStore reports them, and deleting the checked ones.
 * MediaStore is stood in for by {@link MediaStoreProvider}, which answers from the files a test made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1560dp")
public class MediaFilesCleanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** MediaStore's provider ("media") for the tests: the files table and the audio table. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> files = new ArrayList<>();
        static final List<File> audio = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size",
                    "date_modified", "album", "artist", "duration"});
            List<File> table = uri.getPath().startsWith("/external/audio/media") ? audio : files;
            for (File file : table) {
                cursor.addRow(new Object[]{cursor.getCount() + 1, file.getPath(), file.getName(), file.length(),
                        file.lastModified() / 1000, "album", "artist", 1000});
            }
            return cursor;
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

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        App.startTime = 0;
        MediaStoreProvider.files.clear();
        MediaStoreProvider.audio.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void theCheckedApkFilesAreDeletedAndTheOthersKept() throws Exception {
        File game = file("game.apk", 7168);
        File tool = file("tool.apk", 3072);
        MediaStoreProvider.files.add(new File(tmp.getRoot(), "removed.apk"));
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        View card = row(clean.itemRecyclerView, R.id.item_title, "APK Files");
        assertEquals("10.0KB", text(card, R.id.item_number));
        card.findViewById(R.id.item_btn).performClick();
        main.pause().stop();

        Activity result = next(Screens.open(shadowOf(main.get()).getNextStartedActivity()));
        RecyclerView rows = result.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("game.apk", "tool.apk"), texts(rows, R.id.clean_file_name));
        assertEquals(Arrays.asList("7.0KB", "3.0KB"), texts(rows, R.id.file_size_tv));
        row(rows, R.id.clean_file_name, "tool.apk").findViewById(R.id.cb).performClick();
        assertEquals("7.0KB", text(result, R.id.tv_score) + text(result, R.id.bfh_tv));
        result.findViewById(R.id.bt_boost).performClick();

        Activity boost = next(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertTrue(boost instanceof BoostCleanActivity);
        assertEquals("Cleaned 7.0KB", text(boost, R.id.free_count_tv));
        assertFalse(game.exists());
        assertTrue(tool.exists());
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        assertEquals("3.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "APK Files"), R.id.item_number));
    }

    @Test
    public void mediaStoreFilesAreSortedIntoTheirCategories() throws Exception {
        MediaStoreProvider.audio.add(file("song.mp3", 1024));
        file("notes.txt", 2048);
        file("paper.pdf", 1024);
        file("photos.zip", 4096);
        file("backup.rar", 1024);
        file("tune.mp3", 9999);
        MediaStoreProvider.files.add(new File(tmp.getRoot(), "gone.docx"));

        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(openCleanTab().get());

        assertEquals("1.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Audio"), R.id.item_number));
        assertEquals("3.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Documents"), R.id.item_number));
        assertEquals("5.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Archives"), R.id.item_number));
        assertEquals(Arrays.asList("Downloads", "APK Files"), texts(clean.cleanedItemRecyclerView, R.id.title_tv));
    }

    @Test
    public void aFileAlreadyMissingWhenCleanedCountsAsRemoved() throws Exception {
        File song = file("song.mp3", 2048);
        File lost = file("lost.mp3", 1024);
        MediaStoreProvider.files.clear();
        MediaStoreProvider.audio.addAll(Arrays.asList(song, lost));
        ActivityController<MainActivity> main = openCleanTab();
        main.pause().stop();
        Activity result = Screens.open(new Intent(main.get(), ScanResultActivity.class).putExtra("result_type", 11));

        assertTrue(lost.delete());
        result.findViewById(R.id.bt_boost).performClick();

        Activity boost = next(Screens.open(shadowOf(result).getNextStartedActivity()));
        assertEquals("Cleaned 3.0KB", text(boost, R.id.free_count_tv));
        assertFalse(song.exists());
        assertEquals(new HashSet<>(Arrays.asList(song.getPath(), lost.getPath())),
                new HashSet<>(ShadowMediaScannerConnection.getSavedPaths()));
        boost.finish();
        main.restart().resume();
        Screens.idle(300);
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        assertTrue(texts(clean.cleanedItemRecyclerView, R.id.title_tv).contains("Audio"));
    }

    private File file(String name, int size) throws Exception {
        File file = new File(tmp.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        MediaStoreProvider.files.add(file);
        return file;
    }

    private static ActivityController<MainActivity> openCleanTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.bt_use).performClick();
        Intent home = null;
        for (int i = 0; i < 50 && home == null; i++) {
            Screens.idle(100);
            home = shadowOf(splash).getNextStartedActivity();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        main.get().findViewById(R.id.navigation_clean).performClick();
        Screens.idle(500);
        return main;
    }

    /** Waits (at most about 30 s) for the scan running in the background to open the next screen. */
    private static Activity next(Activity from) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return Screens.open(intent);
            }
            Screens.idle(20);
            Thread.sleep(20);
        }
        throw new AssertionError(from + " opened nothing");
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    private static View row(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(Object parent, int id) {
        TextView view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return view.getText().toString();
    }
}
