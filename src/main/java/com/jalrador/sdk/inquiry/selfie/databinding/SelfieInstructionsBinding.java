/*
 * Binds the selfie instructions screen layout to typed view references. inflate builds the tree
 * from R.layout.selfie_instructions and passes its root to bind. bind finds the animation, start
 * button, title and body views by ID and gives them, with the root, to the private constructor.
 * Callers reach these four views through public final fields. A layout missing any of the four IDs
 * makes bind throw instead of returning a binding.
 */
package com.jalrador.sdk.inquiry.selfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk.inquiry.selfie.R;

public final class SelfieInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView instructionAnimation;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView textviewSelfieStartBody;

  @NonNull
  public final TextView textviewSelfieStartTitle;

  /**
   * Private; reached only from bind once all four views are found.
   */
  private SelfieInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView instructionAnimation, @NonNull Button startButton,
      @NonNull TextView textviewSelfieStartBody, @NonNull TextView textviewSelfieStartTitle) {
    this.rootView = rootView;
    this.instructionAnimation = instructionAnimation;
    this.startButton = startButton;
    this.textviewSelfieStartBody = textviewSelfieStartBody;
    this.textviewSelfieStartTitle = textviewSelfieStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lets it build layout params for the root.
    View root = inflater.inflate(R.layout.selfie_instructions, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieInstructionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss. If R.id.start_button is absent, the
    // animation lookup succeeds, the block is left with id equal to R.id.start_button, and later
    // IDs are never checked.
    missingId: {
      id = R.id.instruction_animation;
      LottieAnimationView instructionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (instructionAnimation == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textview_selfie_start_body;
      TextView textviewSelfieStartBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieStartBody == null) {
        break missingId;
      }

      id = R.id.textview_selfie_start_title;
      TextView textviewSelfieStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieStartTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SelfieInstructionsBinding((ConstraintLayout) rootView, instructionAnimation,
          startButton, textviewSelfieStartBody, textviewSelfieStartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
