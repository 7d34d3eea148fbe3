/*
 * Binds the activity_scan_result layout, rooted at a LinearLayout, to typed views. inflate creates
 * the tree from the layout resource and delegates to bind. bind walks ten required IDs, from the
 * ad frame through the recycler list to the score text, and either builds the binding or throws.
 * bind can also be applied to a view tree inflated elsewhere, as long as that tree contains every
 * ID.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

/**
 * A view binding class for instances of the {@code activity_scan_result.xml} layout file.
 */
public final class ActivityScanResultBinding implements RootHolder {
  /**
   * The layout root, which getRoot returns typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  public ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adRootScanResult, @NonNull TextView bfhTv, @NonNull Button btBoost,
      @NonNull CheckBox cbAll, @NonNull TextView listTitleTv, @NonNull LinearLayout llAppsContainer,
      @NonNull RecyclerView rvApps, @NonNull Toolbar toolbar, @NonNull TextView tvPs,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Every findChildViewById result is null-checked before the next lookup, and the first null
    // jumps past this block with id still holding that view's ID. For example, if rv_apps is
    // absent, the six earlier lookups succeed, id equals R.id.rv_apps, and tv_ps and tv_score are
    // never searched.
    missingId: {
      id = R.id.ad_root_scan_result;
      FrameLayout adRootScanResult = ViewBindings.findChildViewById(rootView, id);
      if (adRootScanResult == null) {
        break missingId;
      }

      id = R.id.bfh_tv;
      TextView bfhTv = ViewBindings.findChildViewById(rootView, id);
      if (bfhTv == null) {
        break missingId;
      }

      id = R.id.bt_boost;
      Button btBoost = ViewBindings.findChildViewById(rootView, id);
      if (btBoost == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.list_title_tv;
      TextView listTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (listTitleTv == null) {
        break missingId;
      }

      id = R.id.ll_apps_container;
      LinearLayout llAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppsContainer == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ps;
      TextView tvPs = ViewBindings.findChildViewById(rootView, id);
      if (tvPs == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityScanResultBinding((LinearLayout) rootView, adRootScanResult, bfhTv,
          btBoost, cbAll, listTitleTv, llAppsContainer, rvApps, toolbar, tvPs, tvScore);
    }
    // Builds the message from id, which the break left set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
