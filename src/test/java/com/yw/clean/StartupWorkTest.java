/*
 * Robolectric tests of the work CleanDataManager does at startup. Launching SplashActivity must
 * settle the fix status, store it in preferences, pick the installed apps that need a fix and
 * split the file categories into open and cleaned items. On later starts, init keeps an improved
 * status only within the configured cooldown. The manager, its static statusType and appConfig,
 * App.prefs and ActivityStack are process-wide, so every test shares them.
 */
package com.yw.clean;

import static com.yw.clean.Screens.nextStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ActivityStack;

/** The work the splash starts (fix status, installed apps, file categories). */
@RunWith(RobolectricTestRunner.class)
public class StartupWorkTest {

    /**
     * The singleton from getInstance, which is the same object the splash fills, so the assertions
     * read the splash's results.
     */
    private CleanDataManager manager;

    /** Also after: the config and remote config stand-in outlive a test in the JVM. */
    @Before
    @After
    public void reset() {
        // Emptied so that the top of the stack after the launch below can only be the splash.
        ActivityStack.INSTANCE.getActivities().clear();
        manager = CleanDataManager.getInstance();
        // Reloading local_config.json undoes the return_result that the cooldown test changes on
        // the static appConfig.
        manager.updateAppConfig(manager.getJson(RuntimeEnvironment.getApplication(), "local_config.json"));
        manager.setNeedFixApps(new ArrayList<>());
        manager.getItemBeans().clear();
        manager.getHasCleanedItems().clear();
        // WhatsApp is the only one of the three checked apps made installed, which decides the
        // open and cleaned split asserted below.
        Screens.installApp("com.whatsapp", "WhatsApp");
    }

    @Test
    public void splashStartWorksOutFixStatusInstalledAppsAndFileCategories() {
        // Starting from IMPROVE means the FIX asserted below must come from the splash's scan.
        CleanDataManager.statusType = CleanDataManager.STATUS_IMPROVE;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(splash, ActivityStack.INSTANCE.getTop());
        Screens.idle(100);

        // No fix was ever run, so the fix scan picks the installed apps to fix.
        assertEquals(CleanDataManager.STATUS_FIX, CleanDataManager.statusType);
        assertEquals(CleanDataManager.STATUS_FIX, App.prefs.preferences.getInt("sp_key_last_status", -1));
        assertTrue(manager.getNeedFixApps().contains("com.whatsapp"));
        // WhatsApp is installed, YouTube and Facebook are not: theirs count as cleaned.
        List<String> open = titles(manager.getItemBeans());
        List<String> cleaned = titles(manager.getHasCleanedItems());
        // The list is passed as the message so that a failure shows which titles were open.
        assertTrue(open.toString(), open.contains(splash.getString(R.string.WhatsApp)));
        assertTrue(cleaned.contains(splash.getString(R.string.YouTube)));
        assertTrue(cleaned.contains(splash.getString(R.string.Facebook)));
        assertTrue(cleaned.contains(splash.getString(R.string.Downloads)));
    }

    /** An improved status outlives the next start only within return_result seconds of the fix. */
    @Test
    public void improvedStatusHoldsOnlyWithinTheCooldown() throws Exception {
        long now = System.currentTimeMillis();
        App.prefs.editor.putInt("sp_key_last_status", CleanDataManager.STATUS_IMPROVE)
                .putLong("sp_key_last_fix_time", now - 10_000).apply();
        // Last fix 10 s ago is inside the configured cooldown, so init keeps IMPROVE and leaves
        // the need-fix list empty.
        CleanDataManager next = nextStart();
        next.init();
        assertEquals(CleanDataManager.STATUS_IMPROVE, CleanDataManager.statusType);
        assertTrue(next.getNeedFixApps().isEmpty());

        // At 31 s the fix is past the cooldown, so init falls back to FIX and rescans, finding
        // WhatsApp.
        App.prefs.editor.putLong("sp_key_last_fix_time", now - 31_000).apply();
        manager.init();
        assertEquals(CleanDataManager.STATUS_FIX, CleanDataManager.statusType);
        assertFalse(manager.getNeedFixApps().isEmpty());

        // The cooldown follows the config; a fix status is scanned again whatever the time.
        manager.getNeedFixApps().clear();
        CleanDataManager.statusType = CleanDataManager.STATUS_IMPROVE;
        // With 60 s, the 31 s old fix is inside the cooldown again.
        CleanDataManager.appConfig.getInside().setReturn_result(60);
        manager.init();
        assertEquals(CleanDataManager.STATUS_IMPROVE, CleanDataManager.statusType);
        CleanDataManager.statusType = CleanDataManager.STATUS_FIX;
        manager.init();
        assertFalse(manager.getNeedFixApps().isEmpty());
    }

    /**
     * Collects titles in list order, so contains can match them against string resources.
     */
    private static List<String> titles(List<CleanItemBean> items) {
        List<String> titles = new ArrayList<>();
        for (CleanItemBean item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
