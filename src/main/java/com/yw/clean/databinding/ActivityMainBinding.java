/*
 * Inflates the activity_main layout, whose DrawerLayout root must contain an app bar layout, a
 * bottom navigation view, a navigation view, the status_bar_dimen view and a toolbar. bind checks
 * those five IDs in order, reuses the root as the drawer, and either returns the holder or throws
 * with the first missing ID.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ActivityMainBinding implements RootHolder {
  public final DrawerLayout root;

  public ActivityMainBinding(DrawerLayout root, AppBarLayout appBarLayout,
      BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, NavigationView navi,
      View statusBarDimen, Toolbar toolbar) {
    this.root = root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run appBarLayout, bottom_navigation, navi, status_bar_dimen, toolbar; the drawer is
   * taken from rootView between the second and third without any check.
   */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Because this cast sits after two lookups, a layout missing appBarLayout reports that ID
      // before a root of the wrong type would raise ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navi;
      NavigationView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.status_bar_dimen;
      View statusBarDimen = ViewBindings.findChildViewById(rootView, id);
      if (statusBarDimen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView appears twice, as root and as drawerLayout, so both refer to one view.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bottomNavigation,
          drawerLayout, navi, statusBarDimen, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public DrawerLayout getRoot() {
    return root;
  }
}
