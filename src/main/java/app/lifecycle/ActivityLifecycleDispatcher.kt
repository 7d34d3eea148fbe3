/*
 * Feeds Android activity lifecycle callbacks into the shared ActivityStack. Created activities are
 * appended to its list and destroyed ones are removed. Every callback is then forwarded to each
 * registered listener. A running count of started activities logs when the app reaches the
 * foreground (count becomes 1) or the background (count returns to 0).
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Appended at the end, so ActivityStack.top gives the most recently created activity.
        ActivityStack.activities.add(activity)
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Returning here also skips onDestroyed for every listener whenever no activity is
        // tracked.
        if (ActivityStack.activities.isEmpty()) {
            return
        }
        if (ActivityStack.activities.contains(activity)) {
            ActivityStack.activities.remove(activity)
        }
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onResumed(activity)
        }
    }

    /**
     * Counts activities between onStart and onStop. Two activities overlapping during a transition
     * give 2, so only the 0 and 1 boundaries are logged.
     */
    var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
        if (startedCount == 1) {
            //切到前台
            Log.d("ManagerActivityUtils", "onActivityStarted font")
        }
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --startedCount
        if (startedCount == 0) {
            Log.d("ManagerActivityUtils", "onActivityStarted back")
        }
        for (activityLifecycleListener in ActivityStack.listeners.values) {
            activityLifecycleListener?.onStopped(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
