/*
 * Binds a dialog layout rooted at a LinearLayout that holds an ad frame, an icon, an OK button and
 * a tips text. The inflate overloads create the view tree and call bind. bind requires all four
 * child IDs and otherwise throws a NullPointerException naming the first absent one in lookup
 * order.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code dialog_fix.xml} layout file.
 */
public final class DialogFixBinding implements RootHolder {
  /**
   * Final root reference returned by getRoot, set once in the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  public DialogFixBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView iconIv, @NonNull Button okBt, @NonNull TextView tipsTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps two steps separate: layout params come from parent, and
    // attachment comes from the addView below.
    View root = inflater.inflate(R.layout.dialog_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ad_layout, icon_iv, ok_bt, tips_tv. If icon_iv is missing, id stays
    // R.id.icon_iv when the break lands on the throw.
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      Button okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException on a root that is not a LinearLayout.
      return new DialogFixBinding((LinearLayout) rootView, adLayout, iconIv, okBt, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
