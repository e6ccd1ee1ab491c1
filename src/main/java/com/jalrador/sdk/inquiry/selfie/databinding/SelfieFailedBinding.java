/*
 * Binds the selfie failure screen layout to typed view references. inflate builds the tree from
 * R.layout.selfie_failed and passes its root to bind, which finds four child views by ID and gives
 * them, with the root, to the private constructor. Callers reach the image, the title and body
 * text views and the button through public final fields. A layout missing any of the four IDs
 * makes bind throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.selfie.R;

public final class SelfieFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageviewSelfieFailed;

  @NonNull
  public final TextView textviewSelfieFailedBody;

  @NonNull
  public final TextView textviewSelfieFailedTitle;

  /**
   * Private; bind is the only caller, and it calls only after every view argument has been found
   * non-null.
   */
  private SelfieFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageviewSelfieFailed, @NonNull TextView textviewSelfieFailedBody,
      @NonNull TextView textviewSelfieFailedTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageviewSelfieFailed = imageviewSelfieFailed;
    this.textviewSelfieFailedBody = textviewSelfieFailedBody;
    this.textviewSelfieFailedTitle = textviewSelfieFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.selfie_failed, parent, false);
    if (attachToParent) {
      // Runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the missing ID. If only
    // R.id.textview_selfie_failed_title is absent, three lookups succeed and id ends as that ID.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageview_selfie_failed;
      ImageView imageviewSelfieFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelfieFailed == null) {
        break missingId;
      }

      id = R.id.textview_selfie_failed_body;
      TextView textviewSelfieFailedBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieFailedBody == null) {
        break missingId;
      }

      id = R.id.textview_selfie_failed_title;
      TextView textviewSelfieFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieFailedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SelfieFailedBinding((ConstraintLayout) rootView, button, imageviewSelfieFailed,
          textviewSelfieFailedBody, textviewSelfieFailedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
