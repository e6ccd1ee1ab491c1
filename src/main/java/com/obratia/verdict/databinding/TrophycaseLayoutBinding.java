/*
 * Binds the trophycase_layout layout to typed references: a ConstraintLayout root holding four
 * image and count pairs and a text view. inflate builds the tree and hands it to bind. bind
 * resolves the nine child ids in order and fails on the first absent one with a
 * NullPointerException naming it.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TrophycaseLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type; the same object is also stored in
   * trophyCaseLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * placement10 through placement60 are image views, each matched by name with a count TextView;
   * the numbers are part of the ids and are used as they stand.
   */
  @NonNull
  public final ImageView placement10;

  @NonNull
  public final TextView placement10Count;

  @NonNull
  public final ImageView placement25;

  @NonNull
  public final TextView placement25Count;

  @NonNull
  public final ImageView placement40;

  @NonNull
  public final TextView placement40Count;

  @NonNull
  public final ImageView placement60;

  @NonNull
  public final TextView placement60Count;

  @NonNull
  public final ConstraintLayout trophyCaseLayout;

  @NonNull
  public final TextView trophyCaseText;

  /**
   * Private; only bind constructs it, after all nine lookups have returned non-null views.
   */
  private TrophycaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placement10, @NonNull TextView placement10Count,
      @NonNull ImageView placement25, @NonNull TextView placement25Count,
      @NonNull ImageView placement40, @NonNull TextView placement40Count,
      @NonNull ImageView placement60, @NonNull TextView placement60Count,
      @NonNull ConstraintLayout trophyCaseLayout, @NonNull TextView trophyCaseText) {
    this.rootView = rootView;
    this.placement10 = placement10;
    this.placement10Count = placement10Count;
    this.placement25 = placement25;
    this.placement25Count = placement25Count;
    this.placement40 = placement40;
    this.placement40Count = placement40Count;
    this.placement60 = placement60;
    this.placement60Count = placement60Count;
    this.trophyCaseLayout = trophyCaseLayout;
    this.trophyCaseText = trophyCaseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrophycaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrophycaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout parameters
    // while still returning the trophy case root itself, which bind requires.
    View root = inflater.inflate(R.layout.trophycase_layout, parent, false);
    // If true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophycaseLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The ids are tried in field order, image before count for each suffix; with placement_25 and
    // placement_60_count both absent, the error names placement_25.
    missingId: {
      id = R.id.placement_10;
      ImageView placement10 = ViewBindings.findChildViewById(rootView, id);
      if (placement10 == null) {
        break missingId;
      }

      id = R.id.placement_10_count;
      TextView placement10Count = ViewBindings.findChildViewById(rootView, id);
      if (placement10Count == null) {
        break missingId;
      }

      id = R.id.placement_25;
      ImageView placement25 = ViewBindings.findChildViewById(rootView, id);
      if (placement25 == null) {
        break missingId;
      }

      id = R.id.placement_25_count;
      TextView placement25Count = ViewBindings.findChildViewById(rootView, id);
      if (placement25Count == null) {
        break missingId;
      }

      id = R.id.placement_40;
      ImageView placement40 = ViewBindings.findChildViewById(rootView, id);
      if (placement40 == null) {
        break missingId;
      }

      id = R.id.placement_40_count;
      TextView placement40Count = ViewBindings.findChildViewById(rootView, id);
      if (placement40Count == null) {
        break missingId;
      }

      id = R.id.placement_60;
      ImageView placement60 = ViewBindings.findChildViewById(rootView, id);
      if (placement60 == null) {
        break missingId;
      }

      id = R.id.placement_60_count;
      TextView placement60Count = ViewBindings.findChildViewById(rootView, id);
      if (placement60Count == null) {
        break missingId;
      }

      // The root becomes trophyCaseLayout by cast, since the child lookup never returns the root
      // view itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout trophyCaseLayout = (ConstraintLayout) rootView;

      id = R.id.trophy_case_text;
      TextView trophyCaseText = ViewBindings.findChildViewById(rootView, id);
      if (trophyCaseText == null) {
        break missingId;
      }

      return new TrophycaseLayoutBinding((ConstraintLayout) rootView, placement10, placement10Count,
          placement25, placement25Count, placement40, placement40Count, placement60,
          placement60Count, trophyCaseLayout, trophyCaseText);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
