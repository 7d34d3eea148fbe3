/*
 * All access to the shared list happens under the list's own lock. record's remove-then-add is
 * therefore seen as one step by other code that locks the same list. The finish methods copy the
 * list under the lock and then call finish() outside it.
 */
package app.lifecycle

import android.app.Activity

/**
 * Acts on the activities ActivityStack.activities holds (kept by ActivityLifecycleDispatcher).
 */
object ActivityTracker {

    /**
     * Moves the tracked instances of the class to the end of the list, so it reads as the newest
     * activity again (a screen brought back through onNewIntent keeps its creation slot otherwise).
     */
    @JvmStatic
    fun record(activityClass: Class<out Activity>) {
        synchronized(ActivityStack.activities) {
            // The class must match exactly, so subclasses stay put. For [A1, B, A2], record(A)
            // gives [B, A1, A2], and the moved entries keep their relative order.
            val found = ActivityStack.activities.filter { it.javaClass == activityClass }
            ActivityStack.activities.removeAll(found)
            ActivityStack.activities.addAll(found)
        }
    }

    @JvmStatic
    fun finishAll() {
        for (activity in snapshot()) {
            activity.finish()
        }
    }

    @JvmStatic
    fun finishAllExcept(activityClass: Class<out Activity>) {
        for (activity in snapshot()) {
            // Exact class match, so a subclass of the kept class is still finished.
            if (activity.javaClass != activityClass) {
                activity.finish()
            }
        }
    }

    /**
     * finish() may remove entries from the list while it is walked, so the walk goes over a copy.
     */
    private fun snapshot(): List<Activity> = synchronized(ActivityStack.activities) {
        ArrayList(ActivityStack.activities)
    }
}
