/*
 * Binds the activity_boost_clean layout, which must hold the same four IDs as the boost screen
 * (free_count_tv, rv_boost, toolbar and top) under a LinearLayout root. inflate creates the view
 * tree, bind verifies it, and getRoot returns the root passed to the constructor.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityBoostCleanBinding implements RootHolder {
  public final LinearLayout root;

  public ActivityBoostCleanBinding(LinearLayout root, TextView freeCountTv, RecyclerView rvBoost,
      Toolbar toolbar, LinearLayout top) {
    this.root = root;
  }

  public static ActivityBoostCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBoostCleanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated from it; adding to the
    // parent is done by hand afterwards so that bind still receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_boost_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBoostCleanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.free_count_tv;
      TextView freeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (freeCountTv == null) {
        break missingId;
      }

      id = R.id.rv_boost;
      RecyclerView rvBoost = ViewBindings.findChildViewById(rootView, id);
      if (rvBoost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityBoostCleanBinding((LinearLayout) rootView, freeCountTv, rvBoost, toolbar,
          top);
    }
    // getResourceName converts the numeric ID into its resource name, and it throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
