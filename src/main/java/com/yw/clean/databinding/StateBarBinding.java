/*
 * Wraps the state_bar layout's root View in a binding with no child lookups. inflate builds the
 * tree, and bind rejects only a null root, so any view is accepted whatever its type or children.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.RootHolder;

import java.util.Objects;

public final class StateBarBinding implements RootHolder {
  @NonNull
  public final View root;

  public StateBarBinding(@NonNull View root, @NonNull View rootView) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateBarBinding bind(@NonNull View rootView) {
    // With no children to check, this null check is the only validation. The same view fills both
    // constructor parameters.
    Objects.requireNonNull(rootView, "rootView");

    return new StateBarBinding(rootView, rootView);
  }
}
