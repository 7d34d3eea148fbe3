/*
 * Inflates the activity_home layout, whose root must be a DrawerLayout, and verifies that
 * thirty-three child views are present before building the holder. The inflate overloads lead to
 * bind, which checks each ID in a fixed order and leaves through a single exit that raises an
 * exception naming the first missing ID. The root itself is passed twice to the constructor, once
 * as root and once as drawerLayout, and getRoot returns it.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityHomeBinding implements RootHolder {
  public final DrawerLayout root;

  public ActivityHomeBinding(DrawerLayout root, FrameLayout adRootHome, AppBarLayout appBarLayout,
      LottieAnimationView av, RelativeLayout batteryContainer, TextView batteryCountTv,
      TextView batteryHourTv, LinearLayout batteryLl, ImageView batteryLowIm,
      TextView batteryMinTv, ProgressBar batteryPb, TextView batteryTipTv,
      ImageView cleanArrowIm, RelativeLayout cleanContainerRl, RelativeLayout cpuContainerRl,
      ImageView cpuIm, DrawerLayout drawerLayout, LinearLayout fixProContainerLl,
      TextView fixTipTv, TextView fixTv, ImageView guideLineIv, RelativeLayout guideLl,
      TextView guideTips, NavigationView navi, TextView problemCountTv, RelativeLayout problemRl,
      ImageView rbIm, ImageView rocIm, ImageView speedArrowIm, RelativeLayout speedContainerRl,
      View statusBarDimen, ImageView thuIm, Toolbar toolbar, RelativeLayout ultraContainerRl,
      ImageView ultraIm) {
    this.root = root;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // Returns a detached view tree; with no parent, the root element's own layout attributes are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so the flag is always false
    // here and addView attaches the result only when requested.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_home elsewhere; the checks are the same as after
   * inflate.
   */
  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so whichever check breaks out leaves
    // that ID for the error message below the block.
    missingId: {
      id = R.id.ad_root_home;
      FrameLayout adRootHome = ViewBindings.findChildViewById(rootView, id);
      if (adRootHome == null) {
        break missingId;
      }

      // appBarLayout and toolbar are both required, so removing either from the layout makes every
      // bind of this screen throw.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.av;
      LottieAnimationView av = ViewBindings.findChildViewById(rootView, id);
      if (av == null) {
        break missingId;
      }

      // The battery group runs from battery_container through battery_tip_tv; a missing one of
      // these eight stops the search before the cleaning, CPU and guide views are checked.
      id = R.id.battery_container;
      RelativeLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_count_tv;
      TextView batteryCountTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryCountTv == null) {
        break missingId;
      }

      id = R.id.battery_hour_tv;
      TextView batteryHourTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryHourTv == null) {
        break missingId;
      }

      id = R.id.battery_ll;
      LinearLayout batteryLl = ViewBindings.findChildViewById(rootView, id);
      if (batteryLl == null) {
        break missingId;
      }

      id = R.id.battery_low_im;
      ImageView batteryLowIm = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowIm == null) {
        break missingId;
      }

      id = R.id.battery_min_tv;
      TextView batteryMinTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryMinTv == null) {
        break missingId;
      }

      id = R.id.battery_pb;
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.battery_tip_tv;
      TextView batteryTipTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTipTv == null) {
        break missingId;
      }

      id = R.id.clean_arrow_im;
      ImageView cleanArrowIm = ViewBindings.findChildViewById(rootView, id);
      if (cleanArrowIm == null) {
        break missingId;
      }

      id = R.id.clean_container_rl;
      RelativeLayout cleanContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (cleanContainerRl == null) {
        break missingId;
      }

      id = R.id.cpu_container_rl;
      RelativeLayout cpuContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (cpuContainerRl == null) {
        break missingId;
      }

      id = R.id.cpu_im;
      ImageView cpuIm = ViewBindings.findChildViewById(rootView, id);
      if (cpuIm == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and no null check. The cast runs
      // after fifteen lookups succeed, so a root of another type fails here with
      // ClassCastException while the remaining IDs are still unchecked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fix_pro_container_ll;
      LinearLayout fixProContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (fixProContainerLl == null) {
        break missingId;
      }

      id = R.id.fix_tip_tv;
      TextView fixTipTv = ViewBindings.findChildViewById(rootView, id);
      if (fixTipTv == null) {
        break missingId;
      }

      id = R.id.fix_tv;
      TextView fixTv = ViewBindings.findChildViewById(rootView, id);
      if (fixTv == null) {
        break missingId;
      }

      id = R.id.guide_line_iv;
      ImageView guideLineIv = ViewBindings.findChildViewById(rootView, id);
      if (guideLineIv == null) {
        break missingId;
      }

      id = R.id.guide_ll;
      RelativeLayout guideLl = ViewBindings.findChildViewById(rootView, id);
      if (guideLl == null) {
        break missingId;
      }

      id = R.id.guide_tips;
      TextView guideTips = ViewBindings.findChildViewById(rootView, id);
      if (guideTips == null) {
        break missingId;
      }

      id = R.id.navi;
      NavigationView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.problem_count_tv;
      TextView problemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (problemCountTv == null) {
        break missingId;
      }

      id = R.id.problem_rl;
      RelativeLayout problemRl = ViewBindings.findChildViewById(rootView, id);
      if (problemRl == null) {
        break missingId;
      }

      id = R.id.rb_im;
      ImageView rbIm = ViewBindings.findChildViewById(rootView, id);
      if (rbIm == null) {
        break missingId;
      }

      id = R.id.roc_im;
      ImageView rocIm = ViewBindings.findChildViewById(rootView, id);
      if (rocIm == null) {
        break missingId;
      }

      id = R.id.speed_arrow_im;
      ImageView speedArrowIm = ViewBindings.findChildViewById(rootView, id);
      if (speedArrowIm == null) {
        break missingId;
      }

      id = R.id.speed_container_rl;
      RelativeLayout speedContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (speedContainerRl == null) {
        break missingId;
      }

      // statusBarDimen is declared as a plain View, so any kind of view carrying status_bar_dimen
      // satisfies the declared type as long as it exists.
      id = R.id.status_bar_dimen;
      View statusBarDimen = ViewBindings.findChildViewById(rootView, id);
      if (statusBarDimen == null) {
        break missingId;
      }

      id = R.id.thu_im;
      ImageView thuIm = ViewBindings.findChildViewById(rootView, id);
      if (thuIm == null) {
        break missingId;
      }

      // toolbar is the thirty-first lookup, so any earlier absent view is reported ahead of it
      // even when several are missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ultra_container_rl;
      RelativeLayout ultraContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (ultraContainerRl == null) {
        break missingId;
      }

      // ultra_im is the last check; getting past it means all thirty-three lookups found their
      // views.
      id = R.id.ultra_im;
      ImageView ultraIm = ViewBindings.findChildViewById(rootView, id);
      if (ultraIm == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring parameters of the
      // same type, such as batteryCountTv and batteryHourTv or fixTipTv and fixTv, would still
      // compile if swapped, so an edit here needs the order checked by name.
      return new ActivityHomeBinding((DrawerLayout) rootView, adRootHome, appBarLayout, av,
          batteryContainer, batteryCountTv, batteryHourTv, batteryLl, batteryLowIm, batteryMinTv,
          batteryPb, batteryTipTv, cleanArrowIm, cleanContainerRl, cpuContainerRl, cpuIm,
          drawerLayout, fixProContainerLl, fixTipTv, fixTv, guideLineIv, guideLl, guideTips, navi,
          problemCountTv, problemRl, rbIm, rocIm, speedArrowIm, speedContainerRl, statusBarDimen,
          thuIm, toolbar, ultraContainerRl, ultraIm);
    }
    // getResourceName resolves the failing ID through the root's resources and throws
    // Resources.NotFoundException for an ID they do not define, in place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same DrawerLayout that bind received, typed narrowly so callers can use drawer
   * methods without a cast.
   */
  @Override
  public DrawerLayout getRoot() {
    return root;
  }
}
