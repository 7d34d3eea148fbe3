/*
 * Binds the tp_native_ad layout, whose RelativeLayout root holds eleven required children of six
 * widget types. inflate builds the tree from the layout resource and hands the root to bind, which
 * looks the children up in a fixed order and stops at the first one absent. A missing child
 * produces a NullPointerException naming its resource ID. Otherwise bind returns a binding whose
 * getRoot gives the RelativeLayout.
 */
package com.yw.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kybvkj.kjdh.R;

import binding.ViewBindings;
import binding.RootHolder;

public final class TpNativeAdBinding implements RootHolder {
  @NonNull
  public final RelativeLayout root;

  /**
   * Takes the root twice, as root and rootView, followed by the eleven children in the order bind
   * finds them.
   */
  public TpNativeAdBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull FrameLayout tpAdChoicesContainer, @NonNull LinearLayout tpLayoutAd,
      @NonNull LinearLayout tpLlAdChoices, @NonNull ImageView tpMopubNativeMainImage,
      @NonNull ImageView tpNativeAdChoice, @NonNull TextView tpNativeAdSponsoredLabel,
      @NonNull Button tpNativeCtaBtn, @NonNull ImageView tpNativeIconImage,
      @NonNull RelativeLayout tpNativeMainImage, @NonNull TextView tpNativeText,
      @NonNull TextView tpNativeTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TpNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. Attachment,
    // if requested, is done by addView with the same parent, which must then be non-null.
    View root = inflater.inflate(R.layout.tp_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpNativeAdBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a tree whose root is not a RelativeLayout fails with
    // ClassCastException before any child lookup.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    int id;
    missingId: {
      // Each step records the ID in id before looking it up, so on a break id names the child that
      // was not found. For example, it is R.id.tp_native_cta_btn when the first six lookups
      // succeed and the button lookup does not.
      id = R.id.tp_ad_choices_container;
      FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.tp_layout_ad;
      LinearLayout tpLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (tpLayoutAd == null) {
        break missingId;
      }

      id = R.id.tp_ll_ad_choices;
      LinearLayout tpLlAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (tpLlAdChoices == null) {
        break missingId;
      }

      id = R.id.tp_mopub_native_main_image;
      ImageView tpMopubNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpMopubNativeMainImage == null) {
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

      id = R.id.tp_native_main_image;
      // tp_native_main_image is bound as a RelativeLayout container, separate from the ImageView
      // under tp_mopub_native_main_image.
      RelativeLayout tpNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeMainImage == null) {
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

      return new TpNativeAdBinding((RelativeLayout) rootView, rootView_, tpAdChoicesContainer,
          tpLayoutAd, tpLlAdChoices, tpMopubNativeMainImage, tpNativeAdChoice,
          tpNativeAdSponsoredLabel, tpNativeCtaBtn, tpNativeIconImage, tpNativeMainImage,
          tpNativeText, tpNativeTitle);
    }
    // getResourceName resolves the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
