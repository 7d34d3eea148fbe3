/*
 * Shared Robolectric helpers for the app's screen tests. Screens are driven by advancing the main
 * looper in fixed steps and polling a shadow for the next started intent, which open() then builds
 * and sets up as a real activity, so started, next and openCleanTab chain one launch to the next.
 * Other helpers read texts from activities, list rows and dialogs, and check the logged analytics
 * events. The rest set static and preference state (CleanDataManager fields, AppConfig flags,
 * App.prefs keys) that outlives a test in the same JVM, which is why clearLaunchState exists.
 * Reflection reaches a private constructor and a field of CleanDataManager.
 */
package com.yw.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.lifecycle.ActivityStack;
import config.AppConfig;

/**
 * Test helpers the test classes share: running the main looper, opening the screens the app
 * starts as the system would, reading the shown texts and the logged events, and setting up the
 * app state the tests start from.
 */
public final class Screens {
    /**
     * Timestamp given to each Values that dynamicConfig activates. It starts at class-load time
     * and is pre-incremented on every call, so each activation carries a strictly larger time than
     * the one before.
     */
    private static long fetchTime = System.currentTimeMillis();

    private Screens() {
    }

    /**
     * Runs the main-looper tasks due within the next millis and advances the looper clock by that
     * much. Work posted later than that stays queued.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits up to the given time for {@code from} to start an activity, and returns its intent. */
    public static Intent started(Activity from, long maxMillis) {
        // Checks for a start, then advances 100 ms of looper time, so checks happen at 0, 100, and
        // so on up to maxMillis. With 5000 that is 51 checks and 5.1 s of looper time, but no
        // wall-clock time passes.
        for (long waited = 0; waited <= maxMillis; waited += 100) {
            // getNextStartedActivity removes the intent it returns, so the next call yields the
            // following start or null.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(100);
        }
        throw new AssertionError("nothing started");
    }

    /** Waits up to the given time for {@code from} to start an activity, and opens it. */
    public static Activity next(Activity from, long maxMillis) {
        return open(started(from, maxMillis));
    }

    /** Waits (at most about 30 s) for the scan running in the background to open the next screen. */
    public static Activity nextAfterScan(Activity from) throws InterruptedException {
        // Unlike started, each round also sleeps the real thread 20 ms, because a scan on another
        // thread does not move with looper time. 1500 rounds of 20 ms give roughly 30 s of wall
        // time.
        for (int i = 0; i < 1500; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return open(intent);
            }
            idle(20);
            Thread.sleep(20);
        }
        throw new AssertionError(from + " opened nothing");
    }

    /**
     * Loads the class named in the intent's component and takes it through create, start, resume
     * and visible with setup(). An intent without a component throws NullPointerException here,
     * not AssertionError.
     */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first launch as a user makes it: the agreement accepted, then the clean tab of the main screen. */
    public static ActivityController<MainActivity> openCleanTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepting the agreement starts MainActivity through the main looper, so started waits up
        // to 5 s of looper time for that intent.
        splash.findViewById(R.id.bt_use).performClick();
        Intent home = started(splash, 5000);
        // The controller is returned rather than the activity, so callers can drive later
        // lifecycle steps such as pause or restart.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        main.get().findViewById(R.id.navigation_clean).performClick();
        // Runs half a second of queued main-looper work after the tab click, before the caller
        // inspects the screen.
        idle(500);
        return main;
    }

    /** The next activity any screen started. */
    public static Intent nextStarted() {
        // Uses the application's shadow, so the caller need not know which activity started the
        // screen. Returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The scan type of the next started activity, which must be a ScanActivity. */
    public static int startedScanType() {
        Intent intent = nextStarted();
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        // -1 stands for a missing scanType extra, so an intent without it fails the caller's
        // equality check.
        return intent.getIntExtra("scanType", -1);
    }

    /**
     * The five cards of a home screen (the battery tab or HomeActivity): each starts its scan while
     * due, the problem card the improve scan at status 2, and each its cooldown scan once just run.
     * The four feature tiles show their words.
     */
    public static void assertCardsStartTheirScanWhenDueAndTheCooldownScanOtherwise(Activity home) {
        // cards[0] is the problem card, which shows no feature word, so words[i] is checked inside
        // cards[i + 1].
        int[] cards = {R.id.problem_rl, R.id.speed_container_rl, R.id.clean_container_rl,
                R.id.cpu_container_rl, R.id.ultra_container_rl};
        int[] words = {R.string.speed_up, R.string.clean_up, R.string.cpu_cool, R.string.ultra_power_saving};
        for (int i = 0; i < words.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            home.findViewById(cards[i + 1]).findViewsWithText(found, home.getString(words[i]), View.FIND_VIEWS_WITH_TEXT);
            // Each card must hold exactly one view with its word, and that view must be shown, not
            // merely present in the tree.
            assertEquals(home.getString(words[i]), 1, found.size());
            assertTrue(found.get(0).isShown());
        }
        // Expected scan types, in card order, while every feature is due. For example, the speed
        // card at index 1 must start type 4.
        int[] due = {1, 4, 6, 11, 13};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(due[i], startedScanType());
        }
        // Raising the static status to 2 changes only the problem card's choice, from 1 to 3.
        CleanDataManager.statusType = 2;
        home.findViewById(R.id.problem_rl).performClick();
        assertEquals("status 2, improve due", 3, startedScanType());

        // Storing now as the last run time of the improve scan and the four features makes every
        // card choose its cooldown scan instead.
        long now = System.currentTimeMillis();
        for (String key : new String[]{"sp_key_last_improve_time", "sp_key_last_speed_time",
                "sp_key_last_clean_time", "sp_key_last_cpu_time", "sp_key_last_urtal_time"}) {
            App.prefs.editor.putLong(key, now).apply();
        }
        // Cooldown types in the same card order: the problem card now gives 8 even though the
        // status is still 2, and the ultra card gives 16.
        int[] cooling = {8, 9, 10, 15, 16};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(cooling[i], startedScanType());
        }
    }

    /** The fix and the four features just run, so none is due for the exit prompt. */
    public static void everyFeatureJustRun() {
        // Uses sp_key_last_fix_time where the card helper uses the improve key, since the exit
        // prompt checks the fix run.
        long now = System.currentTimeMillis();
        for (String key : new String[]{"sp_key_last_fix_time", "sp_key_last_speed_time",
                "sp_key_last_clean_time", "sp_key_last_cpu_time", "sp_key_last_urtal_time"}) {
            App.prefs.editor.putLong(key, now).apply();
        }
    }

    /**
     * Each text overload casts to TextView, so the id must name a TextView under the given root. A
     * missing view throws NullPointerException, and another view type throws ClassCastException.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of view {@code id} in each row of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        // Reads only the children the RecyclerView has laid out, so rows scrolled off screen are
        // absent. Every child must contain the id, or text() throws.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** The row whose view {@code id} shows {@code title}; rows without that view (an ad) are passed over. */
    public static View row(RecyclerView list, int id, String title) {
        // The first laid-out child whose text equals the title exactly wins. A null view means the
        // row lacks the id.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && title.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Robolectric shows no window, so nothing draws; draws the screen as frames would. */
    public static void drawFrames(Activity activity, int frames) {
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up.
        // A zero width or height makes createBitmap throw.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            // Each frame advances 16 ms of looper time before drawing, so clock-driven animations
            // move between draws.
            idle(16);
            root.draw(new Canvas(bitmap));
        }
    }

    /** The toolbar's navigation button (the drawer toggle or the up arrow). */
    public static View navigationButton(ViewGroup toolbar) {
        // Returns the first ImageButton child and passes over other children, such as the title
        // TextView.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The events logged to the Firebase Analytics stand-in. */
    public static List<FirebaseAnalytics.Event> events() {
        // Returns the live list on the analytics object for Firebase.INSTANCE, so clearing it, as
        // clearLaunchState does, resets what later checks see.
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE).events;
    }

    public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        // Iterates a copy, so an event logged during the loop cannot break the iteration.
        for (FirebaseAnalytics.Event event : new ArrayList<>(events())) {
            names.add(event.name);
        }
        return names;
    }

    public static boolean logged(String name) {
        // A null value means any parameters match.
        return logged(name, null);
    }

    /** Whether the event was logged (with the "value" parameter, when one is given). */
    public static boolean logged(String name, String value) {
        for (FirebaseAnalytics.Event event : new ArrayList<>(events())) {
            // With a non-null value, the event's "value" string must equal it, so an event without
            // that parameter never matches.
            if (event.name.equals(name) && (value == null || value.equals(event.params.getString("value")))) {
                return true;
            }
        }
        return false;
    }

    /** Clears what a launch leaves in the JVM: the activity stack, the launch flags, the logged events. */
    public static void clearLaunchState() {
        // Empties the activity list kept by ActivityStack.INSTANCE, which would otherwise still
        // hold screens from earlier tests.
        ActivityStack.INSTANCE.getActivities().clear();
        AppConfig.isFromNotification = false;
        AppConfig.isFunctionLaunch = false;
        events().clear();
    }

    /** The state the home screens are tested from: no notification start, status 1, two apps to fix. */
    public static void statusOneWithTwoAppsToFix() {
        AppConfig.isFromNotification = false;
        // getInstance is called before statusType is assigned, so any work the first call does
        // happens before the status is set, not after.
        CleanDataManager.getInstance();
        CleanDataManager.statusType = 1;
        // Passes a resizable ArrayList copy rather than the fixed-size Arrays.asList view.
        CleanDataManager.getInstance().setNeedFixApps(new ArrayList<>(Arrays.asList("a.b", "c.d")));
    }

    /** Activates Dynamic_config in the remote config stand-in; null activates no value. */
    public static void dynamicConfig(String json) {
        // FirebaseRemoteConfig.g receives a completed task holding the new Values and two
        // completed null tasks. A null json gives an empty map, so no Dynamic_config key stays
        // active.
        FirebaseRemoteConfig.g(FirebaseRemoteConfig.getInstance(),
                Tasks.forResult(new FirebaseRemoteConfig.Values(json == null
                        ? Collections.<String, String>emptyMap()
                        : Collections.singletonMap("Dynamic_config", json), ++fetchTime)),
                Tasks.forResult(null), Tasks.forResult(null));
    }

    /** A second manager, as the next process start makes it; it reads the stored status and config. */
    public static CleanDataManager nextStart() throws Exception {
        // Calls the private no-arg constructor to build an instance separate from getInstance's,
        // so its constructor logic runs again against the stored state.
        Constructor<CleanDataManager> constructor = CleanDataManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Points CleanDataManager's Downloads folder at {@code path}; returns the one it pointed at. */
    public static Object setDownloadPath(Object path) throws Exception {
        // The field is read and then written through the getInstance object. Callers restore the
        // old folder by passing the returned value back.
        Field field = CleanDataManager.class.getDeclaredField("DOWNLOAD_PATH");
        field.setAccessible(true);
        Object before = field.get(CleanDataManager.getInstance());
        field.set(CleanDataManager.getInstance(), path);
        return before;
    }

    /** Installs an app with the given package name and label. */
    public static PackageInfo installApp(String packageName, String label) {
        // installPackage on the package manager's shadow makes later PackageManager queries return
        // this package. nonLocalizedLabel gives it a label with no string resource.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** Writes a file of {@code size} zero bytes. */
    public static File write(File file, int size) throws Exception {
        // An existing file is truncated, and try-with-resources closes the stream even when write
        // throws. Size 0 gives an empty file, and a negative size throws
        // NegativeArraySizeException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
