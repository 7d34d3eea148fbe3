/*
 * Singleton that obtains the Firebase Analytics instance once, on first access, and forwards named
 * events to it.
 */
package app.lifecycle

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsUtils {

    var analytics: FirebaseAnalytics? = null

    init {
        if (analytics == null) {
            analytics = Firebase.analytics
        }
    }

    @JvmStatic
    fun logEvent(eventName: String) {
        // Sends an empty Bundle so parameterless events still carry one. Nothing is sent while
        // analytics is null.
        analytics?.logEvent(eventName, Bundle())
    }

    @JvmStatic
    fun logEventWithBundle(eventName: String, bundle: Bundle?) {
        analytics?.logEvent(eventName, bundle)
        Log.d("AnalyticsUtils", "logEvent: $eventName----------$bundle")
    }
}
