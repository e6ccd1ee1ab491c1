/*
 * Binds the selfie submitting screen layout to typed view references. inflate builds the tree from
 * R.layout.selfie_submitting_screen and passes its root to bind. bind finds the animation and the
 * title and body text views by ID and gives them, with the root, to the private constructor. If
 * any of the three IDs is absent, bind throws instead of returning a binding.
 */
package com.jalrador.sdk.inquiry.selfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk.inquiry.selfie.R;

public final class SelfieSubmittingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView pendingAnimation;

  @NonNull
  public final TextView textviewSelfieSubmittingBody;

  @NonNull
  public final TextView textviewSelfieSubmittingTitle;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private SelfieSubmittingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView pendingAnimation,
      @NonNull TextView textviewSelfieSubmittingBody, @NonNull TextView textviewSelfieSubmittingTitle) {
    this.rootView = rootView;
    this.pendingAnimation = pendingAnimation;
    this.textviewSelfieSubmittingBody = textviewSelfieSubmittingBody;
    this.textviewSelfieSubmittingTitle = textviewSelfieSubmittingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieSubmittingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieSubmittingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater; parent only supplies layout params. addView below does
    // any attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.selfie_submitting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieSubmittingScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If R.id.textview_selfie_submitting_body is absent, the animation lookup succeeds, the block
    // is left with id equal to that body ID, and the title is never looked up.
    missingId: {
      id = R.id.pending_animation;
      LottieAnimationView pendingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pendingAnimation == null) {
        break missingId;
      }

      id = R.id.textview_selfie_submitting_body;
      TextView textviewSelfieSubmittingBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieSubmittingBody == null) {
        break missingId;
      }

      id = R.id.textview_selfie_submitting_title;
      TextView textviewSelfieSubmittingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelfieSubmittingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SelfieSubmittingScreenBinding((ConstraintLayout) rootView, pendingAnimation,
          textviewSelfieSubmittingBody, textviewSelfieSubmittingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
