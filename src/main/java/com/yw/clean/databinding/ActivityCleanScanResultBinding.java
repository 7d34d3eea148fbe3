/*
 * Inflates or binds the activity_clean_scan_result layout, requiring eight child views under a
 * LinearLayout root, among them a FrameLayout, a Button, a RecyclerView and a toolbar. Callers go
 * through inflate or bind; bind checks each ID in turn and either builds the holder or throws
 * naming the first ID it could not find.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityCleanScanResultBinding implements RootHolder {
  public final LinearLayout root;

  public ActivityCleanScanResultBinding(LinearLayout root, FrameLayout adRootScanResult,
      TextView bfhTv, Button btBoost, RelativeLayout llAppsContainer, RecyclerView rvApps,
      Toolbar toolbar, TextView tvPs, TextView tvScore) {
    this.root = root;
  }

  public static ActivityCleanScanResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView
   * after inflation.
   */
  public static ActivityCleanScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clean_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanScanResultBinding bind(View rootView) {
    int id;
    // The lookups run in constructor order, so the reported ID is the earliest missing one; if
    // both bt_boost and tv_score were absent, the message would name bt_boost and tv_score would
    // never be checked.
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

      id = R.id.ll_apps_container;
      RelativeLayout llAppsContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The cast is reached only when all eight lookups succeeded, so a layout whose root is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      return new ActivityCleanScanResultBinding((LinearLayout) rootView, adRootScanResult, bfhTv,
          btBoost, llAppsContainer, rvApps, toolbar, tvPs, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a failure states which
    // view ID the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
