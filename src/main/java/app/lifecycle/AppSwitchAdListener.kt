/*
 * onStopped sets wasInBackground once every started activity has stopped. onStarted then uses that
 * flag with the started count to spot the first activity shown after that point. Once set, the
 * flag stays set, so every later return qualifies and only the process's first start is left out.
 */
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
class AppSwitchAdListener(
    /**
     * Its count is updated before listeners run: 1 in onStarted is the foreground, 0 in onStopped
     * the background.
     */
    private val dispatcher: ActivityLifecycleDispatcher
) : ActivityStack.ActivityLifecycleListener {

    private var wasInBackground = false

    override fun onStarted(activity: Activity) {
        // For example, Home takes the count from 1 to 0 and sets the flag; reopening a screen
        // brings the count back to 1 and opens the ad screen. Moving between screens inside the
        // app starts the new one before the old one stops, so the count reads 2 here and nothing
        // opens.
        if (dispatcher.startedCount == 1 && wasInBackground
            && activity !is SplashActivity && activity !is SplashADActivity) {
            // Started from the returning activity, so the ad screen lands on top of it in the same
            // task.
            activity.startActivity(Intent(activity, SplashADActivity::class.java))
        }
    }

    override fun onStopped(activity: Activity) {
        if (dispatcher.startedCount == 0) {
            wasInBackground = true
        }
    }

    override fun onCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onResumed(activity: Activity) {}

    override fun onPaused(activity: Activity) {}

    override fun onDestroyed(activity: Activity) {}
}
