/*
 * Inflates layout_notification and requires seven TextViews under its LinearLayout root:
 * icon_boost, icon_clean, icon_cool, icon_saving, split_center, split_left and split_right. bind
 * looks them up in that order and, on the first null, throws a NullPointerException naming that
 * id. Only a complete set yields a binding, returned from either inflate overload.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class LayoutNotificationBinding implements RootHolder {
    public final LinearLayout rootLayout;

    /**
     * The seven TextViews arrive in bind's lookup order and all share one type, so two swapped
     * arguments would still compile.
     */
    public LayoutNotificationBinding(LinearLayout linearLayout, TextView textView, TextView textView2,
                                      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                      TextView textView7) {
        this.rootLayout = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static LayoutNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned view is this layout's LinearLayout root. When
     * attach is true it is then added to viewGroup, before bind runs.
     */
    public static LayoutNotificationBinding inflate(LayoutInflater layoutInflater,
                                                    ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(R.layout.layout_notification, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutNotificationBinding bind(View rootView) {
        // Each step assigns id before searching. Example: the four icon views exist but
        // split_center does not. Five lookups have run, id is R.id.split_center, and split_left
        // and split_right are never searched.
        int id = R.id.icon_boost;
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.icon_boost);
        if (textView != null) {
            id = R.id.icon_clean;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.icon_clean);
            if (textView2 != null) {
                id = R.id.icon_cool;
                TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.icon_cool);
                if (textView3 != null) {
                    id = R.id.icon_saving;
                    TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.icon_saving);
                    if (textView4 != null) {
                        id = R.id.split_center;
                        TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.split_center);
                        if (textView5 != null) {
                            id = R.id.split_left;
                            TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.split_left);
                            if (textView6 != null) {
                                id = R.id.split_right;
                                TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.split_right);
                                if (textView7 != null) {
                                    return new LayoutNotificationBinding((LinearLayout) rootView, textView,
                                            textView2, textView3, textView4, textView5, textView6, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message ends with an entry
        // such as id/split_center rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
