/*
 * Inflates item_boost_ad with a LinearLayout root and requires one FrameLayout child,
 * ad_root_boost. Both inflate overloads go through bind, which either returns a binding or throws
 * a NullPointerException naming ad_root_boost.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ItemBoostAdBinding implements RootHolder {
    public final LinearLayout rootLayout;

    public ItemBoostAdBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootLayout = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With a null parent the inflater creates no layout params for the root, and the view is
     * returned without a parent.
     */
    public static ItemBoostAdBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBoostAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean attach) {
        View view = layoutInflater.inflate(R.layout.item_boost_ad, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemBoostAdBinding bind(View rootView) {
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.ad_root_boost);
        if (frameLayout != null) {
            // The cast to LinearLayout runs only after the FrameLayout is found. A root of another
            // type fails here with a ClassCastException.
            return new ItemBoostAdBinding((LinearLayout) rootView, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_root_boost)));
    }
}
