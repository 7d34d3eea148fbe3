/*
 * Binds a dialog layout whose root is a LinearLayout, also exposed as linearLayout, plus one
 * required button. Because bind needs only a single child lookup, it throws directly instead of
 * using a labeled block.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code dialog_review.xml} layout file.
 */
public final class DialogReviewBinding implements RootHolder {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView when the binding is created by bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button okReviewBt;

  public DialogReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull Button okReviewBt) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.okReviewBt = okReviewBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attach set to false; addView below performs the attach only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // The root layout is passed both as the root and as its own layout view.
    LinearLayout linearLayout = (LinearLayout) rootView;
    // The ID constant is used directly here and again in the error path below, since there is only
    // one lookup to report.
    Button okReviewBt = ViewBindings.findChildViewById(rootView, R.id.ok_review_bt);
    if (okReviewBt == null) {
      // Produces a readable resource name in package:id/entry form for the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.ok_review_bt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogReviewBinding(linearLayout, linearLayout, okReviewBt);
  }
}
