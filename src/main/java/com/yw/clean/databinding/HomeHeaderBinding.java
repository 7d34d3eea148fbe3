/*
 * Inflates the home_header layout, whose root is a RelativeLayout, and requires one CardView
 * child, im_header. Because there is only one lookup, bind needs no id tracking: its exception
 * always names im_header, and the root is cast only after the CardView is found.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class HomeHeaderBinding implements RootHolder {
    public final RelativeLayout rootLayout;

    public HomeHeaderBinding(RelativeLayout relativeLayout, CardView cardView) {
        this.rootLayout = relativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static HomeHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attach is true the view is added to viewGroup before bind runs, so a missing im_header
     * throws with the view already attached. attach true with a null viewGroup throws at addView.
     */
    public static HomeHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                            boolean attach) {
        View view = layoutInflater.inflate(R.layout.home_header, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static HomeHeaderBinding bind(View rootView) {
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.im_header);
        if (cardView != null) {
            return new HomeHeaderBinding((RelativeLayout) rootView, cardView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.im_header)));
    }
}
