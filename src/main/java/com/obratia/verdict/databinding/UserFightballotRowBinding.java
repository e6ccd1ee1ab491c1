/*
 * Gives typed access to fifteen views of the user_fightballot_row layout under a LinearLayout
 * root: badge images and their frame containers, prediction icons, text views and a plain View.
 * bind resolves fourteen of them by id from the root's descendants. It takes userPredictionLayout
 * from the root itself, so that field and getRoot return the same object. The object is built only
 * after every lookup succeeds; otherwise the name of the first missing id is thrown. inflate
 * inflates the resource and defers to bind.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class UserFightballotRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fighterBadge;

  @NonNull
  public final FrameLayout fighterBadgeLayout;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View fighterCorner;

  @NonNull
  public final RelativeLayout picksRow;

  @NonNull
  public final ImageView roundBadge;

  @NonNull
  public final FrameLayout roundBadgeLayout;

  @NonNull
  public final TextView roundsCorrect;

  @NonNull
  public final ImageView termBadge;

  @NonNull
  public final FrameLayout termBadgeLayout;

  @NonNull
  public final TextView userBet;

  @NonNull
  public final TextView userExpEarned;

  @NonNull
  public final ImageView userFighterPredictionIcon;

  /**
   * Not a separate child: it holds the root LinearLayout, the same instance as rootView.
   */
  @NonNull
  public final LinearLayout userPredictionLayout;

  @NonNull
  public final ImageView userRoundPredictionIcon;

  @NonNull
  public final ImageView userTermPredictionIcon;

  private UserFightballotRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fighterBadge, @NonNull FrameLayout fighterBadgeLayout,
      @NonNull View fighterCorner, @NonNull RelativeLayout picksRow, @NonNull ImageView roundBadge,
      @NonNull FrameLayout roundBadgeLayout, @NonNull TextView roundsCorrect,
      @NonNull ImageView termBadge, @NonNull FrameLayout termBadgeLayout, @NonNull TextView userBet,
      @NonNull TextView userExpEarned, @NonNull ImageView userFighterPredictionIcon,
      @NonNull LinearLayout userPredictionLayout, @NonNull ImageView userRoundPredictionIcon,
      @NonNull ImageView userTermPredictionIcon) {
    this.rootView = rootView;
    this.fighterBadge = fighterBadge;
    this.fighterBadgeLayout = fighterBadgeLayout;
    this.fighterCorner = fighterCorner;
    this.picksRow = picksRow;
    this.roundBadge = roundBadge;
    this.roundBadgeLayout = roundBadgeLayout;
    this.roundsCorrect = roundsCorrect;
    this.termBadge = termBadge;
    this.termBadgeLayout = termBadgeLayout;
    this.userBet = userBet;
    this.userExpEarned = userExpEarned;
    this.userFighterPredictionIcon = userFighterPredictionIcon;
    this.userPredictionLayout = userPredictionLayout;
    this.userRoundPredictionIcon = userRoundPredictionIcon;
    this.userTermPredictionIcon = userTermPredictionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFightballotRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned row is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFightballotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here because with attach true the inflater would return the parent
    // rather than the row. Attaching is done by addView below, so bind always receives the row's
    // own root.
    View root = inflater.inflate(R.layout.user_fightballot_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFightballotRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming the view that
      // failed. The checks run in field order, so with fighterBadge and userBet both absent the
      // message names fighterBadge.
      id = R.id.fighterBadge;
      ImageView fighterBadge = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadge == null) {
        break missingId;
      }

      id = R.id.fighterBadgeLayout;
      FrameLayout fighterBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadgeLayout == null) {
        break missingId;
      }

      id = R.id.fighterCorner;
      View fighterCorner = ViewBindings.findChildViewById(rootView, id);
      if (fighterCorner == null) {
        break missingId;
      }

      id = R.id.picksRow;
      RelativeLayout picksRow = ViewBindings.findChildViewById(rootView, id);
      if (picksRow == null) {
        break missingId;
      }

      id = R.id.roundBadge;
      ImageView roundBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundBadge == null) {
        break missingId;
      }

      id = R.id.roundBadgeLayout;
      FrameLayout roundBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundBadgeLayout == null) {
        break missingId;
      }

      id = R.id.roundsCorrect;
      TextView roundsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (roundsCorrect == null) {
        break missingId;
      }

      id = R.id.termBadge;
      ImageView termBadge = ViewBindings.findChildViewById(rootView, id);
      if (termBadge == null) {
        break missingId;
      }

      id = R.id.termBadgeLayout;
      FrameLayout termBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (termBadgeLayout == null) {
        break missingId;
      }

      id = R.id.userBet;
      TextView userBet = ViewBindings.findChildViewById(rootView, id);
      if (userBet == null) {
        break missingId;
      }

      id = R.id.userExpEarned;
      TextView userExpEarned = ViewBindings.findChildViewById(rootView, id);
      if (userExpEarned == null) {
        break missingId;
      }

      id = R.id.userFighterPredictionIcon;
      ImageView userFighterPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFighterPredictionIcon == null) {
        break missingId;
      }

      // This step sits between lookups but does no search: the root carries this id, and a child
      // search would not match it, so the root itself is used. If the root is not a LinearLayout,
      // the ClassCastException is thrown here, before the last two lookups run.
      LinearLayout userPredictionLayout = (LinearLayout) rootView;

      id = R.id.userRoundPredictionIcon;
      ImageView userRoundPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRoundPredictionIcon == null) {
        break missingId;
      }

      id = R.id.userTermPredictionIcon;
      ImageView userTermPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userTermPredictionIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every argument matches its
      // @NonNull annotation.
      return new UserFightballotRowBinding((LinearLayout) rootView, fighterBadge,
          fighterBadgeLayout, fighterCorner, picksRow, roundBadge, roundBadgeLayout, roundsCorrect,
          termBadge, termBadgeLayout, userBet, userExpEarned, userFighterPredictionIcon,
          userPredictionLayout, userRoundPredictionIcon, userTermPredictionIcon);
    }
    // The exception text carries the resource name, in package:type/name form, of the id left by
    // the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
