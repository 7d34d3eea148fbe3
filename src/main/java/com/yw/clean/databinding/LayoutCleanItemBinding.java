/*
 * Inflates layout_clean_item and requires five children under its ConstraintLayout root: item_btn,
 * item_desc, item_icon, item_number and item_title. The binding is built once all five are
 * present. Unlike the other bindings here, bind casts the root before any lookup and passes that
 * same ConstraintLayout to the constructor twice, as the root and as the second argument.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class LayoutCleanItemBinding implements RootHolder {
    public final ConstraintLayout rootLayout;

    /**
     * From bind, the second ConstraintLayout parameter receives the root itself, not a separate
     * child. getRoot returns the first one.
     */
    public LayoutCleanItemBinding(ConstraintLayout constraintLayout,
                                   ConstraintLayout constraintLayout2, TextView textView, TextView textView2,
                                   ImageView imageView, TextView textView3, TextView textView4) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static LayoutCleanItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCleanItemBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(R.layout.layout_clean_item, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutCleanItemBinding bind(View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout fails with a
        // ClassCastException before any child is checked, even if children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress. If item_btn, item_desc and item_icon are found but
        // item_number is not, the message names item_number and item_title is not searched.
        int id = R.id.item_btn;
        // item_btn is fetched as a TextView, so the binding hands it on with that type whatever
        // its id suggests.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.item_btn);
        if (textView != null) {
            id = R.id.item_desc;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.item_desc);
            if (textView2 != null) {
                id = R.id.item_icon;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.item_icon);
                if (imageView != null) {
                    id = R.id.item_number;
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.item_number);
                    if (textView3 != null) {
                        id = R.id.item_title;
                        TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.item_title);
                        if (textView4 != null) {
                            return new LayoutCleanItemBinding(constraintLayout, constraintLayout,
                                    textView, textView2, imageView, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
