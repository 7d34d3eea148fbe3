/*
 * Binds one cleanfile_item row, a RelativeLayout holding a check box and two text views for a file
 * name and a size. The three-argument inflate lets a parent supply layout parameters without
 * attaching. bind checks the three children in order and returns a binding whose getRoot is the
 * row.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code cleanfile_item.xml} layout file.
 */
public final class CleanfileItemBinding implements RootHolder {
  @NonNull
  public final RelativeLayout rootView;

  public CleanfileItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView cleanFileName, @NonNull TextView fileSizeTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand only when the flag
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cleanfile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row missing both cb and file_size_tv reports cb.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.clean_file_name;
      TextView cleanFileName = ViewBindings.findChildViewById(rootView, id);
      if (cleanFileName == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      return new CleanfileItemBinding((RelativeLayout) rootView, cb, cleanFileName, fileSizeTv);
    }
    // Reached only through a break, with id left at the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
