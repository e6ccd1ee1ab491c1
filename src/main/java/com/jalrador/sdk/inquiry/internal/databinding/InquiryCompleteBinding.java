/*
 * Wraps the inquiry_complete layout in a holder whose final fields give typed access to its four
 * child views. Both inflate overloads build the view tree and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks each child up by id in a fixed order and
 * builds the holder only when all are found; otherwise it throws. The root view must be a
 * ConstraintLayout.
 */
package com.jalrador.sdk.inquiry.internal.databinding;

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
import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView imageviewInquiryCheckMark;

  @NonNull
  public final TextView title;

  private InquiryCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button button, @NonNull LottieAnimationView imageviewInquiryCheckMark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.imageviewInquiryCheckMark = imageviewInquiryCheckMark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the returned view, and the parent only
    // supplies layout parameters; attaching is done by hand below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inquiry_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryCompleteBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageview_inquiry_check_mark;
      LottieAnimationView imageviewInquiryCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInquiryCheckMark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InquiryCompleteBinding((ConstraintLayout) rootView, body, button,
          imageviewInquiryCheckMark, title);
    }
    // Reached only through a break, with id holding the first lookup that failed: if both button
    // and title are absent, the message names button because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
