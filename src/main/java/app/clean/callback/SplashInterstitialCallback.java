/*
 * The message goes through the splash's own handler, so the next step runs on that handler's
 * looper after onNoAd returns.
 */
package app.clean.callback;

import com.yw.clean.ui.SplashActivity;

import app.lifecycle.AdLoader;

/**
 * Ends the splash ad flow: message 597 makes the splash apply the remote config and go on.
 */
public class SplashInterstitialCallback implements AdLoader.AdListener {

    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoAd() {
        activity.handler.sendEmptyMessage(597);
    }
}
