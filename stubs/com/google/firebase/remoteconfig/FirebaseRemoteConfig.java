// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
// It fetches nothing over the network. It holds the activated values that getString reads, and
// the static g(...) that app.remoteconfig.sync.DeferredAction calls: given the task of the
// fetched values and the task of the activated ones, it activates the fetched values when they
// are newer. A fetch (or a test) hands its values in as a completed Task of Values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    /** A set of config values and the time they were fetched. */
    public static final class Values {
        public final Map<String, String> values;
        public final long fetchTimeMillis;

        public Values(Map<String, String> values, long fetchTimeMillis) {
            this.values = Collections.unmodifiableMap(new HashMap<>(values));
            this.fetchTimeMillis = fetchTimeMillis;
        }
    }

    private static FirebaseRemoteConfig instance;

    private volatile Values activated;

    /**
     * Needs no initialized FirebaseApp, unlike the library's getInstance, which throws when the
     * default app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The activated value of the key, or "" for a key never activated.
     */
    public String getString(String key) {
        Values current = activated;
        String value = current == null ? null : current.values.get(key);
        return value == null ? "" : value;
    }

    /**
     * Activates the values of fetchedTask unless there are none or the activated ones (from
     * activatedTask) are as new or newer. The third task, the one the continuation was run on, only
     * says that both are done. Returns a Task telling whether anything was activated.
     */
    public static Task<Boolean> g(FirebaseRemoteConfig config, Task fetchedTask, Task activatedTask, Task completed) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        Values fetched = (Values) fetchedTask.getResult();
        if (activatedTask.isSuccessful() && activatedTask.getResult() != null
                && fetched.fetchTimeMillis <= ((Values) activatedTask.getResult()).fetchTimeMillis) {
            return Tasks.forResult(false);
        }
        // Only swaps the in-memory values. The library also stores them in its activated-config
        // cache and clears the fetched ones.
        config.activated = fetched;
        return Tasks.forResult(true);
    }
}
