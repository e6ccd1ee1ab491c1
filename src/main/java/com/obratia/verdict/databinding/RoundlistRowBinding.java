/*
 * Holds typed references to nine child views of the roundlist_row layout under a LinearLayout
 * root: five TextViews, two ImageViews and two LinearLayouts. Both inflate overloads end in bind,
 * which looks up each required child id in turn and either builds the binding or throws on the
 * first id it cannot find. Every field is final and set once by the private constructor, so one
 * binding refers to exactly one view tree for its whole life.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class RoundlistRowBinding implements ViewBinding {
  /**
   * The object bind was given, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final TextView userFighterOneScore;

  @NonNull
  public final TextView userFighterTwoScore;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout userScores;

  @NonNull
  public final TextView worldFighterOneScore;

  @NonNull
  public final TextView worldFighterTwoScore;

  @NonNull
  public final ImageView worldIcon;

  @NonNull
  public final LinearLayout worldScores;

  /**
   * Private, so bind is the only way to get an instance, and it passes only children it has
   * already found non-null.
   */
  private RoundlistRowBinding(@NonNull LinearLayout rootView, @NonNull TextView roundNumber,
      @NonNull TextView userFighterOneScore, @NonNull TextView userFighterTwoScore,
      @NonNull ImageView userIcon, @NonNull LinearLayout userScores,
      @NonNull TextView worldFighterOneScore, @NonNull TextView worldFighterTwoScore,
      @NonNull ImageView worldIcon, @NonNull LinearLayout worldScores) {
    this.rootView = rootView;
    this.roundNumber = roundNumber;
    this.userFighterOneScore = userFighterOneScore;
    this.userFighterTwoScore = userFighterTwoScore;
    this.userIcon = userIcon;
    this.userScores = userScores;
    this.worldFighterOneScore = worldFighterOneScore;
    this.worldFighterTwoScore = worldFighterTwoScore;
    this.worldIcon = worldIcon;
    this.worldScores = worldScores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached; the caller
    // places the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A non-null parent only supplies layout params, and the
    // returned view stays the inflated row rather than the parent, which is the view bind must
    // search under.
    View root = inflater.inflate(R.layout.roundlist_row, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the row is added after inflation and keeps the
      // params computed from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundlistRowBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.roundNumber;
      // Searches below rootView. A null result ends the block at once, so later ids are not looked
      // up at all.
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.userFighterOneScore;
      TextView userFighterOneScore = ViewBindings.findChildViewById(rootView, id);
      if (userFighterOneScore == null) {
        break missingId;
      }

      id = R.id.userFighterTwoScore;
      TextView userFighterTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (userFighterTwoScore == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userScores;
      LinearLayout userScores = ViewBindings.findChildViewById(rootView, id);
      if (userScores == null) {
        break missingId;
      }

      id = R.id.worldFighterOneScore;
      TextView worldFighterOneScore = ViewBindings.findChildViewById(rootView, id);
      if (worldFighterOneScore == null) {
        break missingId;
      }

      id = R.id.worldFighterTwoScore;
      TextView worldFighterTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (worldFighterTwoScore == null) {
        break missingId;
      }

      id = R.id.worldIcon;
      ImageView worldIcon = ViewBindings.findChildViewById(rootView, id);
      if (worldIcon == null) {
        break missingId;
      }

      id = R.id.worldScores;
      LinearLayout worldScores = ViewBindings.findChildViewById(rootView, id);
      if (worldScores == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // nine children were found.
      return new RoundlistRowBinding((LinearLayout) rootView, roundNumber, userFighterOneScore,
          userFighterTwoScore, userIcon, userScores, worldFighterOneScore, worldFighterTwoScore,
          worldIcon, worldScores);
    }
    // The message carries the full resource name, for example "com.obratia.verdict:id/userIcon"
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever view is absent; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
