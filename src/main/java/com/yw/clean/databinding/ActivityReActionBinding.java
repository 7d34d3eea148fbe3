/*
 * Binds the views of the activity_re_action layout. inflate builds the view tree and hands it to
 * bind, which looks up the Lottie view and the toolbar by ID and fails with a NullPointerException
 * naming the first one not found. getRoot returns the RelativeLayout root held in rootView.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code activity_re_action.xml} layout file.
 */
public final class ActivityReActionBinding implements RootHolder {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityReActionBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView gifLav,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters. Attaching is
    // done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_re_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found.
      id = R.id.gif_lav;
      LottieAnimationView gifLav = ViewBindings.findChildViewById(rootView, id);
      if (gifLav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReActionBinding((RelativeLayout) rootView, gifLav, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
