/*
 * Binds the activity_splash_ad layout. The inflate overloads produce a RelativeLayout-rooted tree,
 * and bind requires the card icon, the Lottie view and the ad frame to be present before it
 * returns a binding whose getRoot gives that root.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code activity_splash_ad.xml} layout file.
 */
public final class ActivitySplashAdBinding implements RootHolder {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySplashAdBinding(@NonNull RelativeLayout rootView, @NonNull CardView imIcon,
      @NonNull LottieAnimationView lottieAv, @NonNull FrameLayout splashAdRoot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. addView below does the
    // attaching when asked, and it would throw on a null parent.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order. A missing im_icon is reported even when lottie_av and
    // splash_ad_root are also absent, because the first break ends the search.
    missingId: {
      id = R.id.im_icon;
      CardView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.lottie_av;
      LottieAnimationView lottieAv = ViewBindings.findChildViewById(rootView, id);
      if (lottieAv == null) {
        break missingId;
      }

      id = R.id.splash_ad_root;
      FrameLayout splashAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (splashAdRoot == null) {
        break missingId;
      }

      return new ActivitySplashAdBinding((RelativeLayout) rootView, imIcon, lottieAv,
          splashAdRoot);
    }
    // Runs only after a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
