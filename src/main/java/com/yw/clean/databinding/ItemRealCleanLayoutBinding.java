/*
 * Inflates item_real_clean_layout and uses bind to require four views below a RelativeLayout root:
 * a CheckBox cb, TextViews clean_file_name and file_size_tv, and an ImageView icon_type. A missing
 * child stops the chain and raises a NullPointerException naming it. Otherwise the root is cast
 * and wrapped.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class ItemRealCleanLayoutBinding implements RootHolder {
    public final RelativeLayout rootLayout;

    public ItemRealCleanLayoutBinding(RelativeLayout relativeLayout, CheckBox checkBox,
                                       TextView textView, TextView textView2, ImageView imageView) {
        this.rootLayout = relativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemRealCleanLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing attach true adds the view to viewGroup before bind checks its children, and a null
     * viewGroup in that case throws at addView.
     */
    public static ItemRealCleanLayoutBinding inflate(LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(R.layout.item_real_clean_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemRealCleanLayoutBinding bind(View rootView) {
        // The four lookups run in the order cb, clean_file_name, file_size_tv, icon_type, each
        // recording its id first. With cb and clean_file_name present and file_size_tv absent, the
        // message names file_size_tv and icon_type is skipped.
        int id = R.id.cb;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.cb);
        if (checkBox != null) {
            id = R.id.clean_file_name;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.clean_file_name);
            if (textView != null) {
                id = R.id.file_size_tv;
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.file_size_tv);
                if (textView2 != null) {
                    id = R.id.icon_type;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.icon_type);
                    if (imageView != null) {
                        return new ItemRealCleanLayoutBinding((RelativeLayout) rootView, checkBox,
                                textView, textView2, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
