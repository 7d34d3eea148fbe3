package app.lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yw.clean.ui.SplashADActivity
import com.yw.clean.ui.SplashActivity

/**
 * Opens the app-switch ad screen (SplashADActivity) over the activity that comes back when the app
 * returns to the foreground from the background. Not on the process's first start, over the launch
 * screen, or over the ad screen itself.
 */
class AppSwitchAdListener : ActivityStack.ActivityLifecycleListener {

    /**
     * Counted as ActivityLifecycleDispatcher counts them: 0 to 1 is the foreground, 1 to 0 the
     * background.
     */
    private var startedCount = 0
    private var wasInBackground = false

    override fun onStarted(activity: Activity) {
        ++startedCount
        if (startedCount == 1 && wasInBackground
            && activity !is SplashActivity && activity !is SplashADActivity) {
            activity.startActivity(Intent(activity, SplashADActivity::class.java))
        }
    }

    override fun onStopped(activity: Activity) {
        --startedCount
        if (startedCount == 0) {
            wasInBackground = true
        }
    }

    override fun onCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onResumed(activity: Activity) {}

    override fun onPaused(activity: Activity) {}

    override fun onDestroyed(activity: Activity) {}
}
