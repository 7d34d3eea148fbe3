/*
 * Inflates the activity_about layout or wraps an already inflated one, verifying that four
 * required child views are present before a holder is built. Both inflate overloads end in bind,
 * which looks the children up one at a time and stops at the first one it cannot find; getRoot
 * then exposes the RelativeLayout at the top of the layout.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityAboutBinding implements RootHolder {
  public final RelativeLayout root;

  public ActivityAboutBinding(RelativeLayout root, TextView privacyTv, TextView serviceTv,
      Toolbar toolbar, TextView versionTv) {
    this.root = root;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root instead of the
    // parent, which is what bind needs; a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivityAboutBinding((RelativeLayout) rootView, privacyTv, serviceTv, toolbar,
          versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
