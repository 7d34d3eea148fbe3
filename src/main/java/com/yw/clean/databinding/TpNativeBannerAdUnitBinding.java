/*
 * Binds the tp_native_banner_ad_unit layout, a LinearLayout root with twelve required children,
 * including a RatingBar and a separate score TextView. inflate creates the tree and forwards the
 * root to bind. bind finds the children in a fixed order and either returns a binding or throws a
 * NullPointerException naming the first missing ID. Unlike the tp_native_ad bindings, the root is
 * cast to LinearLayout only once all children are found, and the constructor receives the root a
 * single time.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class TpNativeBannerAdUnitBinding implements RootHolder {
  @NonNull
  public final LinearLayout root;

  public TpNativeBannerAdUnitBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout tpAdChoicesContainer, @NonNull LinearLayout tpLlAdChoices,
      @NonNull LinearLayout tpLlNativebanner, @NonNull ImageView tpNativeAdChoice,
      @NonNull TextView tpNativeAdSponsoredLabel, @NonNull Button tpNativeCtaBtn,
      @NonNull ImageView tpNativeIconImage, @NonNull RatingBar tpNativeStar,
      @NonNull TextView tpNativeText, @NonNull TextView tpNativeTitle,
      @NonNull LinearLayout tpStarContainer, @NonNull TextView tpStarScore) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which skips the addView path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.tp_native_banner_ad_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twelve lookups, so the error path below knows which
    // child broke out.
    missingId: {
      id = R.id.tp_ad_choices_container;
      FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.tp_ll_ad_choices;
      LinearLayout tpLlAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (tpLlAdChoices == null) {
        break missingId;
      }

      id = R.id.tp_ll_nativebanner;
      LinearLayout tpLlNativebanner = ViewBindings.findChildViewById(rootView, id);
      if (tpLlNativebanner == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_choice;
      ImageView tpNativeAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdChoice == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_sponsored_label;
      TextView tpNativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.tp_native_cta_btn;
      Button tpNativeCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeCtaBtn == null) {
        break missingId;
      }

      id = R.id.tp_native_icon_image;
      ImageView tpNativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeIconImage == null) {
        break missingId;
      }

      // tp_native_star must be a RatingBar. It is looked up before the text and the title, so a
      // layout missing both the star and the title reports the star.
      id = R.id.tp_native_star;
      RatingBar tpNativeStar = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeStar == null) {
        break missingId;
      }

      id = R.id.tp_native_text;
      TextView tpNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeText == null) {
        break missingId;
      }

      id = R.id.tp_native_title;
      TextView tpNativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeTitle == null) {
        break missingId;
      }

      id = R.id.tp_star_container;
      LinearLayout tpStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpStarContainer == null) {
        break missingId;
      }

      id = R.id.tp_star_score;
      TextView tpStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tpStarScore == null) {
        break missingId;
      }

      // The LinearLayout cast happens here, after every lookup, so a root of another type throws
      // ClassCastException rather than the missing-ID exception.
      return new TpNativeBannerAdUnitBinding((LinearLayout) rootView, tpAdChoicesContainer,
          tpLlAdChoices, tpLlNativebanner, tpNativeAdChoice, tpNativeAdSponsoredLabel,
          tpNativeCtaBtn, tpNativeIconImage, tpNativeStar, tpNativeText, tpNativeTitle,
          tpStarContainer, tpStarScore);
    }
    // Converts the recorded ID into its package:type/name form for the exception text. For
    // example, it names tp_star_score when only that last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
