/*
 * Binds the dialog_stop layout, a LinearLayout with two text views and a frame with ID exit_ad,
 * each kept in a public final field. bind finds the three children by ID in order and only then
 * constructs the binding, so an instance that bind returns has all fields non-null.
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

/**
 * A view binding class for instances of the {@code dialog_stop.xml} layout file.
 */
public final class DialogStopBinding implements RootHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  /**
   * The FrameLayout with ID exit_ad when the binding is created by bind.
   */
  @NonNull
  public final FrameLayout exitAd;

  public DialogStopBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull FrameLayout exitAd) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.exitAd = exitAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is dereferenced only in the branch below, when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_cancel, bt_ok, exit_ad. The first null result breaks out with id
    // set to that view's ID.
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

      return new DialogStopBinding((LinearLayout) rootView, btCancel, btOk, exitAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
