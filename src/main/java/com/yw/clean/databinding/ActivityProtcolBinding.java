/*
 * Inflates the activity_protcol layout, a LinearLayout root holding a WebView and a toolbar, and
 * confirms both children exist before building the holder returned by inflate or bind.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityProtcolBinding implements RootHolder {
  public final LinearLayout root;

  public ActivityProtcolBinding(LinearLayout root, WebView protocolWv, Toolbar toolbar) {
    this.root = root;
  }

  public static ActivityProtcolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProtcolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_protcol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * protocol_wv is checked before toolbar, so when both are missing the error names protocol_wv;
   * id tracks whichever lookup is current for that message.
   */
  public static ActivityProtcolBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.protocol_wv;
      WebView protocolWv = ViewBindings.findChildViewById(rootView, id);
      if (protocolWv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view message.
      return new ActivityProtcolBinding((LinearLayout) rootView, protocolWv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
