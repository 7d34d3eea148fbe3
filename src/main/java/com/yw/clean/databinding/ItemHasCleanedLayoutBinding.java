/*
 * Inflates item_has_cleaned_layout and requires an ImageView icon_iv and a TextView title_tv under
 * a ConstraintLayout root, wrapping the root once both are found. A missing child instead raises a
 * NullPointerException that names it.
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

public final class ItemHasCleanedLayoutBinding implements RootHolder {
    public final ConstraintLayout rootLayout;

    public ItemHasCleanedLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView,
                                        TextView textView) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemHasCleanedLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHasCleanedLayoutBinding inflate(LayoutInflater layoutInflater,
                                                      ViewGroup viewGroup, boolean attach) {
        // The parent only supplies layout params here, because attachToRoot is false. Attachment
        // depends solely on the attach flag.
        View view = layoutInflater.inflate(R.layout.item_has_cleaned_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemHasCleanedLayoutBinding bind(View rootView) {
        // If icon_iv is missing, id still holds its initial value and title_tv is never looked up.
        // If only title_tv is missing, id has moved on to R.id.title_tv.
        int id = R.id.icon_iv;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.icon_iv);
        if (imageView != null) {
            id = R.id.title_tv;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (textView != null) {
                return new ItemHasCleanedLayoutBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
