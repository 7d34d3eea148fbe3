/*
 * Binds the activity_scan layout, whose root must be a RelativeLayout. Both inflate overloads end
 * in bind, which checks seven child views in a fixed order and constructs the binding only when
 * every one is found. The seven are a container layout, a Lottie view, three text views, a linear
 * container and a toolbar. Callers then reach the tree through getRoot.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code activity_scan.xml} layout file.
 */
public final class ActivityScanBinding implements RootHolder {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationRl, @NonNull LottieAnimationView av,
      @NonNull TextView numberTv, @NonNull TextView packageNameTv, @NonNull TextView reActionTips,
      @NonNull LinearLayout scanContainerLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater generate LayoutParams for the root
    // without adding it. The branch below adds it, so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the constructor call to the throw below.
    // Because lookups run in order, the reported ID is the first missing one; if both number_tv
    // and toolbar are absent, number_tv is named.
    missingId: {
      id = R.id.animation_rl;
      RelativeLayout animationRl = ViewBindings.findChildViewById(rootView, id);
      if (animationRl == null) {
        break missingId;
      }

      id = R.id.av;
      LottieAnimationView av = ViewBindings.findChildViewById(rootView, id);
      if (av == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.package_name_tv;
      TextView packageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.re_action_tips;
      TextView reActionTips = ViewBindings.findChildViewById(rootView, id);
      if (reActionTips == null) {
        break missingId;
      }

      id = R.id.scan_container_ll;
      LinearLayout scanContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (scanContainerLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityScanBinding((RelativeLayout) rootView, animationRl, av, numberTv,
          packageNameTv, reActionTips, scanContainerLl, toolbar);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/toolbar for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
