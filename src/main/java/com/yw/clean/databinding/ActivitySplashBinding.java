/*
 * Binds the activity_splash layout, rooted at a RelativeLayout, to typed views. inflate turns the
 * layout resource into a view tree and passes it to bind, which resolves nine required child IDs
 * one after another. These include the ad frame, the button row, the close icon, two text views
 * and a plain View divider. One missing ID aborts the bind with a NullPointerException carrying
 * its resource name.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code activity_splash.xml} layout file.
 */
public final class ActivitySplashBinding implements RootHolder {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Button btUse, @NonNull LinearLayout btnLl, @NonNull ImageView close,
      @NonNull CardView imIcon, @NonNull LottieAnimationView lottieAv,
      @NonNull TextView privacyPolicy, @NonNull View split, @NonNull TextView termsOfService) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the returned root is unattached and carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.adLayout, which is in camel case, unlike the snake-case IDs that
      // follow. The layout's ID must keep that spelling or this reference will not compile.
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bt_use;
      Button btUse = ViewBindings.findChildViewById(rootView, id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.split;
      // The divider is looked up as a plain View, so a widget of any type with this ID satisfies
      // the check; only its absence fails the bind.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast fails with ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, adLayout, btUse, btnLl, close,
          imIcon, lottieAv, privacyPolicy, split, termsOfService);
    }
    // id holds the last ID assigned, which is the one whose lookup failed; a missing
    // terms_of_service, for example, gives a message ending in id/terms_of_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
