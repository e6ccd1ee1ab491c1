/*
 * Gives typed access to the two_by_one_image_number layout: an aspect-ratio image, a count text
 * view and two card views, plus the root again as rootLayout. inflate creates the tree from the
 * layout resource and calls bind. bind resolves the four children in field order and throws with
 * the name of the first one absent, so a successful result has every field set.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.AspectRatioImageView;

public final class TwoByOneImageNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  @NonNull
  public final MaterialCardView aspectRatioImageViewCardView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot. If the layout's root changes
   * type, both casts in bind throw a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private TwoByOneImageNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView aspectRatioImageView,
      @NonNull MaterialCardView aspectRatioImageViewCardView, @NonNull TextView badgeCount,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.aspectRatioImageView = aspectRatioImageView;
    this.aspectRatioImageViewCardView = aspectRatioImageViewCardView;
    this.badgeCount = badgeCount;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoByOneImageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoByOneImageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_by_one_image_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoByOneImageNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several ids are absent the exception names the
    // earliest; for example, with badgeCount and cardView both missing it reports badgeCount.
    missingId: {
      id = R.id.aspectRatioImageView;
      AspectRatioImageView aspectRatioImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioImageView == null) {
        break missingId;
      }

      id = R.id.aspectRatioImageViewCardView;
      MaterialCardView aspectRatioImageViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioImageViewCardView == null) {
        break missingId;
      }

      id = R.id.badgeCount;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // rootLayout has no lookup because a child search never matches the root's own id, so the
      // root is reused.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TwoByOneImageNumberBinding((ConstraintLayout) rootView, aspectRatioImageView,
          aspectRatioImageViewCardView, badgeCount, cardView, rootLayout);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
