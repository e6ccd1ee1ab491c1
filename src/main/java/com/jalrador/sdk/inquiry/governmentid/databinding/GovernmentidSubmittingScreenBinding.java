/*
 * Connects the government-ID submitting layout, a Lottie animation view and pending title and body
 * texts, to typed final fields. Both inflate overloads end in bind, which finds all three views
 * and then builds the binding, or throws with the name of the first absent one. This class does
 * not start or stop the animation.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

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
import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentidSubmittingScreenBinding implements ViewBinding {
  /**
   * Set from the root passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so bind fails with ClassCastException if the view under
   * this id is of another class.
   */
  @NonNull
  public final LottieAnimationView animationviewGovernmentidPending;

  @NonNull
  public final TextView textviewGovernmentidPendingBody;

  @NonNull
  public final TextView textviewGovernmentidPendingTitle;

  private GovernmentidSubmittingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationviewGovernmentidPending,
      @NonNull TextView textviewGovernmentidPendingBody,
      @NonNull TextView textviewGovernmentidPendingTitle) {
    this.rootView = rootView;
    this.animationviewGovernmentidPending = animationviewGovernmentidPending;
    this.textviewGovernmentidPendingBody = textviewGovernmentidPendingBody;
    this.textviewGovernmentidPendingTitle = textviewGovernmentidPendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentidSubmittingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and with no parent the root's declared layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentidSubmittingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so inflate always returns the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.governmentid_submitting_screen, parent, false);
    // When true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentidSubmittingScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationview_governmentid_pending;
      LottieAnimationView animationviewGovernmentidPending = ViewBindings.findChildViewById(rootView, id);
      if (animationviewGovernmentidPending == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_pending_body;
      TextView textviewGovernmentidPendingBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidPendingBody == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_pending_title;
      TextView textviewGovernmentidPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidPendingTitle == null) {
        break missingId;
      }

      // All three views were found; the root must also be a ConstraintLayout for this cast to
      // succeed.
      return new GovernmentidSubmittingScreenBinding((ConstraintLayout) rootView,
          animationviewGovernmentidPending, textviewGovernmentidPendingBody,
          textviewGovernmentidPendingTitle);
    }
    // id is whichever lookup returned null and broke out of the block; getResourceName expands it
    // to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
