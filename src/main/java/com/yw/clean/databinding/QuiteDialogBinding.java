/*
 * Binds the quite_dialog layout, whose root is a LinearLayout holding two TextView children and a
 * FrameLayout. The inflate overloads build the tree and call bind. bind confirms the three
 * children by ID and returns a binding exposing the root, or throws a NullPointerException naming
 * the first ID not found.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class QuiteDialogBinding implements RootHolder {
  @NonNull
  public final LinearLayout root;

  public QuiteDialogBinding(@NonNull LinearLayout root, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull FrameLayout exitAd) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuiteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuiteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.exit_ad;
      FrameLayout exitAd = ViewBindings.findChildViewById(rootView, id);
      if (exitAd == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a root of another type passes them and then
      // throws ClassCastException.
      return new QuiteDialogBinding((LinearLayout) rootView, btCancel, btOk, exitAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
