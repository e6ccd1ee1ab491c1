/*
 * Gives typed access to the views of the bff_user_1v1 layout through sixteen public final fields.
 * Both inflate overloads inflate the layout and then pass its root to bind. bind finds each child
 * by id, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. A binding is therefore only built with every field non-null. Callers reach the card
 * through getRoot or through rootLayout, which hold the same object.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.ParallelogramProgressBar;
import com.obratia.verdict.ui.UserProfileImage;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding keeps pointing at the views it found even if the hierarchy changes later.
 */
public final class BffUser1v1Binding implements ViewBinding {
  /**
   * Root card returned by getRoot. It is kept private, while rootLayout exposes the same instance
   * publicly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialCardView amountCard;

  @NonNull
  public final TextView bottomLeftText;

  @NonNull
  public final TextView bottomRightText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ParallelogramProgressBar parallelogram1ProgressBar;

  @NonNull
  public final ParallelogramProgressBar parallelogram2ProgressBar;

  /**
   * Not found by id: bind sets it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final UserProfileImage user1Image;

  @NonNull
  public final TextView user1Text;

  @NonNull
  public final TextView user1TopText;

  @NonNull
  public final TextView user1name;

  @NonNull
  public final UserProfileImage user2Image;

  @NonNull
  public final TextView user2Text;

  @NonNull
  public final TextView user2TopText;

  @NonNull
  public final TextView user2name;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The parameter
   * order must match the call at the end of bind.
   */
  private BffUser1v1Binding(@NonNull MaterialCardView rootView, @NonNull TextView amount,
      @NonNull MaterialCardView amountCard, @NonNull TextView bottomLeftText,
      @NonNull TextView bottomRightText, @NonNull TextView bottomText,
      @NonNull ParallelogramProgressBar parallelogram1ProgressBar,
      @NonNull ParallelogramProgressBar parallelogram2ProgressBar,
      @NonNull MaterialCardView rootLayout, @NonNull UserProfileImage user1Image,
      @NonNull TextView user1Text, @NonNull TextView user1TopText, @NonNull TextView user1name,
      @NonNull UserProfileImage user2Image, @NonNull TextView user2Text,
      @NonNull TextView user2TopText, @NonNull TextView user2name) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCard = amountCard;
    this.bottomLeftText = bottomLeftText;
    this.bottomRightText = bottomRightText;
    this.bottomText = bottomText;
    this.parallelogram1ProgressBar = parallelogram1ProgressBar;
    this.parallelogram2ProgressBar = parallelogram2ProgressBar;
    this.rootLayout = rootLayout;
    this.user1Image = user1Image;
    this.user1Text = user1Text;
    this.user1TopText = user1TopText;
    this.user1name = user1name;
    this.user2Image = user2Image;
    this.user2Text = user2Text;
    this.user2TopText = user2TopText;
    this.user2name = user2name;
  }

  /**
   * Returns the narrower MaterialCardView type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static BffUser1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static BffUser1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. With attaching
    // enabled, inflate would return the parent instead. A non-null parent here only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.bff_user_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup returns null rather than throwing when an id is absent, so every result is
   * checked. A root that is not a MaterialCardView throws ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static BffUser1v1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountCard;
      MaterialCardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.bottomLeftText;
      TextView bottomLeftText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftText == null) {
        break missingId;
      }

      id = R.id.bottomRightText;
      TextView bottomRightText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.parallelogram1ProgressBar;
      ParallelogramProgressBar parallelogram1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parallelogram1ProgressBar == null) {
        break missingId;
      }

      id = R.id.parallelogram2ProgressBar;
      ParallelogramProgressBar parallelogram2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parallelogram2ProgressBar == null) {
        break missingId;
      }

      // The root itself is reused for rootLayout rather than searched for. This cast runs only
      // after the first seven lookups pass, so a missing earlier view is reported before a wrong
      // root type is.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      // Order decides the message: if user1Image and user2name are both absent, only user1Image is
      // reported, because the block is left at the first failure.
      id = R.id.user1Image;
      UserProfileImage user1Image = ViewBindings.findChildViewById(rootView, id);
      if (user1Image == null) {
        break missingId;
      }

      id = R.id.user1Text;
      TextView user1Text = ViewBindings.findChildViewById(rootView, id);
      if (user1Text == null) {
        break missingId;
      }

      id = R.id.user1TopText;
      TextView user1TopText = ViewBindings.findChildViewById(rootView, id);
      if (user1TopText == null) {
        break missingId;
      }

      id = R.id.user1name;
      TextView user1name = ViewBindings.findChildViewById(rootView, id);
      if (user1name == null) {
        break missingId;
      }

      id = R.id.user2Image;
      UserProfileImage user2Image = ViewBindings.findChildViewById(rootView, id);
      if (user2Image == null) {
        break missingId;
      }

      id = R.id.user2Text;
      TextView user2Text = ViewBindings.findChildViewById(rootView, id);
      if (user2Text == null) {
        break missingId;
      }

      id = R.id.user2TopText;
      TextView user2TopText = ViewBindings.findChildViewById(rootView, id);
      if (user2TopText == null) {
        break missingId;
      }

      id = R.id.user2name;
      TextView user2name = ViewBindings.findChildViewById(rootView, id);
      if (user2name == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field; both casts refer to
      // the same object.
      return new BffUser1v1Binding((MaterialCardView) rootView, amount, amountCard, bottomLeftText,
          bottomRightText, bottomText, parallelogram1ProgressBar, parallelogram2ProgressBar,
          rootLayout, user1Image, user1Text, user1TopText, user1name, user2Image, user2Text,
          user2TopText, user2name);
    }
    // Builds the message from the id left in id, e.g. "com.obratia.verdict:id/amount" when the
    // amount view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as an Android resource error, so
    // callers that catch by type must expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
