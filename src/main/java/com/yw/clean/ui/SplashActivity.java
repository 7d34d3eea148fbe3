/*
 * Launch screen that either asks for agreement or goes straight to loading ads, then forwards to
 * MainActivity. If sp_key_init is false, initView shows the agree and close buttons with a pulsing
 * start button. Agreeing sets the flag and starts the splash and interstitial load, while closing
 * ends every tracked activity and kills the process. If sp_key_init is already true, the ad load
 * starts at once. When message 597 reaches the main-looper handler, it refreshes remote config and
 * then either shows the agreement again or calls goToHome. onCreate also sets the notification and
 * function-launch flags, logs new-user or old-user events, and records whether the app was
 * installed by the store installer the code checks.
 */
package com.yw.clean.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.base.BaseActivity;

import app.clean.callback.CleanDataRefreshTask;
import app.clean.callback.PrivacyClickableSpan;
import app.clean.callback.SplashInterstitialCallback;
import app.clean.callback.StartupInitTask;
import app.clean.callback.TermsClickableSpan;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AdLoader;
import app.lifecycle.AnalyticsUtils;
import app.lifecycle.MainHandler;
import config.AppConfig;

public class SplashActivity extends BaseActivity {

    /**
     * Copied from the intent's functionType extra, with -1 meaning none, and passed to
     * MainActivity unchanged by goToHome.
     */
    public int functionType = -1;
    public Button startButton;
    public TextView privacyPolicyText;
    public TextView termsText;
    public ImageView closeButton;
    public LinearLayout buttonLayout;
    public LottieAnimationView lottieView;
    /**
     * Kept so SplashInterstitialCallback can send message 597 here when the ad flow ends.
     */
    public final Handler handler;

    public SplashActivity() {
        // Bound to the main looper, so handleMessage runs on the UI thread and can change view
        // visibility even when the message is sent from another thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 597) {
                    // Called before the agreement value is read from CleanDataManager.appConfig.
                    CleanDataManager.getInstance().updateRemoteConfig();

                    // The agreement is shown again only when the user has not agreed and the
                    // remote value is exactly 1; in every other case the app goes to home.
                    if (!App.prefs.preferences.getBoolean("sp_key_init", false) && CleanDataManager.appConfig.getInside().getSign_an_agreement() == 1){
                        AnalyticsUtils.logEvent("into_agreement");
                        lottieView.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                    }else {
                        goToHome(SplashActivity.this);
                    }

                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the isFromNotification check below so that the same launch logs the
        // notification events. onCreate only ever sets it to true.
        if (getIntent().getIntExtra("functionType", -1) != -1) {
            AppConfig.isFromNotification = true;
        }
        updateStatusBar(R.color.white, true);
        // Both tasks are queued with zero delay rather than run inline; tasks posted with equal
        // delay run in the order they were posted.
        MainHandler.handler.postDelayed(StartupInitTask.INSTANCE, 0L);
        MainHandler.handler.postDelayed(new CleanDataRefreshTask(this, 7), 0L);
        if (AppConfig.isFromNotification){
            AnalyticsUtils.logEvent("Twtz_start");
            AnalyticsUtils.logEvent("Twtz_splash_ad_req");
            AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
            AnalyticsUtils.logEvent("Twtz_qidong_ad_req");

        }
        // isFunctionLaunch is set only for a launch that carries the extra, and onDestroy clears
        // it again.
        functionType = getIntent().getIntExtra("functionType", -1);
        if (functionType != -1) {
            AppConfig.isFunctionLaunch = true;
        }
        //把启动页添加到activity容器中管理
        ActivityTracker.record(SplashActivity.class);
        AnalyticsUtils.logEvent("start_loading");
        AnalyticsUtils.logEvent("qidong_ad_req");
        // isOldUserLogin chooses between the old-user and new-user versions of the loading and
        // ad-request events.
        if (App.prefs.preferences.getBoolean("isOldUserLogin", false)) {
            AnalyticsUtils.logEvent("Old_start_loading");
            AnalyticsUtils.logEvent("old_qidong_ad_req");
        } else {
            AnalyticsUtils.logEvent("New_start_loading");
            AnalyticsUtils.logEvent("new_qidong_ad_req");
        }
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        String installer = packageManager.getInstallerPackageName(packageName);
        // Calling equals on the literal means a null installer simply falls into the else branch.
        if ("com.android.vending".equals(installer)) {
            AnalyticsUtils.logEvent("google_play");
            AppConfig.isGooglePlay = true;
        } else {
            AnalyticsUtils.logEvent("no_Google_play");
            AppConfig.isGooglePlay = false;
        }
        Log.d("TAG1", "是否谷歌安装：" + "PackageName:" + packageName + "----installer:" + installer + "----isGooglePlay:" + AppConfig.isGooglePlay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the function-launch flag so it does not carry over into a later launch that has
        // no functionType.
        AppConfig.isFunctionLaunch = false;
    }

    /**
     * Static and takes the activity explicitly, so the handler can call it. It records the splash
     * in ActivityTracker again, starts MainActivity in a new task with the current functionType
     * (-1 when none), and then finishes the splash.
     */
    public static void goToHome(SplashActivity activity) {
        AppConfig.log(activity.className, "gotohome", null, 'e');
        ActivityTracker.record(SplashActivity.class);

        final Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.d("TAG1111", "goToHome: " + activity.functionType);
        intent.putExtra("functionType", activity.functionType);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only functionType is refreshed here; isFromNotification and isFunctionLaunch are not
        // changed for the new intent.
        functionType = intent.getIntExtra("functionType", -1);
        //把启动页添加到activity容器中管理
        ActivityTracker.record(SplashActivity.class);
    }

    /**
     * The back key is ignored, so the user leaves this screen only through the agree or close
     * buttons or goToHome.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        startButton = findViewById(R.id.bt_use);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        termsText = findViewById(R.id.terms_of_service);
        lottieView = findViewById(R.id.lottie_av);
        buttonLayout = findViewById(R.id.btn_ll);
        closeButton = findViewById(R.id.close);
        // A user who has already agreed skips the buttons and goes straight to the ad load.
        if (App.prefs.preferences.getBoolean("sp_key_init", false)) {
            lottieView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);

            Log.e(className, "loadSplashAndIntersAD");
            AdLoader.getInstance().load(new SplashInterstitialCallback(this));
        } else {
            lottieView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
                // Scale keyframes for one 800 ms cycle: 1.0 → 0.97 → 1.03 → 1.0, played twice, so
                // the button pulses two times per cycle and repeats without end.
                float[] values = new float[]{1.0f, 0.97f, 1.03f, 1.0f, 0.97f, 1.03f, 1.0f};
                // Cancels any view Animation still attached to the button before the property
                // animators start on it.
                if (startButton.getAnimation() != null) {
                    startButton.getAnimation().cancel();
                }
                startButton.clearAnimation();
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(startButton, "scaleY", values);
                objectAnimatorY.setDuration(800);
                objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(startButton, "scaleX", values);
                objectAnimatorX.setDuration(800);
                objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
                animatorSet.playTogether(objectAnimatorY, objectAnimatorX);
                animatorSet.start();

        }
    }

    @Override
    public void initData() {

        String message = getString(R.string.privacy_policy);
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan privacySpan = new PrivacyClickableSpan(this);
        // The span runs from 0 to the string's length, so the whole label can be tapped.
        // LinkMovementMethod is what passes those taps to the ClickableSpan.
        spannableString.setSpan(privacySpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicyText.setText(spannableString);
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        message = getString(R.string.service_title);
        spannableString = new SpannableString(message);
        ClickableSpan termsSpan = new TermsClickableSpan(this);
        spannableString.setSpan(termsSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(spannableString);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() writes the flag asynchronously. Setting it here means the next launch
                // skips the agreement buttons and loads ads at once.
                App.prefs.editor.putBoolean("sp_key_init", true).apply();
                lottieView.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);


                AnalyticsUtils.logEvent("agree_agreement");

                Log.e(className, "loadSplashAndIntersAD");
                AdLoader.getInstance().load(new SplashInterstitialCallback(SplashActivity.this));

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.logEvent("Refused_deal");
                // Finishes this screen and every tracked activity, then kills the process, so
                // refusing closes the app completely.
                SplashActivity.this.finish();
                ActivityTracker.finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
