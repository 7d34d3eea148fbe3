/*
 * Robolectric tests of ActivityOne, the entry a notification opens with a functionType extra, and
 * of the analytics events a launch logs. With sp_key_init set, a type from 1 to 4 finishes open
 * screens and starts SplashActivity with the type. Opening that splash sets
 * AppConfig.isFromNotification and passes the type on to MainActivity. Other types, or a function
 * launch still running (AppConfig.isFunctionLaunch), start nothing, and the entry then only
 * finishes itself. reset clears the static flags, the activity stack and the events, so one test's
 * launch does not shape the next.
 */
package com.yw.clean;

import static com.yw.clean.Screens.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yw.clean.ui.AboutActivity;
import com.yw.clean.ui.ActivityOne;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/** The notification entry ActivityOne, and the events the flows log. */
@RunWith(RobolectricTestRunner.class)
public class StartFromNotificationTest {

    /** Also after: the launch flags outlive a test in the JVM. */
    @Before
    @After
    public void reset() {
        Screens.clearLaunchState();
        // An accepted agreement lets the splash go straight home.
        App.prefs.editor.putBoolean("sp_key_init", true).apply();
    }

    @Test
    public void notificationEntryRestartsTheAppWithItsFunctionType() {
        // An open screen, used to see whether the entry finishes the screens already running.
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ActivityOne entry = Robolectric.buildActivity(ActivityOne.class, notification(3)).setup().get();
        assertTrue(about.isFinishing());
        Intent splashIntent = shadowOf(entry).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertEquals(3, splashIntent.getIntExtra("functionType", -1));
        // The entry finishes after a delay: still open at 250 ms of looper time and finishing by
        // 310 ms.
        Screens.idle(250);
        assertFalse(entry.isFinishing());
        Screens.idle(60);
        assertTrue(entry.isFinishing());

        SplashActivity splash = (SplashActivity) Screens.open(splashIntent);
        // Opening the splash from the entry's intent is what sets the notification flag.
        assertTrue(AppConfig.isFromNotification);
        Intent home = Screens.started(splash, 2000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The type passes unchanged from the notification to the splash and on to main.
        assertEquals(3, home.getIntExtra("functionType", -1));
        assertTrue(splash.isFinishing());
    }

    /** Another value only finishes; a function launch still running starts no second splash. */
    @Test
    public void onlyTypesOneToFourRestartAndOnlyWhenNoFunctionLaunchRuns() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Type 5 starts nothing and leaves the about screen open, and the entry finishes itself
        // within 300 ms.
        ActivityOne other = Robolectric.buildActivity(ActivityOne.class, notification(5)).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(about.isFinishing());
        Screens.idle(300);
        assertTrue(other.isFinishing());

        // A first-time user: the splash stays on the agreement, its function launch running.
        App.prefs.editor.remove("sp_key_init").apply();
        // Only create runs, so the splash stays at the agreement, and isFunctionLaunch is already
        // set after that step.
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, notification(2).setClass(
                        RuntimeEnvironment.getApplication(), SplashActivity.class)).create();
        assertTrue(AppConfig.isFunctionLaunch);
        ActivityOne second = Robolectric.buildActivity(ActivityOne.class, notification(1)).setup().get();
        // While the function launch runs, a type 1 entry starts no splash but still finishes the
        // about screen.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(about.isFinishing());

        // Destroying the splash clears isFunctionLaunch, after which a type 1 entry starts
        // SplashActivity again.
        splash.destroy();
        assertFalse(AppConfig.isFunctionLaunch);
        ActivityOne third = Robolectric.buildActivity(ActivityOne.class, notification(1)).setup().get();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    /** The three ways the code logs reach the Firebase Analytics stand-in with name and bundle. */
    @Test
    public void eventsReachAnalyticsWithNameAndBundle() {
        ActivityOne entry = Robolectric.buildActivity(ActivityOne.class, notification(1)).setup().get();
        Activity splash = Screens.open(shadowOf(entry).getNextStartedActivity());
        Activity main = Screens.next(splash, 2000);
        assertTrue(main instanceof MainActivity);
        // Runs 300 ms more of main-looper work before the events are read.
        Screens.idle(300);

        List<String> names = new ArrayList<>();
        Bundle clickBundle = null;
        // Iterates a copy. Only click_func may carry parameters, and every other event must have
        // an empty Bundle.
        for (FirebaseAnalytics.Event event : new ArrayList<>(events())) {
            names.add(event.name);
            if (event.name.equals("click_func")) {
                clickBundle = event.params;
            } else {
                assertTrue(event.name, event.params.isEmpty());
            }
        }
        // instance.logEvent (splash), logEventWithBundle and the static logEvent (main).
        assertTrue(names.toString(), names.containsAll(List.of("Twtz_start", "start_loading", "New_start_loading",
                "no_Google_play", "click_func", "click_func_fast", "fast_save_electricity")));
        // clickBundle stays null without a click_func event, but the containsAll check above fails
        // first in that case.
        assertEquals("fast", clickBundle.getString("value"));
    }

    /**
     * The intent targets ActivityOne. The second test retargets it with setClass to open
     * SplashActivity with the same extra.
     */
    private static Intent notification(int functionType) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityOne.class)
                .putExtra("functionType", functionType);
    }
}
