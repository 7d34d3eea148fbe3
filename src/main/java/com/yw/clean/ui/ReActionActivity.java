/*
 * Shows a single Lottie animation and starts it when the views are set up; the screen has no
 * listeners or data.
 */
package com.yw.clean.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;
import com.yw.clean.ui.base.BaseActivity;

public class ReActionActivity extends BaseActivity {
    public LottieAnimationView animationView;

    public int getLayoutId() {
        return R.layout.activity_re_action;
    }

    public void initListener() {
    }

    public void initView() {
        animationView = findViewById(R.id.gif_lav);
        // The animation JSON comes from a raw resource, and Lottie looks up its images in the
        // "re_action" assets folder.
        animationView.setAnimation(R.raw.re_action);
        this.animationView.setImageAssetsFolder("re_action");
        this.animationView.playAnimation();
    }

    public void initData() {
    }
}
