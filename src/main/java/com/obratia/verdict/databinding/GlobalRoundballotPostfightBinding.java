/*
 * Gives typed access to the views of a post-fight round summary layout. It has a pair of
 * LinearProgressIndicator bars and matching rate labels for two sides, plus labels for the term,
 * the pick total and the round number. inflate builds the view from
 * R.layout.global_roundballot_postfight and delegates to bind. bind checks every child ID and then
 * calls the private constructor. Unlike some of the other bindings, the root is reachable only
 * through getRoot and has no public field of its own. If any required child is absent, bind throws
 * a NullPointerException naming it.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obratia.verdict.R;

public final class GlobalRoundballotPostfightBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root, because bind never assigns
   * it to a child field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout decProgressBarLayout;

  @NonNull
  public final RelativeLayout decRateTextLayout;

  @NonNull
  public final TextView decTermLabel;

  /**
   * Material Components progress indicator; the binding only holds it, and setting its progress is
   * left to callers.
   */
  @NonNull
  public final LinearProgressIndicator fighter1RoundDecProgressBar;

  /**
   * Paired with fighter1RoundDecProgressBar by name only; nothing here ties the text to the bar's
   * value.
   */
  @NonNull
  public final TextView fighter1RoundDecRate;

  @NonNull
  public final LinearProgressIndicator fighter2RoundDecProgressBar;

  @NonNull
  public final TextView fighter2RoundDecRate;

  @NonNull
  public final TextView overallPicks;

  @NonNull
  public final TextView roundNumber;

  /**
   * Private; only bind constructs instances, after all nine child lookups have succeeded.
   */
  private GlobalRoundballotPostfightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout decProgressBarLayout, @NonNull RelativeLayout decRateTextLayout,
      @NonNull TextView decTermLabel, @NonNull LinearProgressIndicator fighter1RoundDecProgressBar,
      @NonNull TextView fighter1RoundDecRate,
      @NonNull LinearProgressIndicator fighter2RoundDecProgressBar,
      @NonNull TextView fighter2RoundDecRate, @NonNull TextView overallPicks,
      @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.decProgressBarLayout = decProgressBarLayout;
    this.decRateTextLayout = decRateTextLayout;
    this.decTermLabel = decTermLabel;
    this.fighter1RoundDecProgressBar = fighter1RoundDecProgressBar;
    this.fighter1RoundDecRate = fighter1RoundDecRate;
    this.fighter2RoundDecProgressBar = fighter2RoundDecProgressBar;
    this.fighter2RoundDecRate = fighter2RoundDecRate;
    this.overallPicks = overallPicks;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalRoundballotPostfightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalRoundballotPostfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout parameters but never lets the inflater attach, so
    // the returned view is the layout root and bind can search it.
    View root = inflater.inflate(R.layout.global_roundballot_postfight, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalRoundballotPostfightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.decProgressBarLayout;
      LinearLayout decProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (decProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.decRateTextLayout;
      RelativeLayout decRateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (decRateTextLayout == null) {
        break missingId;
      }

      id = R.id.decTermLabel;
      TextView decTermLabel = ViewBindings.findChildViewById(rootView, id);
      if (decTermLabel == null) {
        break missingId;
      }

      id = R.id.fighter1RoundDecProgressBar;
      // The generic lookup casts on assignment, so a view with this ID that is not a
      // LinearProgressIndicator throws ClassCastException instead of being reported as missing.
      LinearProgressIndicator fighter1RoundDecProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundDecProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter1RoundDecRate;
      TextView fighter1RoundDecRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter1RoundDecRate == null) {
        break missingId;
      }

      id = R.id.fighter2RoundDecProgressBar;
      LinearProgressIndicator fighter2RoundDecProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundDecProgressBar == null) {
        break missingId;
      }

      id = R.id.fighter2RoundDecRate;
      TextView fighter2RoundDecRate = ViewBindings.findChildViewById(rootView, id);
      if (fighter2RoundDecRate == null) {
        break missingId;
      }

      id = R.id.overallPicks;
      TextView overallPicks = ViewBindings.findChildViewById(rootView, id);
      if (overallPicks == null) {
        break missingId;
      }

      id = R.id.roundNumber;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root that is not a
      // RelativeLayout fails last, with ClassCastException.
      return new GlobalRoundballotPostfightBinding((RelativeLayout) rootView, decProgressBarLayout,
          decRateTextLayout, decTermLabel, fighter1RoundDecProgressBar, fighter1RoundDecRate,
          fighter2RoundDecProgressBar, fighter2RoundDecRate, overallPicks, roundNumber);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
