/*
 * Binds the selfie overlay layout, whose views are inflated straight into a given parent rather
 * than under a root of their own. inflate adds the layout's views to parent and then calls bind on
 * parent itself, so the binding's root is that parent. bind finds the circle mask, hint image,
 * blur and progress arc views by ID and gives them to the private constructor, or throws if any ID
 * is missing.
 */
package com.jalrador.sdk.inquiry.selfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.selfie.R;
import com.jalrador.sdk.inquiry.selfie.view.CircleMaskView;
import com.jalrador.sdk.inquiry.selfie.view.PreviewBlurView;
import com.jalrador.sdk.inquiry.selfie.view.ProgressArcView;

public final class SelfieOverlayBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was given to bind, with no cast to a
   * particular layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleMaskView circleMask;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final PreviewBlurView previewBlur;

  @NonNull
  public final ProgressArcView progressArc;

  private SelfieOverlayBinding(@NonNull View rootView, @NonNull CircleMaskView circleMask,
      @NonNull ImageView hintImage, @NonNull PreviewBlurView previewBlur,
      @NonNull ProgressArcView progressArc) {
    this.rootView = rootView;
    this.circleMask = circleMask;
    this.hintImage = hintImage;
    this.previewBlur = previewBlur;
    this.progressArc = progressArc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent and bound through it; no
    // overload allows parent to be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.selfie_overlay, parent);
    // bind gets parent, so its lookups search parent's tree, which now holds the overlay views.
    return bind(parent);
  }

  @NonNull
  public static SelfieOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circle_mask;
      CircleMaskView circleMask = ViewBindings.findChildViewById(rootView, id);
      if (circleMask == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.preview_blur;
      PreviewBlurView previewBlur = ViewBindings.findChildViewById(rootView, id);
      if (previewBlur == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressArcView progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      // No cast is applied here: rootView is stored as given.
      return new SelfieOverlayBinding(rootView, circleMask, hintImage, previewBlur, progressArc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
