/*
 * Tests the clean tab's two lists: itemRecyclerView holds the categories still to clean, and
 * cleanedItemRecyclerView holds those counted as cleaned. A category counts as cleaned when its
 * app is not installed, when its file list is empty, or when its clean time in prefs is recent.
 * The tests also cover the suggestion cards on BoostCleanActivity. setUp points the app's download
 * path at a temporary folder and tearDown restores the previous path, because that path is shared
 * by every test. Logged events are cleared before each test so that logged() sees only this test's
 * events.
 */
package com.yw.clean;

import static com.yw.clean.Screens.events;
import static com.yw.clean.Screens.logged;
import static com.yw.clean.Screens.openCleanTab;
import static com.yw.clean.Screens.row;
import static com.yw.clean.Screens.text;
import static com.yw.clean.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The clean tab's cards, the categories that count as cleaned, and the clean result's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CleanTabTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The temporary folder that stands as the Downloads folder for this test.
     */
    private File downloads;
    /**
     * The download path in place before setUp, kept as an Object only so that tearDown can hand it
     * back to setDownloadPath.
     */
    private Object appDownloadPath;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        events().clear();
        App.cleanedMb = 0;
        downloads = tmp.newFolder("Download");
        appDownloadPath = Screens.setDownloadPath(downloads.getPath());
    }

    @After
    public void tearDown() throws Exception {
        Screens.setDownloadPath(appDownloadPath);
    }

    @Test
    public void cardsShowTheCategoriesAndACardButtonStartsItsScan() {
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());

        // No file is written here, so Downloads and the other file categories sit among the
        // cleaned cards.
        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "YouTube", "Facebook"),
                texts(clean.itemRecyclerView, R.id.item_title));
        assertEquals(Arrays.asList("Downloads", "APK Files", "Audio", "Documents", "Archives"),
                texts(clean.cleanedItemRecyclerView, R.id.title_tv));
        View card = row(clean.itemRecyclerView, R.id.item_title, "YouTube");
        // Index 2 of itemBeans is the YouTube bean, matching the card order asserted above.
        CleanItemBean youtube = clean.itemBeans.get(2);
        assertEquals(youtube.getNumber(), text(card, R.id.item_number));
        assertEquals("Cached YouTube data", text(card, R.id.item_desc));
        assertEquals("Check & Clean", text(card, R.id.item_btn));

        // The click sets the bean's button background, logs an event named YouTube and starts
        // ScanActivity with scanType 21.
        card.findViewById(R.id.item_btn).performClick();

        Intent scan = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(21, scan.getIntExtra("scanType", -1));
        assertEquals(R.drawable.btn_green_clean_item, youtube.getBtnBg());
        assertTrue(logged("YouTube"));
    }

    @Test
    public void appsNotInstalledAndEmptyFileListsCountAsCleaned() throws Exception {
        // With only WhatsApp installed and a 2048-byte file in Downloads, YouTube and Facebook
        // move to the cleaned list. Downloads joins the cards, and its size is shown as 2048 /
        // 1024 = "2.0KB".
        Screens.installApp("com.whatsapp", "WhatsApp");
        write(new File(downloads, "movie.mp4"), 2048);

        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(openCleanTab().get());

        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "Downloads"),
                texts(clean.itemRecyclerView, R.id.item_title));
        assertEquals(Arrays.asList("YouTube", "Facebook", "APK Files", "Audio", "Documents", "Archives"),
                texts(clean.cleanedItemRecyclerView, R.id.title_tv));
        assertEquals("2.0KB", text(row(clean.itemRecyclerView, R.id.item_title, "Downloads"), R.id.item_number));
    }

    @Test
    public void aCleanedAppStandsAmongTheCleanedCardsForFiveMinutes() {
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());

        // A YouTube clean stored 290 s ago is inside the 300,000 ms window, so YouTube must be
        // first among the cleaned cards.
        App.prefs.editor.putLong("youtubeCleanTime", System.currentTimeMillis() - 290_000).apply();
        // The full pause/stop/restart/resume cycle makes the tab read the prefs again. Idling lets
        // the rebuilt lists settle.
        main.pause().stop().restart().resume();
        Screens.idle(300);
        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "Facebook"),
                texts(clean.itemRecyclerView, R.id.item_title));
        assertEquals("YouTube", texts(clean.cleanedItemRecyclerView, R.id.title_tv).get(0));

        // At 310 s the window has passed, and YouTube returns to its place among the cards to
        // clean.
        App.prefs.editor.putLong("youtubeCleanTime", System.currentTimeMillis() - 310_000).apply();
        main.pause().stop().restart().resume();
        Screens.idle(300);
        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "YouTube", "Facebook"),
                texts(clean.itemRecyclerView, R.id.item_title));
    }

    @Test
    public void cleanResultListsTheOtherCategoriesAndACardStartsItsScan() {
        ActivityController<MainActivity> main = openCleanTab();
        main.pause().stop();
        // The total is set before the result opens, so the header reads "Cleaned 612.5MB". main is
        // stopped first so that its later restart refreshes the tab.
        App.cleanedMb = 612.5;
        BoostCleanActivity result = (BoostCleanActivity) Screens.open(
                new Intent(main.get(), BoostCleanActivity.class).putExtra("boost_clean_type", 18));
        Screens.idle(100);
        RecyclerView cards = result.findViewById(R.id.rv_boost);

        assertEquals("Cleaned 612.5MB", text(result.getWindow().getDecorView(), R.id.free_count_tv));
        // Type 18 leaves WhatsApp out of the suggestion cards. As the end of the test shows, it
        // also puts WhatsApp first in the tab's cleaned list.
        assertEquals(Arrays.asList("Junk Files", "YouTube", "Facebook"), texts(cards, R.id.item_title));
        // The second child is an ad row, which is why this file's own texts helper skips rows that
        // lack the title view.
        assertNotNull(cards.getChildAt(1).findViewById(R.id.ad_root_boost));

        // The Facebook card starts ScanActivity with scanType 23 and finishes the result screen.
        row(cards, R.id.item_title, "Facebook").findViewById(R.id.item_btn).performClick();

        Intent scan = shadowOf(result).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(23, scan.getIntExtra("scanType", -1));
        assertTrue(result.isFinishing());
        main.restart().resume();
        Screens.idle(300);
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());
        assertEquals("WhatsApp", texts(clean.cleanedItemRecyclerView, R.id.title_tv).get(0));
    }

    /** As {@link Screens#texts}, but passing over rows without the view, such as the clean result's ad. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A row without the id yields null and adds nothing, so positions in the returned list
            // need not match child positions.
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
