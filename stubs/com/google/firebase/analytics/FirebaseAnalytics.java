// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here).
// It sends nothing anywhere: it keeps each logged event (name and parameters) in `events`, so a
// run or a test can read what was logged.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public final String name;
        /** A copy of the bundle as it was when logged; null when none was given. */
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Only records the event, while the library's logEvent hands it on for upload to Google
     * Analytics.
     */
    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }
}
