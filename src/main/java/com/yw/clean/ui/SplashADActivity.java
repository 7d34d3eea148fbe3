/*
 * Requests a splash ad through AdLoader with a SplashAdListener bound to this activity; the layout
 * and every init hook are empty. Before the request it logs a request event, plus two extra events
 * when the app was opened from a notification. Everything after the load request is handled by
 * SplashAdListener.
 */
package com.yw.clean.ui;

import android.os.Bundle;

import app.clean.callback.SplashAdListener;
import app.lifecycle.AdLoader;
import app.lifecycle.AnalyticsUtils;
import config.AppConfig;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.base.BaseActivity;

public class SplashADActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initView() {

    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBar(R.color.white, true);
        AppConfig.log(className, "oncreate", null, 'e');
        AnalyticsUtils.logEvent("app_qiehuan_ad_req");
        // This flag is set by SplashActivity when the launch intent carries a functionType extra.
        if (AppConfig.isFromNotification){
            AnalyticsUtils.logEvent("Twtz_splash_ad_req");
            AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");

        }
        AppConfig.log(className, "loadSplashAD", null, 'e');
        AdLoader.getInstance().load(new SplashAdListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.log(className, "ondestory", null, 'e');
    }
}
