/*
 * Binds the package_item layout. inflate creates its view tree, and bind checks for an ImageView,
 * a TextView and a CheckBox child in that order before wrapping the RelativeLayout root. Because
 * bind takes any view, it can also be applied to a tree inflated by other code.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class PackageItemBinding implements RootHolder {
  @NonNull
  public final RelativeLayout root;

  public PackageItemBinding(@NonNull RelativeLayout root, @NonNull ImageView appIconIm,
      @NonNull TextView appNameTv, @NonNull CheckBox cb) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first absent child and later children are not looked up, so only one
    // missing ID is reported even when several are absent.
    missingId: {
      id = R.id.app_icon_im;
      ImageView appIconIm = ViewBindings.findChildViewById(rootView, id);
      if (appIconIm == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      return new PackageItemBinding((RelativeLayout) rootView, appIconIm, appNameTv, cb);
    }
    // Reached only through a break, with id holding the first missing child's ID. For example, it
    // is R.id.app_name_tv when the icon exists but the name text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
