/*
 * One main-thread Handler that the whole process shares, instead of each caller making its own.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper

object MainHandler {
    /**
     * Bound to the main looper, so what is posted here runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
