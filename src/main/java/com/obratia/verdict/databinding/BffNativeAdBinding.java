/*
 * Binds the bff_native_ad layout, a MaterialCardView root with a NativeAdView and headline, body,
 * label, image, media and call-to-action views, into typed final fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, then delegate to bind. bind looks up each
 * child by id and builds the instance, and the first absent child stops binding with an exception
 * naming its id.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

/** A view binding for {@code R.layout.bff_native_ad} layout. */
public final class BffNativeAdBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView adBody;

  @NonNull public final Button adCallToAction;

  @NonNull public final TextView adHeadline;

  @NonNull public final ImageView adImage;

  @NonNull public final TextView adLabel;

  @NonNull public final MediaView adMedia;

  /**
   * Refers to the same object as rootView, exposed under the name the layout gives its root.
   */
  @NonNull public final MaterialCardView cardView;

  @NonNull public final NativeAdView nativeAdView;

  private BffNativeAdBinding(@NonNull MaterialCardView rootView, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adImage,
      @NonNull TextView adLabel, @NonNull MediaView adMedia, @NonNull MaterialCardView cardView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adImage = adImage;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
    this.cardView = cardView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BffNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may only be true with a non-null parent; the layout is inflated against
    // parent for its LayoutParams but attached separately by addView.
    View root = inflater.inflate(R.layout.bff_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffNativeAdBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffNativeAdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails the code after the labelled
    // block reports exactly that id.
    int id;
    missingId: {
      id = R.id.ad_body;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; each null leaves the block through break missingId, skipping the remaining lookups.
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MaterialCardView fails
      // here with ClassCastException instead of the missing-id message.
      @SuppressWarnings("UnnecessaryLocalVariable")
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      return new BffNativeAdBinding((MaterialCardView) rootView, adBody, adCallToAction, adHeadline,
          adImage, adLabel, adMedia, cardView, nativeAdView);
    }
    // Example: if ad_body and ad_call_to_action resolve but ad_headline is absent, id still equals
    // R.id.ad_headline, and getResourceName turns it into the resource name that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
