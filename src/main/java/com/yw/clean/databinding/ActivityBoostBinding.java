/*
 * Inflates the activity_boost layout, whose root must be a LinearLayout, and checks for four
 * required children: free_count_tv, rv_boost, toolbar and top. The inflate overloads delegate to
 * bind, and getRoot returns the root view the holder was built from.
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

public final class ActivityBoostBinding implements RootHolder {
  public final LinearLayout root;

  public ActivityBoostBinding(LinearLayout root, TextView freeCountTv, RecyclerView rvBoost,
      Toolbar toolbar, LinearLayout top) {
    this.root = root;
  }

  public static ActivityBoostBinding inflate(LayoutInflater inflater) {
    // No parent is given and the flag is false, so the result is detached and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityBoostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBoostBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of this block carries the missing
    // view's ID down to the error; for example, a layout without rv_boost fails there naming
    // rv_boost, and toolbar and top are never looked up.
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

      return new ActivityBoostBinding((LinearLayout) rootView, freeCountTv, rvBoost, toolbar, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
