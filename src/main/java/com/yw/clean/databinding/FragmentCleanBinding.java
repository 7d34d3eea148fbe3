/*
 * Inflates the fragment_clean layout and confirms that two RecyclerViews, cleaned_item_rv and
 * item_rv, exist before wrapping the root ConstraintLayout. Either inflate overload leads into
 * bind. bind checks the two ids in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class FragmentCleanBinding implements RootHolder {
    public final ConstraintLayout rootLayout;

    public FragmentCleanBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView,
                                 RecyclerView recyclerView2) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentCleanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCleanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                               boolean attach) {
        // attachToRoot is false even when a parent is given. The returned view is therefore this
        // layout's root, which bind casts, and attaching happens only in the branch below.
        View view = layoutInflater.inflate(R.layout.fragment_clean, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentCleanBinding bind(View rootView) {
        // id is set before each lookup. If cleaned_item_rv is found but item_rv is not, the
        // exception names item_rv and the cast of the root never runs.
        int id = R.id.cleaned_item_rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.cleaned_item_rv);
        if (recyclerView != null) {
            id = R.id.item_rv;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, R.id.item_rv);
            if (recyclerView2 != null) {
                return new FragmentCleanBinding((ConstraintLayout) rootView, recyclerView, recyclerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
