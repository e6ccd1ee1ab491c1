/*
 * Connects the government-ID camera layout to typed, final fields, among them a CameraX
 * PreviewView and a ToggleButton next to plain buttons, images, texts and mask views. Instances
 * come only from bind, reached either directly with a root inflated elsewhere or through the two
 * inflate overloads, which inflate the layout and then call it. bind resolves all views in a fixed
 * order and either returns a fully populated binding or throws naming the first view it could not
 * find, so code holding an instance can use every field without null checks.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentidCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ToggleButton flashlightToggle;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TextView overlayHint;

  @NonNull
  public final ImageView overlayImage;

  /**
   * Declared with the CameraX PreviewView type; because findChildViewById is generic, a view with
   * this id of another class fails with ClassCastException at the assignment in bind rather than
   * yielding null.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View viewGovernmentidPreviewmaskbottom;

  @NonNull
  public final View viewGovernmentidPreviewmasktop;

  /**
   * Private, so bind is the only route to an instance and every argument reaching it has already
   * been null-checked.
   */
  private GovernmentidCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull Button button, @NonNull ImageView closeX,
      @NonNull ToggleButton flashlightToggle, @NonNull TextView hintMessage,
      @NonNull TextView hintTitle, @NonNull TextView overlayHint, @NonNull ImageView overlayImage,
      @NonNull PreviewView previewView, @NonNull View viewGovernmentidPreviewmaskbottom,
      @NonNull View viewGovernmentidPreviewmasktop) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.button = button;
    this.closeX = closeX;
    this.flashlightToggle = flashlightToggle;
    this.hintMessage = hintMessage;
    this.hintTitle = hintTitle;
    this.overlayHint = overlayHint;
    this.overlayImage = overlayImage;
    this.previewView = previewView;
    this.viewGovernmentidPreviewmaskbottom = viewGovernmentidPreviewmaskbottom;
    this.viewGovernmentidPreviewmasktop = viewGovernmentidPreviewmasktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentidCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the root's own declared
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentidCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by hand below so that
    // inflate keeps returning the layout root for bind to search.
    View root = inflater.inflate(R.layout.governmentid_camera, parent, false);
    // When true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentidCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several views
      // are missing at once.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_x;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.flashlight_toggle;
      ToggleButton flashlightToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashlightToggle == null) {
        break missingId;
      }

      id = R.id.hint_message;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.overlay_hint;
      TextView overlayHint = ViewBindings.findChildViewById(rootView, id);
      if (overlayHint == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.view_governmentid_previewmaskbottom;
      View viewGovernmentidPreviewmaskbottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGovernmentidPreviewmaskbottom == null) {
        break missingId;
      }

      id = R.id.view_governmentid_previewmasktop;
      View viewGovernmentidPreviewmasktop = ViewBindings.findChildViewById(rootView, id);
      if (viewGovernmentidPreviewmasktop == null) {
        break missingId;
      }

      // All eleven child views were found; the cast still requires the root itself to be a
      // ConstraintLayout.
      return new GovernmentidCameraBinding((ConstraintLayout) rootView, backArrow, button, closeX,
          flashlightToggle, hintMessage, hintTitle, overlayHint, overlayImage, previewView,
          viewGovernmentidPreviewmaskbottom, viewGovernmentidPreviewmasktop);
    }
    // Only reached by a break, so id is the first one whose lookup returned null; with close_x and
    // preview_view both absent, the message names close_x. getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
