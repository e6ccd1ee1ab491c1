/*
 * Binds bff_round_score_row, a RelativeLayout row with a round label, a status text, a gavel icon,
 * each fighter's score text, a score bar layout, and a nine-score and a ten-score bar view per
 * fighter. The inflate overloads inflate the layout and forward the view to bind. bind fetches the
 * ten children by id, casts the root for rootLayout and constructs the binding. The first child
 * that cannot be found ends binding with an exception naming it.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/** A view binding for {@code R.layout.bff_round_score_row} layout. */
public final class BffRoundScoreRowBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * The four score bar fields are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull public final View fighter1NineScoreBar;

  @NonNull public final TextView fighter1Score;

  @NonNull public final View fighter1TenScoreBar;

  @NonNull public final View fighter2NineScoreBar;

  @NonNull public final TextView fighter2Score;

  @NonNull public final View fighter2TenScoreBar;

  @NonNull public final ImageView gavelIcon;

  /**
   * Same object as rootView, exposed under the layout's own name for its root.
   */
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final TextView roundLabel;

  @NonNull public final LinearLayout scoreBar;

  @NonNull public final TextView status;

  private BffRoundScoreRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View fighter1NineScoreBar, @NonNull TextView fighter1Score,
      @NonNull View fighter1TenScoreBar, @NonNull View fighter2NineScoreBar,
      @NonNull TextView fighter2Score, @NonNull View fighter2TenScoreBar,
      @NonNull ImageView gavelIcon, @NonNull RelativeLayout rootLayout,
      @NonNull TextView roundLabel, @NonNull LinearLayout scoreBar, @NonNull TextView status) {
    this.rootView = rootView;
    this.fighter1NineScoreBar = fighter1NineScoreBar;
    this.fighter1Score = fighter1Score;
    this.fighter1TenScoreBar = fighter1TenScoreBar;
    this.fighter2NineScoreBar = fighter2NineScoreBar;
    this.fighter2Score = fighter2Score;
    this.fighter2TenScoreBar = fighter2TenScoreBar;
    this.gavelIcon = gavelIcon;
    this.rootLayout = rootLayout;
    this.roundLabel = roundLabel;
    this.scoreBar = scoreBar;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BffRoundScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffRoundScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent supply LayoutParams; the separate
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bff_round_score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffRoundScoreRowBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffRoundScoreRowBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up; every break missingId leaves it holding the failed
    // lookup's id.
    int id;
    missingId: {
      id = R.id.fighter1NineScoreBar;
      // findChildViewById returns null when no descendant has the id; the null check turns that
      // into an exit from the labelled block instead of a null field.
      View fighter1NineScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter1NineScoreBar == null) {
        break missingId;
      }

      id = R.id.fighter1Score;
      TextView fighter1Score = ViewBindings.findChildViewById(rootView, id);
      if (fighter1Score == null) {
        break missingId;
      }

      id = R.id.fighter1TenScoreBar;
      View fighter1TenScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter1TenScoreBar == null) {
        break missingId;
      }

      id = R.id.fighter2NineScoreBar;
      View fighter2NineScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter2NineScoreBar == null) {
        break missingId;
      }

      id = R.id.fighter2Score;
      TextView fighter2Score = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Score == null) {
        break missingId;
      }

      id = R.id.fighter2TenScoreBar;
      View fighter2TenScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter2TenScoreBar == null) {
        break missingId;
      }

      id = R.id.gavelIcon;
      ImageView gavelIcon = ViewBindings.findChildViewById(rootView, id);
      if (gavelIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-id message.
      @SuppressWarnings("UnnecessaryLocalVariable")
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.roundLabel;
      TextView roundLabel = ViewBindings.findChildViewById(rootView, id);
      if (roundLabel == null) {
        break missingId;
      }

      id = R.id.scoreBar;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every argument passed to the constructor is
      // non-null as its annotation promises.
      return new BffRoundScoreRowBinding((RelativeLayout) rootView, fighter1NineScoreBar,
          fighter1Score, fighter1TenScoreBar, fighter2NineScoreBar, fighter2Score,
          fighter2TenScoreBar, gavelIcon, rootLayout, roundLabel, scoreBar, status);
    }
    // Example: if only status is missing, every earlier lookup succeeds, id ends as R.id.status,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
