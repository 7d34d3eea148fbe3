/*
 * Inflates the fragment_battery layout and checks that thirty named child views exist before it
 * wraps the root ConstraintLayout in a binding. Both inflate overloads end in bind. bind looks up
 * the required ids one at a time in a fixed order and stops at the first absent view, throwing a
 * NullPointerException that names it. A caller of inflate or bind therefore gets either a binding
 * whose every lookup succeeded or an exception, never a half-checked result. The root is then
 * exposed through getRoot.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class FragmentBatteryBinding implements RootHolder {
    /**
     * Assigned once, in the constructor, from the first argument. For a binding built by bind it
     * is the inflated view itself, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * After the root, the parameters follow the lookup order in bind, which is the only caller in
     * this file.
     */
    public FragmentBatteryBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout,
                                   LottieAnimationView lottieAnimationView,
                                   ConstraintLayout constraintLayout2, TextView textView, TextView textView2, LinearLayout linearLayout,
                                   ImageView imageView, TextView textView3, ProgressBar progressBar, TextView textView4,
                                   ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
                                   ImageView imageView3, LinearLayout linearLayout2, TextView textView5, TextView textView6,
                                   ImageView imageView4, RelativeLayout relativeLayout3, TextView textView7, LinearLayout linearLayout3,
                                   TextView textView8, RelativeLayout relativeLayout4, ImageView imageView5, ImageView imageView6,
                                   ImageView imageView7, RelativeLayout relativeLayout5, ImageView imageView8,
                                   RelativeLayout relativeLayout6, ImageView imageView9) {
        this.rootLayout = constraintLayout;
    }

    /**
     * Returns the same object on every call. The narrowed return type lets callers use it as a
     * ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * For callers with no parent at hand it passes a null parent and attach false. The inflater
     * then creates no layout params for the root, and the view comes back without a parent.
     */
    public static FragmentBatteryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The call to inflate always passes attachToRoot false, so it returns the layout's own root
     * rather than viewGroup, and bind can cast that root. A non-null viewGroup only supplies
     * layout params. Attaching is done by hand below, so attach true with a null viewGroup fails
     * with a NullPointerException at addView.
     */
    public static FragmentBatteryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                 boolean attach) {
        View view = layoutInflater.inflate(R.layout.fragment_battery, viewGroup, false);
        // The view is added before bind runs. If a required child is missing, the exception is
        // thrown while the view is already inside viewGroup.
        if (attach) {
            viewGroup.addView(view);
        }
        // Inflated and bound views take the same checks, so a layout file that drops one of the
        // thirty ids fails here at runtime, not at compile time.
        return bind(view);
    }

    /**
     * Walks a chain of thirty nested checks. Each step records the id it is about to search for,
     * fetches that view with ViewBindings.findChildViewById and goes one level deeper only on a
     * non-null result. The binding is built only at the innermost level, and falling out of any
     * level lands on the throw at the end with id naming the lookup that failed.
     */
    public static FragmentBatteryBinding bind(View rootView) {
        // id is set before each lookup rather than after, so after a failure it names the missing
        // view instead of the last one found. Example: ad_root_home and av are found but
        // battery_container returns null. id then equals R.id.battery_container, the remaining
        // twenty-seven lookups never run, and the message names battery_container.
        int id = R.id.ad_root_home;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.ad_root_home);
        // If this first lookup fails, id still holds its initial value, which is the same id that
        // was just searched.
        if (frameLayout != null) {
            id = R.id.av;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.av);
            if (lottieAnimationView != null) {
                id = R.id.battery_container;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.battery_container);
                if (constraintLayout != null) {
                    id = R.id.battery_count_tv;
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.battery_count_tv);
                    if (textView != null) {
                        id = R.id.battery_hour_tv;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.battery_hour_tv);
                        if (textView2 != null) {
                            id = R.id.battery_ll;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.battery_ll);
                            if (linearLayout != null) {
                                id = R.id.battery_low_im;
                                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.battery_low_im);
                                if (imageView != null) {
                                    id = R.id.battery_min_tv;
                                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.battery_min_tv);
                                    if (textView3 != null) {
                                        id = R.id.battery_pb;
                                        // battery_pb is the ninth lookup. If it alone is missing,
                                        // eight lookups succeed, id is R.id.battery_pb, and
                                        // clean_arrow_im and every later id are never searched.
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.battery_pb);
                                        if (progressBar != null) {
                                            id = R.id.battery_tip_tv;
                                            TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.battery_tip_tv);
                                            if (textView4 != null) {
                                                id = R.id.clean_arrow_im;
                                                ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.clean_arrow_im);
                                                if (imageView2 != null) {
                                                    id = R.id.clean_container_rl;
                                                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.clean_container_rl);
                                                    if (relativeLayout != null) {
                                                        id = R.id.cpu_container_rl;
                                                        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.cpu_container_rl);
                                                        if (relativeLayout2 != null) {
                                                            id = R.id.cpu_im;
                                                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.cpu_im);
                                                            if (imageView3 != null) {
                                                                id = R.id.fix_pro_container_ll;
                                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.fix_pro_container_ll);
                                                                if (linearLayout2 != null) {
                                                                    id = R.id.fix_tip_tv;
                                                                    TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.fix_tip_tv);
                                                                    if (textView5 != null) {
                                                                        id = R.id.fix_tv;
                                                                        TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.fix_tv);
                                                                        if (textView6 != null) {
                                                                            id = R.id.guide_line_iv;
                                                                            ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.guide_line_iv);
                                                                            if (imageView4 != null) {
                                                                                id = R.id.guide_ll;
                                                                                RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, R.id.guide_ll);
                                                                                if (relativeLayout3 != null) {
                                                                                    id = R.id.guide_tips;
                                                                                    TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.guide_tips);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.percent_num;
                                                                                        // percent_num is fetched as a LinearLayout. The
                                                                                        // local variable's type, not the id's name, sets the
                                                                                        // type the binding passes on.
                                                                                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.percent_num);
                                                                                        if (linearLayout3 != null) {
                                                                                            id = R.id.problem_count_tv;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.problem_count_tv);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.problem_rl;
                                                                                                RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, R.id.problem_rl);
                                                                                                if (relativeLayout4 != null) {
                                                                                                    id = R.id.rb_im;
                                                                                                    ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.rb_im);
                                                                                                    if (imageView5 != null) {
                                                                                                        id = R.id.roc_im;
                                                                                                        ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.roc_im);
                                                                                                        if (imageView6 != null) {
                                                                                                            id = R.id.speed_arrow_im;
                                                                                                            ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.speed_arrow_im);
                                                                                                            if (imageView7 != null) {
                                                                                                                id = R.id.speed_container_rl;
                                                                                                                RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, R.id.speed_container_rl);
                                                                                                                if (relativeLayout5 != null) {
                                                                                                                    id = R.id.thu_im;
                                                                                                                    ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.thu_im);
                                                                                                                    if (imageView8 != null) {
                                                                                                                        id = R.id.ultra_container_rl;
                                                                                                                        RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, R.id.ultra_container_rl);
                                                                                                                        if (relativeLayout6 != null) {
                                                                                                                            id = R.id.ultra_im;
                                                                                                                            // ultra_im is the last lookup. Getting past it means
                                                                                                                            // all thirty children were found and the constructor
                                                                                                                            // call below is the only remaining step.
                                                                                                                            ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.ultra_im);
                                                                                                                            if (imageView9 != null) {
                                                                                                                                // rootView is cast only here, after every presence
                                                                                                                                // check. If the root is not a ConstraintLayout, the
                                                                                                                                // failure is a ClassCastException after the lookups,
                                                                                                                                // not a missing-view message.
                                                                                                                                return new FragmentBatteryBinding((ConstraintLayout) rootView, frameLayout,
                                                                                                                                        lottieAnimationView, constraintLayout, textView, textView2,
                                                                                                                                        linearLayout, imageView, textView3, progressBar, textView4,
                                                                                                                                        imageView2, relativeLayout, relativeLayout2, imageView3,
                                                                                                                                        linearLayout2, textView5, textView6, imageView4, relativeLayout3,
                                                                                                                                        textView7, linearLayout3, textView8, relativeLayout4, imageView5,
                                                                                                                                        imageView6, imageView7, relativeLayout5, imageView8,
                                                                                                                                        relativeLayout6, imageView9);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, because the single fully successful path returns
        // above. getResourceName turns the numeric id into the package:type/entry form, so the
        // message ends in an entry such as id/battery_pb instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
