/*
 * Connects the government-ID review layout to one final, typed field per view, so callers reach
 * its buttons, texts, images and mask views without their own lookups. Both inflate overloads
 * funnel into bind, and bind may also be called directly on a root that was inflated elsewhere.
 * bind looks up every view before calling the private constructor, so an instance exists only when
 * all fields are non-null; otherwise it throws and nothing is built. Each field is assigned once
 * and no state is shared between instances.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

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

import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentIdReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final View flashScreen;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView reviewImage;

  @NonNull
  public final View viewGovernmentidReviewmaskbottom;

  @NonNull
  public final View viewGovernmentidReviewmasktop;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private GovernmentIdReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull ImageView closeX, @NonNull View flashScreen,
      @NonNull TextView hintMessage, @NonNull TextView hintTitle, @NonNull Button retryButton,
      @NonNull ImageView reviewImage, @NonNull View viewGovernmentidReviewmaskbottom,
      @NonNull View viewGovernmentidReviewmasktop) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.closeX = closeX;
    this.flashScreen = flashScreen;
    this.hintMessage = hintMessage;
    this.hintTitle = hintTitle;
    this.retryButton = retryButton;
    this.reviewImage = reviewImage;
    this.viewGovernmentidReviewmaskbottom = viewGovernmentidReviewmaskbottom;
    this.viewGovernmentidReviewmasktop = viewGovernmentidReviewmasktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentIdReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root are not applied and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentIdReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through: false keeps the return value the inflated root,
    // whereas true would make inflate return the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.government_id_review, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentIdReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.flashScreen;
      View flashScreen = ViewBindings.findChildViewById(rootView, id);
      if (flashScreen == null) {
        break missingId;
      }

      id = R.id.hintMessage;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.reviewImage;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.view_governmentid_reviewmaskbottom;
      View viewGovernmentidReviewmaskbottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGovernmentidReviewmaskbottom == null) {
        break missingId;
      }

      id = R.id.view_governmentid_reviewmasktop;
      View viewGovernmentidReviewmasktop = ViewBindings.findChildViewById(rootView, id);
      if (viewGovernmentidReviewmasktop == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all lookups passed.
      return new GovernmentIdReviewBinding((ConstraintLayout) rootView, acceptButton, closeX,
          flashScreen, hintMessage, hintTitle, retryButton, reviewImage,
          viewGovernmentidReviewmaskbottom, viewGovernmentidReviewmasktop);
    }
    // Reached only by a break, with id left at the first lookup that came back null; if both
    // closeX and retryButton are absent, closeX is checked first and is the one named.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
