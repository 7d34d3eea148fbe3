package com.yw.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.ui.ftagment.CleanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lifecycle.AnalyticsUtils;

/** The clean tab's cards, the categories that count as cleaned, and the clean result's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CleanTabTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File downloads;
    private Object appDownloadPath;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("ext").getPath());
        AnalyticsUtils.instance.getAnalytics().events.clear();
        App.ratio = 0;
        downloads = tmp.newFolder("Download");
        appDownloadPath = downloadPath().get(CleanDataManager.getInstance());
        downloadPath().set(CleanDataManager.getInstance(), downloads.getPath());
    }

    @After
    public void tearDown() throws Exception {
        downloadPath().set(CleanDataManager.getInstance(), appDownloadPath);
    }

    @Test
    public void cardsShowTheCategoriesAndACardButtonStartsItsScan() {
        ActivityController<MainActivity> main = openCleanTab();
        CleanFragment clean = (CleanFragment) MainActivity.getPrimaryFragment(main.get());

        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "YouTube", "Facebook"),
                texts(clean.itemRecyclerView, R.id.item_title));
        assertEquals(Arrays.asList("Downloads", "APK Files", "Audio", "Documents", "Archives"),
                texts(clean.cleanedItemRecyclerView, R.id.title_tv));
        View card = row(clean.itemRecyclerView, R.id.item_title, "YouTube");
        CleanItemBean youtube = clean.itemBeans.get(2);
        assertEquals(youtube.getNumber(), text(card, R.id.item_number));
        assertEquals("Cached YouTube data", text(card, R.id.item_desc));
        assertEquals("Check & Clean", text(card, R.id.item_btn));

        card.findViewById(R.id.item_btn).performClick();

        Intent scan = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(21, scan.getIntExtra("scanType", -1));
        assertEquals(R.drawable.btn_green_clean_item, youtube.getBtnBg());
        assertTrue(logged("YouTube"));
    }

    @Test
    public void appsNotInstalledAndEmptyFileListsCountAsCleaned() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        whatsapp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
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

        App.prefs.editor.putLong("youtubeCleanTime", System.currentTimeMillis() - 290_000).apply();
        main.pause().stop().restart().resume();
        Screens.idle(300);
        assertEquals(Arrays.asList("Junk Files", "WhatsApp", "Facebook"),
                texts(clean.itemRecyclerView, R.id.item_title));
        assertEquals("YouTube", texts(clean.cleanedItemRecyclerView, R.id.title_tv).get(0));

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
        App.ratio = 612.5;
        BoostCleanActivity result = (BoostCleanActivity) Screens.open(
                new Intent(main.get(), BoostCleanActivity.class).putExtra("boost_clean_type", 18));
        Screens.idle(100);
        RecyclerView cards = result.findViewById(R.id.rv_boost);

        assertEquals("Cleaned 612.5MB", text(result.getWindow().getDecorView(), R.id.free_count_tv));
        assertEquals(Arrays.asList("Junk Files", "YouTube", "Facebook"), texts(cards, R.id.item_title));
        assertNotNull(cards.getChildAt(1).findViewById(R.id.ad_root_boost));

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

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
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

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static boolean logged(String name) {
        for (FirebaseAnalytics.Event event : AnalyticsUtils.instance.getAnalytics().events) {
            if (event.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private static Field downloadPath() throws Exception {
        Field field = CleanDataManager.class.getDeclaredField("DOWNLOAD_PATH");
        field.setAccessible(true);
        return field;
    }
}
