/*
 * Builds a view binding for the layout_notification_out1 layout. The inflate overloads create the
 * view tree and pass its root to bind, which looks up four required children in a fixed order
 * before wrapping the RelativeLayout root. The first child found missing ends the lookup with an
 * exception naming its resource ID, so a returned binding always comes from a tree that holds all
 * four.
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

public final class LayoutNotificationOut1Binding implements RootHolder {
  @NonNull
  public final RelativeLayout root;

  public LayoutNotificationOut1Binding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull TextView btnNotifyOut, @NonNull TextView cancel, @NonNull ImageView iconNotifyOut,
      @NonNull TextView textNotifyOut) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNotificationOut1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Adding to the parent
    // happens below, and asking to attach with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_notification_out1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOut1Binding bind(@NonNull View rootView) {
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the missing child.
      // With cancel absent, for example, id is R.id.cancel when the block exits.
      id = R.id.btn_notify_out;
      TextView btnNotifyOut = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyOut == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutNotificationOut1Binding((RelativeLayout) rootView, rootView_, btnNotifyOut,
          cancel, iconNotifyOut, textNotifyOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
