/*
 * Binds the dialog_belt_promotion layout to seven typed fields: six child views found by id, plus
 * placementContainer, which is the ConstraintLayout root itself. inflate produces the view tree
 * and passes it to bind. bind checks each id in order and either returns a fully populated binding
 * or throws a NullPointerException carrying the resource name of the first view it could not find.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obratia.verdict.R;

public final class DialogBeltPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id in the layout is accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Set to the root view rather than looked up, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout placementContainer;

  @NonNull
  public final View roundedWhiteBorder;

  private DialogBeltPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView dismissButton, @NonNull FrameLayout frameLayout,
      @NonNull TextView headerText, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout placementContainer, @NonNull View roundedWhiteBorder) {
    this.rootView = rootView;
    this.background = background;
    this.dismissButton = dismissButton;
    this.frameLayout = frameLayout;
    this.headerText = headerText;
    this.lottieAnimationView = lottieAnimationView;
    this.placementContainer = placementContainer;
    this.roundedWhiteBorder = roundedWhiteBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeltPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeltPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflated root is attached below when requested.
    View root = inflater.inflate(R.layout.dialog_belt_promotion, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeltPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The ids mix snake_case (dismiss_button, header_text) and camelCase (frameLayout), while
      // the fields are always camelCase; search the layout by the id used here, not by the field
      // name.
      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The result is cast to the Lottie library's LottieAnimationView at this assignment, so a
      // view of another class under this id throws ClassCastException.
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens before
      // rounded_white_border is checked, so a wrong root type is reported even when that view is
      // also missing.
      ConstraintLayout placementContainer = (ConstraintLayout) rootView;

      id = R.id.rounded_white_border;
      View roundedWhiteBorder = ViewBindings.findChildViewById(rootView, id);
      if (roundedWhiteBorder == null) {
        break missingId;
      }

      return new DialogBeltPromotionBinding((ConstraintLayout) rootView, background, dismissButton,
          frameLayout, headerText, lottieAnimationView, placementContainer, roundedWhiteBorder);
    }
    // On a break, id still holds the failing lookup's id, for example R.id.frameLayout when that
    // FrameLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
