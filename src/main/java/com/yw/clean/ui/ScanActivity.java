/*
 * Shows an animated waiting screen for the chosen tool and then forwards to the next screen.
 * initView reads the "scanType" extra and calls one setup method, which picks a Lottie animation
 * and a title. Some setups also queue timed work that ends by sending a message to the main-thread
 * handler, either directly or through startNameScan. The public postDelayedMessage and
 * deleteFilesThenNotify also end this way, after running on the AdLoader executor and sleeping
 * about six seconds. The handler maps each message code to an activity and its extras, and also
 * handles two label-update codes. onStop and onStart set isStopped and resultMissed, which hold
 * back the final navigation while the screen is hidden and replay it when the screen returns.
 */
package com.yw.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.RealFileBean;
import com.yw.clean.ui.base.BaseActivity;

import app.clean.callback.ScanActivityCloser;
import app.clean.callback.ScanProgressRunnable;
import config.AppConfig;
import core.CommonUtils;
import dialog.DialogHelper;
import app.lifecycle.AdLoader;
import app.lifecycle.AnalyticsUtils;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One screen instance serves every scan and clean mode; the mode is fixed for its lifetime by the
 * "scanType" extra read in initView.
 */
public class ScanActivity extends BaseActivity {
    /**
     * Its title is set by each setup method, directly or through StringUtils, and its navigation
     * click opens the same close dialog as the back key.
     */
    public Toolbar toolbar;
    /**
     * Lottie view whose animation file, and for some modes an image assets folder, is chosen by
     * the setup method for the current scanType.
     */
    public LottieAnimationView animView;
    /**
     * Hidden until fix_scan or startNameScan makes it visible, just before app names start
     * arriving.
     */
    public LinearLayout scanContainer;
    /**
     * Written only by message 139524, whose obj is an app name posted from the startNameScan
     * worker.
     */
    public TextView packageNameTv;
    /**
     * Made visible only by clean_clean; message 284021 fills it from totalSize.
     */
    public TextView numberTv;
    /**
     * Made visible only by phone_boost.
     */
    public TextView reActionTipsTv;
    /**
     * Read from the intent in initView, or -1 when the extra is absent. It picks the setup method,
     * is the code that phone_boost and startNameScan send at the end, and is the code onStart
     * replays.
     */
    public int scanType;
    /**
     * True between onStop and the next onStart. Every navigation case checks it and returns early,
     * so no screen is launched while this one is hidden.
     */
    public boolean isStopped = false;
    /** Set when the scan's last message came while stopped; onStart sends it again. */
    public boolean resultMissed = false;
    /**
     * Bound to the main looper, so view updates and activity starts run on the UI thread even when
     * the message was sent from an AdLoader worker thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs before the switch drops the message, so the miss is recorded first. Only a
            // code equal to scanType sets the flag. For example, with scanType 6, message 6
            // arriving while stopped is remembered; any other navigation code sent while stopped
            // is dropped and nothing replays it.
            if (isStopped && msg.what == scanType) {
                resultMissed = true;
            }
            switch (msg.what) {
                // Code 1, which fix_scan leads to, opens ScanResultActivity with result_type 1.
                // Unlike the other ScanResultActivity cases, it forwards no functionType.
                case 1: {
                    // While isStopped is true the message is dropped and no screen is opened.
                    // onStart sets it back to false and sends it again.
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 1);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Codes 2, 3, 5, 7, 12 and 14 open BoostActivity through startWithAd, which starts
                // it and finishes this screen. Here the boost_type is 1.
                case 2: {
                    if (isStopped){
                        return;
                    }
                    // The analytics event is logged only when the flow was flagged in AppConfig as
                    // coming from a notification; otherwise the launch happens silently.
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 1);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // improve_scan sends this code after three seconds, and it leads to boost_type 2.
                case 3: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 2);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Code 4 is the end of speed_up_scan. Like codes 11, 13 and the odd codes 17 to
                // 35, it opens ScanResultActivity with a result_type and passes on the
                // "functionType" extra this screen received.
                case 4: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 2);
                    // When this screen got no functionType, -1 is forwarded, so the next screen
                    // sees the same default.
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 5 gives boost_type 3, with the same notification-only analytics event.
                case 5: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 3);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Code 6 is the only code that opens CleanScanResultActivity; it forwards
                // functionType but sets no result_type.
                case 6: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, CleanScanResultActivity.class);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 7 gives boost_type 4.
                case 7: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 4);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // This group passes the message code itself as boost_type; for example, message 15
                // gives boost_type 15. The launch goes straight through startActivity, with no
                // analytics event.
                case 8:
                case 9:
                case 10:
                case 15:
                case 16: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    // msg.what equals scanType here because phone_boost sends scanType after its
                    // three-second delay.
                    intent.putExtra("boost_type", msg.what);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 11 ends cpu_cool_scan and maps to result_type 3.
                case 11: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 3);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 12 gives boost_type 6; boost_type 5 is not produced by any case.
                case 12: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 6);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Code 13 maps to result_type 4.
                case 13: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 4);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 14 gives boost_type 7.
                case 14: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostActivity.class);
                    intent.putExtra("boost_type", 7);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // From 17 on, each odd scan code maps to result_type (what - 7) / 2. For example,
                // 17 gives 5, 19 gives 6, and so on up to 35, which gives 14.
                case 17: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 5);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // From 18 on, each even clean code opens BoostCleanActivity with boost_clean_type
                // what / 2 + 8. For example, 18 gives 17, 20 gives 18, and so on up to 36, which
                // gives 26.
                case 18: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 17);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 19: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 6);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                case 20: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 18);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Traced: (21 - 7) / 2 = 7, which matches the result_type below.
                case 21: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 7);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Traced: 22 / 2 + 8 = 19, which matches the boost_clean_type below.
                case 22: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 19);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 23: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 8);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                case 24: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 20);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Code 25 is the downloads scan and maps to result_type 9.
                case 25: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 9);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 26 is the downloads clean; deleteFilesThenNotify deletes that list before
                // this code is sent.
                case 26: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 21);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 27: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 10);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 28 gives boost_clean_type 22; this is one of the four file-category codes
                // that deleteFilesThenNotify handles bean by bean.
                case 28: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 22);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 29: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 11);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                case 30: {
                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 23);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 31: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 12);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                case 32: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 24);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                case 33: {

                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 13);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                case 34: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 25);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Code 35, the last scan code, maps to result_type 14.
                case 35: {
                    if (isStopped){
                        return;
                    }
                    Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                    intent.putExtra("result_type", 14);
                    intent.putExtra("functionType",
                            getIntent().getIntExtra("functionType", -1));
                    startActivity(intent);
                    finish();
                    return;
                }
                // Code 36, the last clean code, gives boost_clean_type 26.
                case 36: {

                    if (isStopped){
                        return;
                    }
                    if (AppConfig.isFromNotification) {
                        AnalyticsUtils.logEvent("Twtz_interstitial_ad_req");
                    }
                    Intent intent = new Intent(ScanActivity.this, BoostCleanActivity.class);
                    intent.putExtra("boost_clean_type", 26);
                    startWithAd(ScanActivity.this, "wfwefsv", "function_ad", intent);
                    return;
                }
                // Refreshes the displayed size
                case 284021: {
                    // This case has no isStopped check, so it runs while hidden too. The format
                    // keeps two decimals, so 12.345 shows as 12.35, and it uses the default
                    // locale, which may print a comma as the decimal separator.
                    numberTv.setText(String.format("%.2f", totalSize));
                    return;
                }
                // Shows the package name currently being scanned
                case 139524: {
                    // Also not gated by isStopped. obj must be a String, or the cast throws.
                    packageNameTv.setText((String) msg.obj);
                    return;
                }
                // Unknown codes, and the -1 that could come from a missing scanType, are ignored.
                default:
                    return;
            }
        }
    };
    /**
     * Read only by message 284021; no method in this class assigns it.
     */
    public double totalSize;

    @Override
    public int getLayoutId() {
        // The layout from which every view bound in initView is found.
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {

        // The status bar is coloured to match the toolbar and uses light icons, with
        // status_bar_dimen as its padding view.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.basic_toolbar_blue);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.statusBarView(R.id.status_bar_dimen);
        immersionBar.init();

        toolbar = findViewById(R.id.toolbar);
        animView = findViewById(R.id.av);
        scanContainer = findViewById(R.id.scan_container_ll);
        packageNameTv = findViewById(R.id.package_name_tv);
        numberTv = findViewById(R.id.number_tv);
        reActionTipsTv = findViewById(R.id.re_action_tips);
        setupToolbar(toolbar);
        // A missing extra gives -1, which falls to default. Then no animation plays and no message
        // is queued, so the screen stays until the user leaves through the dialog.
        scanType = getIntent().getIntExtra("scanType", -1);
        switch (scanType) {
            case 1:
                fix_scan();
                break;
            case 2:
                fix_clean();
                break;
            case 3:
                improve_scan();
                break;
            case 4:
                speed_up_scan();
                break;
            case 5:
                speed_up_clean();
                break;
            case 6:
                clean_scan();
                break;
            case 7:
                clean_clean();
                break;
            // These five codes share one setup; phone_boost reads scanType again to choose the
            // title.
            case 8:
            case 9:
            case 10:
            case 15:
            case 16:
                phone_boost();
                break;
            case 11:
                cpu_cool_scan();
                break;
            case 12:
                cpu_cool_clean();
                break;
            case 13:
                ultra_power_saving_scan();
                break;
            case 14:
                ultra_power_saving_clean();
                break;
            case 17:
                junk_scan();
                break;
            case 18:
                junk_clean();
                break;
            case 19:
                whatsapp_clean_scan();
                break;
            case 20:
                whatsapp_clean_clean();
                break;
            case 21:
                youtube_clean_scan();
                break;
            case 22:
                youtube_clean_clean();
                break;
            case 23:
                facebook_clean_scan();
                break;
            case 24:
                facebook_clean_clean();
                break;
            case 25:
                download_clean_scan();
                break;
            case 26:
                download_clean_clean();
                break;
            case 27:
                apk_clean_scan();
                break;
            case 28:
                apk_clean_clean();
                break;
            case 29:
                audio_clean_scan();
                break;
            case 30:
                audio_clean_clean();
                break;
            case 31:
                file_clean_scan();
                break;
            case 32:
                file_clean_clean();
                break;
            case 33:
                archive_clean_scan();
                break;
            case 34:
                archive_clean_clean();
                break;
            case 35:
                big_file_clean_scan();
                break;
            case 36:
                big_file_clean_clean();
                break;
            default:
                break;
        }
    }

    /**
     * The file-category clean setups only load the shared clean animation and hand the title to
     * StringUtils.showCleanTitle along with their own code. Nothing in their bodies sends a
     * handler message.
     */
    private void big_file_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Big_files, toolbar, 36);
    }

    /**
     * The scan variants also set an images folder so the scan animation can load its bitmaps. They
     * pass their own odd code to StringUtils.showScanTitle.
     */
    private void big_file_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Big_files, toolbar, 35);
    }

    /**
     * Uses the same shared clean animation as big_file_clean_clean, with the Archives title and
     * code 34.
     */
    private void archive_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Archives, toolbar, 34);
    }

    private void archive_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Archives, toolbar, 33);
    }

    /**
     * Uses the shared clean animation with the Documents title and code 32.
     */
    private void file_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Documents, toolbar, 32);
    }

    private void file_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Documents, toolbar, 31);
    }

    /**
     * Uses the shared clean animation with the Audio title and code 30.
     */
    private void audio_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Audio, toolbar, 30);
    }

    private void audio_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Audio, toolbar, 29);
    }

    /**
     * Uses the shared clean animation with the APK files title and code 28.
     */
    private void apk_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.APK_files, toolbar, 28);
    }

    private void apk_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.APK_files, toolbar, 27);
    }

    /**
     * Uses the shared clean animation with the Downloads title and code 26.
     */
    private void download_clean_clean() {
        animView.setAnimation("real_func_clean/data.json");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Downloads, toolbar, 26);
    }

    private void download_clean_scan() {
        animView.setAnimation("real_func_scan/data.json");
        animView.setImageAssetsFolder("real_func_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Downloads, toolbar, 25);
    }

    /**
     * The app-clean setups (codes 19 to 24) share the appclean animations, and both the scan and
     * the clean variants set an images folder.
     */
    private void facebook_clean_clean() {
        animView.setAnimation("appclean_clean/data.json");
        animView.setImageAssetsFolder("appclean_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Facebook, toolbar, 24);
    }

    private void facebook_clean_scan() {
        animView.setAnimation("appclean_scan/data.json");
        animView.setImageAssetsFolder("appclean_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Facebook, toolbar, 23);
    }

    private void youtube_clean_clean() {
        animView.setAnimation("appclean_clean/data.json");
        animView.setImageAssetsFolder("appclean_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.YouTube, toolbar, 22);
    }

    private void youtube_clean_scan() {
        animView.setAnimation("appclean_scan/data.json");
        animView.setImageAssetsFolder("appclean_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.YouTube, toolbar, 21);
    }

    private void whatsapp_clean_clean() {
        animView.setAnimation("appclean_clean/data.json");
        animView.setImageAssetsFolder("appclean_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.WhatsApp, toolbar, 20);
    }

    private void whatsapp_clean_scan() {
        animView.setAnimation("appclean_scan/data.json");
        animView.setImageAssetsFolder("appclean_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.WhatsApp, toolbar, 19);
    }

    /**
     * The junk setups use their own animations and titles, with codes 17 and 18.
     */
    private void junk_clean() {
        animView.setAnimation("junk_clean/data.json");
        animView.setImageAssetsFolder("junk_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.Junk_Files, toolbar, 18);
    }

    private void junk_scan() {
        animView.setAnimation("junk_scan/data.json");
        animView.setImageAssetsFolder("junk_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.Junk_Files, toolbar, 17);
    }

    /**
     * The ultra power saving setups use their own animations and titles, with codes 13 and 14.
     */
    private void ultra_power_saving_clean() {
        animView.setAnimation("ultra_clean/data.json");
        animView.setImageAssetsFolder("ultra_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.ultra_power_saving, toolbar, 14);
    }

    private void ultra_power_saving_scan() {
        animView.setAnimation("ultra_scan/data.json");
        animView.setImageAssetsFolder("ultra_scan/images");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.ultra_power_saving, toolbar, 13);
    }

    /**
     * The CPU cooling clean uses its own animation and the showCleanTitle helper with code 12.
     */
    private void cpu_cool_clean() {
        animView.setAnimation("cpu_clean/data.json");
        animView.setImageAssetsFolder("cpu_clean/images");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.cpu_cool, toolbar, 12);
    }

    /**
     * Unlike the helper-based setups, it sets the title itself and uses the running app names for
     * the progress display; after startNameScan, code 11 follows.
     */
    private void cpu_cool_scan() {
        animView.setAnimation("cpu_scan/data.json");
        animView.setImageAssetsFolder("cpu_scan/images");
        animView.playAnimation();
        toolbar.setTitle(getString(R.string.cpu_cool));
        // If no apps are reported running, startNameScan sends code 11 at once.
        startNameScan(CleanDataManager.getInstance().appUtils.getRunningAppNames());
    }

    private void phone_boost() {
        // This mode loads its animation from a raw resource rather than an assets path, with
        // images from re_action/.
        animView.setAnimation(R.raw.re_action);
        animView.setImageAssetsFolder("re_action/");
        animView.playAnimation();
        // This is the default title. Code 8 keeps it, and the switch below replaces it for 9, 10,
        // 15 and 16.
        toolbar.setTitle(getString(R.string.phone_boost));
        switch (scanType) {
            case 9:
                toolbar.setTitle(getString(R.string.speed_up));
                break;
            case 10:
                toolbar.setTitle(getString(R.string.clean_up));
                break;
            case 15:
                toolbar.setTitle(getString(R.string.cpu_cool));
                break;
            case 16:
                toolbar.setTitle(getString(R.string.ultra_power_saving));
                break;
            default:
                break;
        }
        // The tips line is shown only in this mode.
        reActionTipsTv.setVisibility(View.VISIBLE);
        // After three seconds the handler gets scanType (one of 8, 9, 10, 15 or 16) and opens
        // BoostActivity with that value as boost_type.
        handler.sendEmptyMessageDelayed(scanType, 3000L);
    }

    /**
     * This mode drives its progress through ScanProgressRunnable on the AdLoader executor, which
     * is given this activity. numberTv is made visible so that size updates from message 284021
     * can be seen.
     */
    private void clean_clean() {
        animView.setAnimation(R.raw.clean_clean);
        animView.playAnimation();
        toolbar.setTitle(getString(R.string.title_clean));
        numberTv.setVisibility(View.VISIBLE);
        AdLoader.getInstance().execute(new ScanProgressRunnable(this));
    }

    /**
     * Passes code 6 to showScanTitle; the handler's case 6 leads to CleanScanResultActivity.
     */
    private void clean_scan() {
        animView.setAnimation(R.raw.clean_scan);
        animView.setImageAssetsFolder("clean_scan/");
        animView.playAnimation();
        StringUtils.showScanTitle(this, R.string.title_clean, toolbar, 6);
    }

    /**
     * Passes code 5 to showCleanTitle; the handler's case 5 gives boost_type 3.
     */
    private void speed_up_clean() {
        animView.setAnimation(R.raw.speed_clean);
        animView.setImageAssetsFolder("speed_clean/");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.title_speed, toolbar, 5);
    }

    /**
     * Ends with code 4 through startNameScan, using the same running-app list as cpu_cool_scan.
     */
    private void speed_up_scan() {
        animView.setAnimation(R.raw.speed_scan);
        animView.setImageAssetsFolder("speed_scan/");
        animView.playAnimation();
        toolbar.setTitle(getString(R.string.title_speed));
        startNameScan(CleanDataManager.getInstance().appUtils.getRunningAppNames());
    }

    /**
     * This mode has no name list; it only waits.
     */
    private void improve_scan() {
        animView.setAnimation(R.raw.improve);
        animView.setImageAssetsFolder("improve/");
        animView.playAnimation();
        toolbar.setTitle(getString(R.string.title_improve));
        // The literal 3 equals scanType here, because only scanType 3 reaches this method. So if
        // the screen is stopped when the message arrives, resultMissed is set and onStart replays
        // it.
        handler.sendEmptyMessageDelayed(3, 3000L);
    }

    private void fix_clean() {
        animView.setAnimation(R.raw.fix_clean);
        animView.setImageAssetsFolder("fix_clean/");
        animView.playAnimation();
        StringUtils.showCleanTitle(this, R.string.title_fix, toolbar, 2);
    }

    /**
     * The scan container is made visible here too, before startNameScan shows it again.
     */
    private void fix_scan() {
        animView.setAnimation(R.raw.fix_scan);
        animView.setImageAssetsFolder("fix_scan/");
        animView.playAnimation();
        scanContainer.setVisibility(View.VISIBLE);
        toolbar.setTitle(getString(R.string.title_fix));
        // The list of apps needing a fix feeds the names; an empty or null list sends code 1 at
        // once.
        startNameScan(CleanDataManager.getInstance().getNeedFixApps());
    }

    @Override
    public void initListener() {
        // The toolbar navigation and onBackPressed both show the same dialog, so the two exits act
        // the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.show(ScanActivity.this, new ScanActivityCloser(ScanActivity.this));
            }
        });
    }

    @Override
    public void initData() {

    }

    // Waits about six seconds on a worker thread, then posts the given message
    public void postDelayedMessage(final int what) {
        // Runs the wait on the AdLoader executor so the main thread never sleeps.
        AdLoader.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Two rounds of 3000 ms give about six seconds. An interrupt ends the current
                // sleep early but the count still advances, so the wait can be shorter. The caught
                // exception also clears the thread's interrupt flag.
                int i = 0;
                do {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ++i;
                } while (i < 2);
                // A delay of 0 queues the message at once. It still passes the isStopped check in
                // handleMessage, and it is replayed after a stop only if what equals scanType.
                handler.sendEmptyMessageDelayed(what, 0);
            }
        });
    }

    // Deletes the selected files for the given type, refreshes the data, then posts the type as a message
    public final void deleteFilesThenNotify(final int type) {
        // The deletion and data refresh run on the AdLoader executor, off the main thread; only
        // the final message goes back to the handler.
        AdLoader.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // For the app-clean codes 18, 20, 22 and 24, this only rebuilds the item beans; no
                // file is deleted in this method.
                if (type == 18 || type == 20 || type == 22 || type == 24) {
                    CleanDataManager.getInstance().addItemBeans(ScanActivity.this);
                }
                // Code 26 works on the shared list of plain File objects kept by CleanDataManager.
                if (type == 26) {
                    // With an empty list, the refresh calls are skipped, but the list is still
                    // cleared below.
                    if (CleanDataManager.getInstance().getDeleteFiles().size() > 0) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (File file :
                                CleanDataManager.getInstance().getDeleteFiles()) {
                            // Only paths whose delete() returned true are collected. Failed
                            // deletions are skipped without notice and are not passed to
                            // scanMediaFiles.
                            if (file.delete()) {
                                paths.add(file.getAbsolutePath());
                            }
                        }
                        // Only the removed paths are passed to scanMediaFiles; with every deletion
                        // failing, the list is empty.
                        scanMediaFiles(paths);
                        // After a downloads clean, the Downloads size and all four category lists
                        // are refreshed. addItemBeans runs last, after every refresh.
                        CleanDataManager.getInstance().updateRealItemSize(getString(R.string.Downloads));
                        CleanDataManager.getInstance().updateApkFiles(ScanActivity.this);
                        CleanDataManager.getInstance().updateAudioFiles(ScanActivity.this);
                        CleanDataManager.getInstance().updateDocumentFiles(ScanActivity.this);
                        CleanDataManager.getInstance().updateArchiveFiles(ScanActivity.this);
                        CleanDataManager.getInstance().addItemBeans(ScanActivity.this);
                    }
                    // The list is cleared whether or not anything was deleted, so the next run
                    // starts with an empty selection.
                    CleanDataManager.getInstance().getDeleteFiles().clear();
                } else if (type == 28 || type == 30 || type == 32 || type == 34) {
                    if (CleanDataManager.getInstance().getDeleteRealFileBeans().size() > 0) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (RealFileBean file :
                                CleanDataManager.getInstance().getDeleteRealFileBeans()) {
                            // The outcome for each path: a path for which isPathEmpty is true
                            // fails; a missing file succeeds; an existing directory fails because
                            // it is not a file; an existing file succeeds only if delete() returns
                            // true.
                            boolean successed = false;
                            String mfilePath = file.getAbsolutePath();
                            File mfile = CommonUtils.isPathEmpty(mfilePath) ? null : new File(mfilePath);
                            if (mfile != null) {
                                if (!mfile.exists()) {
                                    successed = true;
                                } else {
                                    if (mfile.isFile()) {
                                        successed = mfile.delete();
                                    }
                                }
                            }
                            if (successed) {
                                paths.add(file.getAbsolutePath());
                            }
                        }
                        scanMediaFiles(paths);
                        // The Downloads size is refreshed for these codes too; the switch then
                        // refreshes only the matching category, for example the audio files for
                        // code 30.
                        CleanDataManager.getInstance().updateRealItemSize(getString(R.string.Downloads));
                        switch (type) {
                            case 28:
                                CleanDataManager.getInstance().updateApkFiles(ScanActivity.this);
                                break;
                            case 30:
                                CleanDataManager.getInstance().updateAudioFiles(ScanActivity.this);
                                break;
                            case 32:
                                CleanDataManager.getInstance().updateDocumentFiles(ScanActivity.this);
                                break;
                            case 34:
                                CleanDataManager.getInstance().updateArchiveFiles(ScanActivity.this);
                                break;
                            default:
                                break;
                        }
                        CleanDataManager.getInstance().addItemBeans(ScanActivity.this);
                    }
                    // As with code 26, the selection is cleared even when the list was empty.
                    CleanDataManager.getInstance().getDeleteRealFileBeans().clear();
                }
                // The same two 3000 ms sleeps as postDelayedMessage, run after the deletion, so
                // the wait adds to however long the deletion took.
                int i = 0;
                do {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ++i;
                } while (i < 2);
                // The message code is the type itself, so the handler opens the clean result for
                // that code. For example, 34 leads to BoostCleanActivity with boost_clean_type 25.
                handler.sendEmptyMessage(type);
            }
        });
    }


    @Override
    public void onStart() {
        // isStopped is cleared before the replay is sent, so the replayed message passes the
        // handler's checks and navigates.
        super.onStart();
        isStopped = false;
        if (resultMissed) {
            // The flag is reset first, so only one replay is sent per missed result.
            resultMissed = false;
            // Only scanType is replayed. A different navigation code that was dropped while
            // stopped has no record.
            handler.sendEmptyMessage(scanType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // In the background the scan's last message opens nothing; onStart sends it again.
        isStopped = true;
    }

    @Override
    public void onBackPressed() {
        DialogHelper.show(ScanActivity.this, new ScanActivityCloser(ScanActivity.this));
    }

    /**
     * Every BoostActivity and BoostCleanActivity launch goes through here. It starts the intent
     * and finishes the scan screen, so back from the next screen does not return to it.
     */
    public static void startWithAd(ScanActivity scanActivity, String adId, String adName, Intent intent) {
        scanActivity.startActivity(intent);
        scanActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the functionType extra, with -1 when the extra is absent.
        Log.d("TAG1111", "onCreate: " + getIntent().getIntExtra("functionType", -1));
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops every message still queued, including a pending three-second delay and
            // unprocessed name updates. Worker threads already running on AdLoader are not stopped
            // by this call.
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    // Cycles the given names through the label, then posts the scan type as a message
    public final void startNameScan(final List<String> list) {
        // With no names to show, the scanType message is sent at once.
        if (list == null || list.size() == 0) {
            handler.sendEmptyMessage(scanType);
            return;
        }

        // The container is shown on the main thread before the worker starts sending names into
        // packageNameTv.
        scanContainer.setVisibility(View.VISIBLE);
        // The worker only reads the list, so the caller's list should not be changed while the
        // names are cycling.
        AdLoader.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The loop runs for pass = 1 and pass = 2 only. That is two passes, 60 name messages
                // and roughly 6 s before the final message is sent.
                int pass = 1;
                do {
                    int sentCount = 0;
                    // Each pass sends exactly 30 names, looping over the list as often as needed.
                    // With 4 names, one pass is 7 full rounds (28) plus the first 2 names, and the
                    // inner break stops it at 30. With 50 names, only the first 30 ever show.
                    while (sentCount < 30) {
                        for (String appName : list) {
                            if (sentCount >= 30) {
                                break;
                            }
                            // obtainMessage takes a pooled Message already targeted at this
                            // handler; each name gets a fresh one because a sent Message must not
                            // be reused.
                            Message message = handler.obtainMessage();
                            message.what = 139524;
                            message.obj = appName;
                            handler.sendMessage(message);
                            sentCount++;
                            try {
                                // A 100 ms gap times 30 names gives about three seconds per pass.
                                // An interrupt only shortens one gap.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    pass++;
                } while (pass < 3);
                // This sends the final code; for example, speed_up_scan ends with 4, which opens
                // ScanResultActivity with result_type 2. If the screen is stopped at that moment,
                // it is replayed from onStart.
                handler.sendEmptyMessage(scanType);
            }
        });
    }

}
