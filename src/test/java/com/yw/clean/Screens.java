package com.yw.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helper: runs the main looper and opens the screens the app starts, as the system would. */
public final class Screens {
    private Screens() {
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits up to the given time for {@code from} to start an activity, and opens it. */
    public static Activity next(Activity from, long maxMillis) {
        for (long waited = 0; waited <= maxMillis; waited += 100) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return open(intent);
            }
            idle(100);
        }
        return null;
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
