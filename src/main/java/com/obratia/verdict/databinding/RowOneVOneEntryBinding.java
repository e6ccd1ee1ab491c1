/*
 * Binds the views of the row_one_v_one_entry layout, which has a ConstraintLayout root, to named
 * fields. These cover the fight and fighter texts, the round and term results with their cards,
 * and a pick image, XP text, progress circle and container for each of two users. Both inflate
 * methods produce a view tree and hand it to bind. bind looks up each child by ID in alphabetical
 * field order, stops at the first one that is missing, and reports it by resource name. Callers
 * read the public final fields afterwards, and getRoot returns the row's top view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obratia.verdict.R;

/**
 * An instance exists only when all 26 child views were found, so no public field is ever null.
 */
public final class RowOneVOneEntryBinding implements ViewBinding {
  /**
   * The row's top view. rootLayout holds this same object under a second name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcon;

  /**
   * Filled from the fight_name ID, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView fightName;

  @NonNull
  public final TextView fightRoundResult;

  @NonNull
  public final MaterialCardView fightRoundResultCard;

  @NonNull
  public final TextView fightTermResult;

  @NonNull
  public final MaterialCardView fightTermResultCard;

  @NonNull
  public final FrameLayout fighter2Frame;

  @NonNull
  public final FrameLayout fighterFrame;

  @NonNull
  public final TextView fighterName;

  /**
   * Declared as plain View, so whatever class has this ID in the layout is accepted; callers get
   * only View methods without casting.
   */
  @NonNull
  public final View fighterNameHidden;

  /**
   * Declared as plain View, like fighterNameHidden, so no particular view class is required for
   * this ID.
   */
  @NonNull
  public final View fighterTermHidden;

  @NonNull
  public final ImageView oppPick;

  /**
   * Not searched for: bind assigns it the root cast to ConstraintLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView round;

  @NonNull
  public final TextView term;

  @NonNull
  public final ImageView user1Pick;

  @NonNull
  public final TextView user1XPEarned;

  @NonNull
  public final CircularProgressIndicator user1XpEarnedProgressCircle;

  @NonNull
  public final RelativeLayout user1XpLayout;

  @NonNull
  public final TextView user2FighterPick;

  @NonNull
  public final ImageView user2Pick;

  @NonNull
  public final TextView user2TermPick;

  @NonNull
  public final TextView user2XPEarned;

  @NonNull
  public final CircularProgressIndicator user2XpEarnedProgressCircle;

  @NonNull
  public final RelativeLayout user2XpLayout;

  @NonNull
  public final TextView user2roundPick;

  /**
   * Only stores references. bind is the sole caller, so every argument here has already passed its
   * null check.
   */
  private RowOneVOneEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editIcon,
      @NonNull TextView fightName, @NonNull TextView fightRoundResult,
      @NonNull MaterialCardView fightRoundResultCard, @NonNull TextView fightTermResult,
      @NonNull MaterialCardView fightTermResultCard, @NonNull FrameLayout fighter2Frame,
      @NonNull FrameLayout fighterFrame, @NonNull TextView fighterName,
      @NonNull View fighterNameHidden, @NonNull View fighterTermHidden, @NonNull ImageView oppPick,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView round, @NonNull TextView term,
      @NonNull ImageView user1Pick, @NonNull TextView user1XPEarned,
      @NonNull CircularProgressIndicator user1XpEarnedProgressCircle,
      @NonNull RelativeLayout user1XpLayout, @NonNull TextView user2FighterPick,
      @NonNull ImageView user2Pick, @NonNull TextView user2TermPick,
      @NonNull TextView user2XPEarned,
      @NonNull CircularProgressIndicator user2XpEarnedProgressCircle,
      @NonNull RelativeLayout user2XpLayout, @NonNull TextView user2roundPick) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.fightName = fightName;
    this.fightRoundResult = fightRoundResult;
    this.fightRoundResultCard = fightRoundResultCard;
    this.fightTermResult = fightTermResult;
    this.fightTermResultCard = fightTermResultCard;
    this.fighter2Frame = fighter2Frame;
    this.fighterFrame = fighterFrame;
    this.fighterName = fighterName;
    this.fighterNameHidden = fighterNameHidden;
    this.fighterTermHidden = fighterTermHidden;
    this.oppPick = oppPick;
    this.rootLayout = rootLayout;
    this.round = round;
    this.term = term;
    this.user1Pick = user1Pick;
    this.user1XPEarned = user1XPEarned;
    this.user1XpEarnedProgressCircle = user1XpEarnedProgressCircle;
    this.user1XpLayout = user1XpLayout;
    this.user2FighterPick = user2FighterPick;
    this.user2Pick = user2Pick;
    this.user2TermPick = user2TermPick;
    this.user2XPEarned = user2XPEarned;
    this.user2XpEarnedProgressCircle = user2XpEarnedProgressCircle;
    this.user2XpLayout = user2XpLayout;
    this.user2roundPick = user2roundPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOneVOneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root must still be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives that container's layout parameters, but attaches
   * it separately with addView so bind receives the row's root rather than parent. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static RowOneVOneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_one_v_one_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns the generic result to a typed local variable, so a view with the right ID
   * but the wrong class fails there with ClassCastException. An absent view instead breaks out
   * with id holding the ID that failed. Example: if every view through term exists but user1Pick
   * does not, id equals R.id.user1Pick when control reaches the error.
   */
  @NonNull
  public static RowOneVOneEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.fight_name;
      TextView fightName = ViewBindings.findChildViewById(rootView, id);
      if (fightName == null) {
        break missingId;
      }

      id = R.id.fightRoundResult;
      TextView fightRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (fightRoundResult == null) {
        break missingId;
      }

      id = R.id.fightRoundResultCard;
      MaterialCardView fightRoundResultCard = ViewBindings.findChildViewById(rootView, id);
      if (fightRoundResultCard == null) {
        break missingId;
      }

      id = R.id.fightTermResult;
      TextView fightTermResult = ViewBindings.findChildViewById(rootView, id);
      if (fightTermResult == null) {
        break missingId;
      }

      id = R.id.fightTermResultCard;
      MaterialCardView fightTermResultCard = ViewBindings.findChildViewById(rootView, id);
      if (fightTermResultCard == null) {
        break missingId;
      }

      id = R.id.fighter2Frame;
      FrameLayout fighter2Frame = ViewBindings.findChildViewById(rootView, id);
      if (fighter2Frame == null) {
        break missingId;
      }

      id = R.id.fighterFrame;
      FrameLayout fighterFrame = ViewBindings.findChildViewById(rootView, id);
      if (fighterFrame == null) {
        break missingId;
      }

      id = R.id.fighterName;
      TextView fighterName = ViewBindings.findChildViewById(rootView, id);
      if (fighterName == null) {
        break missingId;
      }

      id = R.id.fighterNameHidden;
      View fighterNameHidden = ViewBindings.findChildViewById(rootView, id);
      if (fighterNameHidden == null) {
        break missingId;
      }

      id = R.id.fighterTermHidden;
      View fighterTermHidden = ViewBindings.findChildViewById(rootView, id);
      if (fighterTermHidden == null) {
        break missingId;
      }

      id = R.id.oppPick;
      ImageView oppPick = ViewBindings.findChildViewById(rootView, id);
      if (oppPick == null) {
        break missingId;
      }

      // Comes in alphabetical position between oppPick and round. It needs no null check because
      // it is the root itself, but it throws ClassCastException if the top view is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.round;
      TextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.user1Pick;
      ImageView user1Pick = ViewBindings.findChildViewById(rootView, id);
      if (user1Pick == null) {
        break missingId;
      }

      id = R.id.user1XPEarned;
      TextView user1XPEarned = ViewBindings.findChildViewById(rootView, id);
      if (user1XPEarned == null) {
        break missingId;
      }

      id = R.id.user1XpEarnedProgressCircle;
      // The type comes from the Material Components library, so the layout's view with this ID
      // must be that indicator class.
      CircularProgressIndicator user1XpEarnedProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (user1XpEarnedProgressCircle == null) {
        break missingId;
      }

      id = R.id.user1XpLayout;
      RelativeLayout user1XpLayout = ViewBindings.findChildViewById(rootView, id);
      if (user1XpLayout == null) {
        break missingId;
      }

      id = R.id.user2FighterPick;
      TextView user2FighterPick = ViewBindings.findChildViewById(rootView, id);
      if (user2FighterPick == null) {
        break missingId;
      }

      id = R.id.user2Pick;
      ImageView user2Pick = ViewBindings.findChildViewById(rootView, id);
      if (user2Pick == null) {
        break missingId;
      }

      id = R.id.user2TermPick;
      TextView user2TermPick = ViewBindings.findChildViewById(rootView, id);
      if (user2TermPick == null) {
        break missingId;
      }

      id = R.id.user2XPEarned;
      TextView user2XPEarned = ViewBindings.findChildViewById(rootView, id);
      if (user2XPEarned == null) {
        break missingId;
      }

      id = R.id.user2XpEarnedProgressCircle;
      CircularProgressIndicator user2XpEarnedProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (user2XpEarnedProgressCircle == null) {
        break missingId;
      }

      id = R.id.user2XpLayout;
      RelativeLayout user2XpLayout = ViewBindings.findChildViewById(rootView, id);
      if (user2XpLayout == null) {
        break missingId;
      }

      id = R.id.user2roundPick;
      TextView user2roundPick = ViewBindings.findChildViewById(rootView, id);
      if (user2roundPick == null) {
        break missingId;
      }

      return new RowOneVOneEntryBinding((ConstraintLayout) rootView, editIcon, fightName,
          fightRoundResult, fightRoundResultCard, fightTermResult, fightTermResultCard, fighter2Frame,
          fighterFrame, fighterName, fighterNameHidden, fighterTermHidden, oppPick, rootLayout,
          round, term, user1Pick, user1XPEarned, user1XpEarnedProgressCircle, user1XpLayout,
          user2FighterPick, user2Pick, user2TermPick, user2XPEarned, user2XpEarnedProgressCircle,
          user2XpLayout, user2roundPick);
    }
    // Only a break leads here. The ID that was not found becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch it must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
