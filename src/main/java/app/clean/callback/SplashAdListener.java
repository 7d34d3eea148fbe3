/*
 * Finishing the ad screen removes it from the task, so the screen it was opened over shows again.
 */
package app.clean.callback;

import com.yw.clean.ui.SplashADActivity;

import app.lifecycle.AdLoader;

/**
 * Ends the ad flow of the ad screen by closing it.
 */
public class SplashAdListener implements AdLoader.AdListener {

    public final SplashADActivity activity;

    public SplashAdListener(SplashADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoAd() {
        activity.finish();
    }
}
