/*
 * Binds round_score_row, a RelativeLayout row holding a round label, a gavel icon, an earned-votes
 * text, a score bar container and score views for two fighters, to typed fields. inflate builds
 * the row from the layout resource and passes it to bind, which looks up ten children in a fixed
 * order and aborts at the first missing one. The root is exposed twice, through getRoot and
 * through the rootLayout field, and both refer to the same object.
 */
package com.obratia.verdict.databinding;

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

public final class RoundScoreRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get the plain View API, such as visibility or background, and
   * need a cast for anything more specific.
   */
  @NonNull
  public final View fighter1NineScoreBar;

  @NonNull
  public final TextView fighter1Score;

  @NonNull
  public final View fighter1TenScoreBar;

  @NonNull
  public final View fighter2NineScoreBar;

  @NonNull
  public final TextView fighter2Score;

  @NonNull
  public final View fighter2TenScoreBar;

  @NonNull
  public final ImageView gavelIcon;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView roundLabel;

  @NonNull
  public final LinearLayout scoreBar;

  @NonNull
  public final TextView voteExpEarned;

  private RoundScoreRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View fighter1NineScoreBar, @NonNull TextView fighter1Score,
      @NonNull View fighter1TenScoreBar, @NonNull View fighter2NineScoreBar,
      @NonNull TextView fighter2Score, @NonNull View fighter2TenScoreBar,
      @NonNull ImageView gavelIcon, @NonNull RelativeLayout rootLayout,
      @NonNull TextView roundLabel, @NonNull LinearLayout scoreBar,
      @NonNull TextView voteExpEarned) {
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
    this.voteExpEarned = voteExpEarned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout parameters; the addView below attaches the row
    // when asked, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.round_score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundScoreRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the shared error path below can name whichever
    // child came back null.
    missingId: {
      id = R.id.fighter1NineScoreBar;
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

      // Taken from the root itself, so it needs no null check and can never trigger the error
      // path; its position among the lookups does not change which missing view gets reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.roundLabel;
      TextView roundLabel = ViewBindings.findChildViewById(rootView, id);
      if (roundLabel == null) {
        break missingId;
      }

      id = R.id.scoreBar;
      // The generic lookup returns whatever view has this ID; if it is not a LinearLayout, the
      // assignment throws ClassCastException instead of reaching the missing-view message.
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.voteExpEarned;
      TextView voteExpEarned = ViewBindings.findChildViewById(rootView, id);
      if (voteExpEarned == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new RoundScoreRowBinding((RelativeLayout) rootView, fighter1NineScoreBar, fighter1Score,
          fighter1TenScoreBar, fighter2NineScoreBar, fighter2Score, fighter2TenScoreBar, gavelIcon,
          rootLayout, roundLabel, scoreBar, voteExpEarned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
