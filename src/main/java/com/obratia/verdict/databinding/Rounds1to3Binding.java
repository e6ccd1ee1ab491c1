/*
 * Binds the LinearLayout root of the rounds1to3 layout to typed fields. These are an ImageView, a
 * badge ImageView and a FrameLayout for each of rounds one to three, three rate TextViews, the
 * TextViews decisionroundText, koroundText and submissionroundText, and the LinearLayout
 * roundText. The inflate overloads hand the inflated view to bind, which checks sixteen child ids
 * in a fixed order. It either returns a fully populated binding or throws for the first id it
 * misses, so no field is ever null or reassigned after construction.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class Rounds1to3Binding implements ViewBinding {
  /**
   * Handed out only through getRoot; the child fields are separate views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decisionroundText;

  @NonNull
  public final TextView koroundText;

  @NonNull
  public final TextView round1Rate;

  @NonNull
  public final TextView round2Rate;

  @NonNull
  public final TextView round3Rate;

  @NonNull
  public final ImageView roundOne;

  @NonNull
  public final ImageView roundOneBadge;

  @NonNull
  public final FrameLayout roundOneLayout;

  @NonNull
  public final LinearLayout roundText;

  @NonNull
  public final ImageView roundThree;

  @NonNull
  public final ImageView roundThreeBadge;

  @NonNull
  public final FrameLayout roundThreeLayout;

  @NonNull
  public final ImageView roundTwo;

  @NonNull
  public final ImageView roundTwoBadge;

  @NonNull
  public final FrameLayout roundTwoLayout;

  @NonNull
  public final TextView submissionroundText;

  /**
   * Takes the root first, then the children in the same alphabetical order in which bind looks
   * them up.
   */
  private Rounds1to3Binding(@NonNull LinearLayout rootView, @NonNull TextView decisionroundText,
      @NonNull TextView koroundText, @NonNull TextView round1Rate, @NonNull TextView round2Rate,
      @NonNull TextView round3Rate, @NonNull ImageView roundOne, @NonNull ImageView roundOneBadge,
      @NonNull FrameLayout roundOneLayout, @NonNull LinearLayout roundText,
      @NonNull ImageView roundThree, @NonNull ImageView roundThreeBadge,
      @NonNull FrameLayout roundThreeLayout, @NonNull ImageView roundTwo,
      @NonNull ImageView roundTwoBadge, @NonNull FrameLayout roundTwoLayout,
      @NonNull TextView submissionroundText) {
    this.rootView = rootView;
    this.decisionroundText = decisionroundText;
    this.koroundText = koroundText;
    this.round1Rate = round1Rate;
    this.round2Rate = round2Rate;
    this.round3Rate = round3Rate;
    this.roundOne = roundOne;
    this.roundOneBadge = roundOneBadge;
    this.roundOneLayout = roundOneLayout;
    this.roundText = roundText;
    this.roundThree = roundThree;
    this.roundThreeBadge = roundThreeBadge;
    this.roundThreeLayout = roundThreeLayout;
    this.roundTwo = roundTwo;
    this.roundTwoBadge = roundTwoBadge;
    this.roundTwoLayout = roundTwoLayout;
    this.submissionroundText = submissionroundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Rounds1to3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Rounds1to3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root even when parent is given; parent
    // then only shapes the layout params.
    View root = inflater.inflate(R.layout.rounds1to3, parent, false);
    // Attaching after inflation keeps root pointing at the inflated view, which bind then
    // searches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Rounds1to3Binding bind(@NonNull View rootView) {
    // Rewritten before each lookup so the failure path can name exactly the id whose lookup came
    // back null.
    int id;
    // A break anywhere skips the constructor call, while completing the block always returns; so
    // the error lines run only after a failed lookup.
    missingId: {
      id = R.id.decisionroundText;
      // Lookups follow alphabetical id order. With both koroundText and roundTwoBadge missing,
      // only koroundText is reported and roundTwoBadge is never searched for.
      TextView decisionroundText = ViewBindings.findChildViewById(rootView, id);
      if (decisionroundText == null) {
        break missingId;
      }

      id = R.id.koroundText;
      TextView koroundText = ViewBindings.findChildViewById(rootView, id);
      if (koroundText == null) {
        break missingId;
      }

      id = R.id.round1Rate;
      TextView round1Rate = ViewBindings.findChildViewById(rootView, id);
      if (round1Rate == null) {
        break missingId;
      }

      id = R.id.round2Rate;
      TextView round2Rate = ViewBindings.findChildViewById(rootView, id);
      if (round2Rate == null) {
        break missingId;
      }

      id = R.id.round3Rate;
      TextView round3Rate = ViewBindings.findChildViewById(rootView, id);
      if (round3Rate == null) {
        break missingId;
      }

      id = R.id.roundOne;
      ImageView roundOne = ViewBindings.findChildViewById(rootView, id);
      if (roundOne == null) {
        break missingId;
      }

      id = R.id.roundOneBadge;
      ImageView roundOneBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundOneBadge == null) {
        break missingId;
      }

      id = R.id.roundOneLayout;
      // Each Layout field is found independently of its ImageView and badge; their nesting in the
      // layout is not checked here.
      FrameLayout roundOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundOneLayout == null) {
        break missingId;
      }

      id = R.id.roundText;
      LinearLayout roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.roundThree;
      ImageView roundThree = ViewBindings.findChildViewById(rootView, id);
      if (roundThree == null) {
        break missingId;
      }

      id = R.id.roundThreeBadge;
      ImageView roundThreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundThreeBadge == null) {
        break missingId;
      }

      id = R.id.roundThreeLayout;
      FrameLayout roundThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundThreeLayout == null) {
        break missingId;
      }

      id = R.id.roundTwo;
      ImageView roundTwo = ViewBindings.findChildViewById(rootView, id);
      if (roundTwo == null) {
        break missingId;
      }

      id = R.id.roundTwoBadge;
      ImageView roundTwoBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundTwoBadge == null) {
        break missingId;
      }

      id = R.id.roundTwoLayout;
      FrameLayout roundTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundTwoLayout == null) {
        break missingId;
      }

      id = R.id.submissionroundText;
      TextView submissionroundText = ViewBindings.findChildViewById(rootView, id);
      if (submissionroundText == null) {
        break missingId;
      }

      // The cast of rootView is not guarded, so a root that is not a LinearLayout raises
      // ClassCastException instead of the message below.
      return new Rounds1to3Binding((LinearLayout) rootView, decisionroundText, koroundText,
          round1Rate, round2Rate, round3Rate, roundOne, roundOneBadge, roundOneLayout, roundText,
          roundThree, roundThreeBadge, roundThreeLayout, roundTwo, roundTwoBadge, roundTwoLayout,
          submissionroundText);
    }
    // Reports the full resource name, for example "com.obratia.verdict:id/koroundText", so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for every missing view; the resource name in the message is the
    // only difference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
