/*
 * Creates the binding for the layout_notification_out layout, whose cancel child is an ImageView
 * rather than a TextView. inflate builds the tree from the layout resource and defers to bind,
 * which accepts a root only when all four required children are found. The root must be a
 * RelativeLayout or the cast throws. The returned object exposes that root through getRoot.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class LayoutNotificationOutBinding implements RootHolder {
  @NonNull
  public final RelativeLayout root;

  public LayoutNotificationOutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootView, @NonNull TextView btnNotifyOut, @NonNull ImageView cancel,
      @NonNull ImageView iconNotifyOut, @NonNull TextView textNotifyOut) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNotificationOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOutBinding bind(@NonNull View rootView) {
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    int id;
    // Any lookup in this labeled block can break out. Falling through to the end means every child
    // was found and the binding is returned.
    missingId: {
      id = R.id.btn_notify_out;
      TextView btnNotifyOut = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyOut == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.icon_notify_out;
      ImageView iconNotifyOut = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifyOut == null) {
        break missingId;
      }

      id = R.id.text_notify_out;
      TextView textNotifyOut = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyOut == null) {
        break missingId;
      }

      return new LayoutNotificationOutBinding((RelativeLayout) rootView, rootView_, btnNotifyOut,
          cancel, iconNotifyOut, textNotifyOut);
    }
    // Turns the ID recorded in id into its package:type/name form, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
