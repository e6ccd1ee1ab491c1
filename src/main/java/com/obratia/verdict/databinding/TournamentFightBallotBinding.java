/*
 * Collects the views of the tournament_fight_ballot layout into final public fields so callers can
 * update them directly. inflate builds the tree from that layout and passes its root to bind; bind
 * can also be called on a root inflated elsewhere. The fightPick, roundPick and termPick children
 * each contribute an ImageView, a LinearLayout and a TextView, next to a fighter frame and icon
 * and an xp group of text, progress circle and RelativeLayout. Fourteen children are looked up by
 * ID, and the ConstraintLayout root itself fills the fifteenth field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obratia.verdict.R;

public final class TournamentFightBallotBinding implements ViewBinding {
  /**
   * Root of the tree. It is also stored as rootLayout, since bind uses the root itself for that
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fightPickIv;

  @NonNull
  public final LinearLayout fightPickLl;

  @NonNull
  public final TextView fightPickTv;

  @NonNull
  public final FrameLayout fighterFrame;

  @NonNull
  public final ImageView fighterIcon;

  /**
   * Same object as the private rootView, reachable without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView roundPickIv;

  @NonNull
  public final LinearLayout roundPickLl;

  @NonNull
  public final TextView roundPickTv;

  @NonNull
  public final ImageView termPickIv;

  @NonNull
  public final LinearLayout termPickLl;

  @NonNull
  public final TextView termPickTv;

  @NonNull
  public final TextView xpEarned;

  @NonNull
  public final CircularProgressIndicator xpEarnedProgressCircle;

  @NonNull
  public final RelativeLayout xpLayout;

  /**
   * Called only from bind once all fourteen lookups succeed. Parameters follow field order, so a
   * new view needs a new field, parameter and lookup kept in step.
   */
  private TournamentFightBallotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fightPickIv, @NonNull LinearLayout fightPickLl,
      @NonNull TextView fightPickTv, @NonNull FrameLayout fighterFrame,
      @NonNull ImageView fighterIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView roundPickIv, @NonNull LinearLayout roundPickLl,
      @NonNull TextView roundPickTv, @NonNull ImageView termPickIv,
      @NonNull LinearLayout termPickLl, @NonNull TextView termPickTv, @NonNull TextView xpEarned,
      @NonNull CircularProgressIndicator xpEarnedProgressCircle, @NonNull RelativeLayout xpLayout) {
    this.rootView = rootView;
    this.fightPickIv = fightPickIv;
    this.fightPickLl = fightPickLl;
    this.fightPickTv = fightPickTv;
    this.fighterFrame = fighterFrame;
    this.fighterIcon = fighterIcon;
    this.rootLayout = rootLayout;
    this.roundPickIv = roundPickIv;
    this.roundPickLl = roundPickLl;
    this.roundPickTv = roundPickTv;
    this.termPickIv = termPickIv;
    this.termPickLl = termPickLl;
    this.termPickTv = termPickTv;
    this.xpEarned = xpEarned;
    this.xpEarnedProgressCircle = xpEarnedProgressCircle;
    this.xpLayout = xpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFightBallotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The result is a detached tree whose root
    // has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFightBallotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root. The parent,
    // when given, only supplies layout parameters, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.tournament_fight_ballot, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order the lookups appear and throws NullPointerException naming the
   * first one missing from rootView. A root that is not a ConstraintLayout gives
   * ClassCastException.
   */
  @NonNull
  public static TournamentFightBallotBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, on a break, it names the child that was absent.
    int id;
    // Any null lookup leaves this block through break and skips the return, so only a fully
    // populated binding is ever returned.
    missingId: {
      id = R.id.fightPick_iv;
      ImageView fightPickIv = ViewBindings.findChildViewById(rootView, id);
      if (fightPickIv == null) {
        break missingId;
      }

      id = R.id.fightPick_ll;
      LinearLayout fightPickLl = ViewBindings.findChildViewById(rootView, id);
      if (fightPickLl == null) {
        break missingId;
      }

      id = R.id.fightPick_tv;
      TextView fightPickTv = ViewBindings.findChildViewById(rootView, id);
      if (fightPickTv == null) {
        break missingId;
      }

      id = R.id.fighterFrame;
      FrameLayout fighterFrame = ViewBindings.findChildViewById(rootView, id);
      if (fighterFrame == null) {
        break missingId;
      }

      id = R.id.fighterIcon;
      ImageView fighterIcon = ViewBindings.findChildViewById(rootView, id);
      if (fighterIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so rootLayout cannot be missing. This cast
      // comes after the first five lookups, so a missing earlier child is reported before a wrong
      // root type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.roundPick_iv;
      ImageView roundPickIv = ViewBindings.findChildViewById(rootView, id);
      if (roundPickIv == null) {
        break missingId;
      }

      id = R.id.roundPick_ll;
      LinearLayout roundPickLl = ViewBindings.findChildViewById(rootView, id);
      if (roundPickLl == null) {
        break missingId;
      }

      id = R.id.roundPick_tv;
      TextView roundPickTv = ViewBindings.findChildViewById(rootView, id);
      if (roundPickTv == null) {
        break missingId;
      }

      id = R.id.termPick_iv;
      ImageView termPickIv = ViewBindings.findChildViewById(rootView, id);
      if (termPickIv == null) {
        break missingId;
      }

      id = R.id.termPick_ll;
      LinearLayout termPickLl = ViewBindings.findChildViewById(rootView, id);
      if (termPickLl == null) {
        break missingId;
      }

      id = R.id.termPick_tv;
      TextView termPickTv = ViewBindings.findChildViewById(rootView, id);
      if (termPickTv == null) {
        break missingId;
      }

      id = R.id.xp_earned;
      TextView xpEarned = ViewBindings.findChildViewById(rootView, id);
      if (xpEarned == null) {
        break missingId;
      }

      // The found view is returned under the inferred type. A view with this ID that is not a
      // CircularProgressIndicator therefore fails here with ClassCastException.
      id = R.id.xp_earned_progress_circle;
      CircularProgressIndicator xpEarnedProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (xpEarnedProgressCircle == null) {
        break missingId;
      }

      id = R.id.xpLayout;
      RelativeLayout xpLayout = ViewBindings.findChildViewById(rootView, id);
      if (xpLayout == null) {
        break missingId;
      }

      return new TournamentFightBallotBinding((ConstraintLayout) rootView, fightPickIv, fightPickLl,
          fightPickTv, fighterFrame, fighterIcon, rootLayout, roundPickIv, roundPickLl,
          roundPickTv, termPickIv, termPickLl, termPickTv, xpEarned, xpEarnedProgressCircle,
          xpLayout);
    }
    // Example: if every view through termPick_tv is found but xp_earned is not, id holds
    // R.id.xp_earned. The message then ends with its resource name of the form
    // package:id/xp_earned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
