/*
 * Wraps the inquiry_initializing layout, whose only required child is a Lottie animation view, in
 * a holder that exposes it with the ConstraintLayout root. inflate builds the tree and hands its
 * root to bind. bind throws, naming the id, if the animation view cannot be found among the root's
 * children.
 */
package com.jalrador.sdk.inquiry.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryInitializingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationviewInquiryInitializingspinner;

  private InquiryInitializingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationviewInquiryInitializingspinner) {
    this.rootView = rootView;
    this.animationviewInquiryInitializingspinner = animationviewInquiryInitializingspinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryInitializingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryInitializingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root. A true attachToParent
    // adds it to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.inquiry_initializing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryInitializingBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationview_inquiry_initializingspinner;
      // The child must be of the Lottie class. A plain view with this id fails on assignment with
      // ClassCastException instead of reaching the missing-view branch.
      LottieAnimationView animationviewInquiryInitializingspinner =
          ViewBindings.findChildViewById(rootView, id);
      if (animationviewInquiryInitializingspinner == null) {
        break missingId;
      }

      return new InquiryInitializingBinding((ConstraintLayout) rootView,
          animationviewInquiryInitializingspinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
