/*
 * Binds the selfie camera screen layout to typed view references. inflate builds the tree from
 * R.layout.selfie_camera and passes its root to bind. bind finds nine child views by ID and gives
 * them, with the root, to the private constructor. The binding only keeps these references and
 * exposes the preview, overlay, countdown, hint text, flash, mask views and buttons as public
 * final fields. If any of the nine IDs is absent, bind throws instead of returning a partial
 * binding.
 */
package com.jalrador.sdk.inquiry.selfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.selfie.R;
import com.jalrador.sdk.inquiry.selfie.view.SelfieOverlayView;

public final class SelfieCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final View flash;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final PreviewView previewviewSelfieCamera;

  @NonNull
  public final SelfieOverlayView selfieWindow;

  @NonNull
  public final View viewSelfiePreviewmaskbottom;

  @NonNull
  public final View viewSelfiePreviewmasktop;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private SelfieCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView cancelButton, @NonNull TextView countdown, @NonNull View flash,
      @NonNull TextView hintMessage, @NonNull PreviewView previewviewSelfieCamera,
      @NonNull SelfieOverlayView selfieWindow, @NonNull View viewSelfiePreviewmaskbottom,
      @NonNull View viewSelfiePreviewmasktop) {
    this.rootView = rootView;
    this.button = button;
    this.cancelButton = cancelButton;
    this.countdown = countdown;
    this.flash = flash;
    this.hintMessage = hintMessage;
    this.previewviewSelfieCamera = previewviewSelfieCamera;
    this.selfieWindow = selfieWindow;
    this.viewSelfiePreviewmaskbottom = viewSelfiePreviewmaskbottom;
    this.viewSelfiePreviewmasktop = viewSelfiePreviewmasktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the top of the inflated tree when inflate was used.
    return rootView;
  }

  @NonNull
  public static SelfieCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent only lets it
    // build layout params for the root, and addView below does any attaching.
    View root = inflater.inflate(R.layout.selfie_camera, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if R.id.flash is absent, the first three lookups succeed and control leaves
    // with id equal to R.id.flash.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.flash;
      View flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.hint_message;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.previewview_selfie_camera;
      PreviewView previewviewSelfieCamera = ViewBindings.findChildViewById(rootView, id);
      if (previewviewSelfieCamera == null) {
        break missingId;
      }

      id = R.id.selfie_window;
      SelfieOverlayView selfieWindow = ViewBindings.findChildViewById(rootView, id);
      if (selfieWindow == null) {
        break missingId;
      }

      id = R.id.view_selfie_previewmaskbottom;
      View viewSelfiePreviewmaskbottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfiePreviewmaskbottom == null) {
        break missingId;
      }

      id = R.id.view_selfie_previewmasktop;
      View viewSelfiePreviewmasktop = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfiePreviewmasktop == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SelfieCameraBinding((ConstraintLayout) rootView, button, cancelButton, countdown,
          flash, hintMessage, previewviewSelfieCamera, selfieWindow, viewSelfiePreviewmaskbottom,
          viewSelfiePreviewmasktop);
    }
    // Converts the numeric ID to its resource name so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
