/*
 * Process-wide registry filled by ActivityLifecycleDispatcher. It holds live activities in
 * creation order and named listeners that receive each lifecycle event.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList

object ActivityStack {

    interface ActivityLifecycleListener {
        /**
         * 创建
         */
        fun onCreated(activity: Activity, savedInstanceState: Bundle?)

        /**
         * 启动
         */
        fun onStarted(activity: Activity)

        /**
         * resume
         */
        fun onResumed(activity: Activity)

        /**
         * stop
         */
        fun onStopped(activity: Activity)

        /**
         * pause
         */
        fun onPaused(activity: Activity)

        /**
         * destroyed
         */
        fun onDestroyed(activity: Activity)
    }


    /**
     * Keyed by a caller-chosen name, so adding under an existing key replaces the earlier
     * listener. It is a plain HashMap without synchronization.
     */
    val listeners = HashMap<String, ActivityLifecycleListener?>()
    val activities = Collections.synchronizedList(LinkedList<Activity>())

    val top: Activity?
        get() = if (activities.isEmpty()) {
            null
        } else {
            activities[activities.size - 1]
        }

}
