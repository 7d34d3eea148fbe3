/*
 * Inflates item_boost and checks for four children under its LinearLayout root: a Button click_tv,
 * an ImageView icon_iv, and TextViews tips_tv and title_tv. bind looks them up in that order, so
 * the first absent one is the view named in the NullPointerException. Both inflate overloads
 * finish in bind.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ItemBoostBinding implements RootHolder {
    public final LinearLayout rootLayout;

    public ItemBoostBinding(LinearLayout linearLayout, Button button, ImageView imageView,
                             TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemBoostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so inflate returns the LinearLayout itself and not viewGroup.
     * The root is then added manually only when attach is true.
     */
    public static ItemBoostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                           boolean attach) {
        View view = layoutInflater.inflate(R.layout.item_boost, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemBoostBinding bind(View rootView) {
        // id is updated just before each lookup. Example: click_tv and icon_iv are present and
        // tips_tv is absent. id is R.id.tips_tv when the chain falls through, and title_tv is
        // never searched.
        int id = R.id.click_tv;
        Button button = ViewBindings.findChildViewById(rootView, R.id.click_tv);
        if (button != null) {
            id = R.id.icon_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.icon_iv);
            if (imageView != null) {
                id = R.id.tips_tv;
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.tips_tv);
                if (textView != null) {
                    id = R.id.title_tv;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.title_tv);
                    if (textView2 != null) {
                        return new ItemBoostBinding((LinearLayout) rootView, button, imageView,
                                textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
