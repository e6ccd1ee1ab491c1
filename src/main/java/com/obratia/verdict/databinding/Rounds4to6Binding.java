/*
 * Maps the rounds4to6 layout onto typed fields: an ImageView, a badge ImageView and a FrameLayout
 * for each of rounds four to six, plus three rate TextViews, decisionroundText, koroundText,
 * submissionroundText and the LinearLayout roundText. Those last seven use the same id names that
 * Rounds1to3Binding looks up. Because lookups run only under the given root, the two layouts can
 * share those ids without one binding picking up the other's views. bind checks sixteen child ids
 * in a set order, building the binding if all exist and otherwise throwing for the first one
 * missing.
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

public final class Rounds4to6Binding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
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
  public final ImageView roundFive;

  @NonNull
  public final ImageView roundFiveBadge;

  @NonNull
  public final FrameLayout roundFiveLayout;

  @NonNull
  public final ImageView roundFour;

  @NonNull
  public final ImageView roundFourBadge;

  @NonNull
  public final FrameLayout roundFourLayout;

  @NonNull
  public final ImageView roundSix;

  @NonNull
  public final ImageView roundSixBadge;

  @NonNull
  public final FrameLayout roundSixLayout;

  @NonNull
  public final LinearLayout roundText;

  @NonNull
  public final TextView submissionroundText;

  /**
   * Private; bind constructs it only once all sixteen children have been found.
   */
  private Rounds4to6Binding(@NonNull LinearLayout rootView, @NonNull TextView decisionroundText,
      @NonNull TextView koroundText, @NonNull TextView round1Rate, @NonNull TextView round2Rate,
      @NonNull TextView round3Rate, @NonNull ImageView roundFive, @NonNull ImageView roundFiveBadge,
      @NonNull FrameLayout roundFiveLayout, @NonNull ImageView roundFour,
      @NonNull ImageView roundFourBadge, @NonNull FrameLayout roundFourLayout,
      @NonNull ImageView roundSix, @NonNull ImageView roundSixBadge,
      @NonNull FrameLayout roundSixLayout, @NonNull LinearLayout roundText,
      @NonNull TextView submissionroundText) {
    this.rootView = rootView;
    this.decisionroundText = decisionroundText;
    this.koroundText = koroundText;
    this.round1Rate = round1Rate;
    this.round2Rate = round2Rate;
    this.round3Rate = round3Rate;
    this.roundFive = roundFive;
    this.roundFiveBadge = roundFiveBadge;
    this.roundFiveLayout = roundFiveLayout;
    this.roundFour = roundFour;
    this.roundFourBadge = roundFourBadge;
    this.roundFourLayout = roundFourLayout;
    this.roundSix = roundSix;
    this.roundSixBadge = roundSixBadge;
    this.roundSixLayout = roundSixLayout;
    this.roundText = roundText;
    this.submissionroundText = submissionroundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Rounds4to6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placement and layout params to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Rounds4to6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout's own top view. With a non-null
    // parent, it still receives layout params generated by that parent.
    View root = inflater.inflate(R.layout.rounds4to6, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Rounds4to6Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id of the missing view,
    // which the failure path turns into a name.
    int id;
    missingId: {
      id = R.id.decisionroundText;
      // Ids are checked alphabetically, so roundFive comes before roundFour, which comes before
      // roundSix. If roundFour and roundSixBadge are both absent, the error names roundFour.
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

      id = R.id.roundFive;
      ImageView roundFive = ViewBindings.findChildViewById(rootView, id);
      if (roundFive == null) {
        break missingId;
      }

      id = R.id.roundFiveBadge;
      ImageView roundFiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundFiveBadge == null) {
        break missingId;
      }

      id = R.id.roundFiveLayout;
      FrameLayout roundFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundFiveLayout == null) {
        break missingId;
      }

      id = R.id.roundFour;
      ImageView roundFour = ViewBindings.findChildViewById(rootView, id);
      if (roundFour == null) {
        break missingId;
      }

      id = R.id.roundFourBadge;
      ImageView roundFourBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundFourBadge == null) {
        break missingId;
      }

      id = R.id.roundFourLayout;
      // Layout containers are looked up like any other child; bind does not verify which views
      // they contain.
      FrameLayout roundFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundFourLayout == null) {
        break missingId;
      }

      id = R.id.roundSix;
      ImageView roundSix = ViewBindings.findChildViewById(rootView, id);
      if (roundSix == null) {
        break missingId;
      }

      id = R.id.roundSixBadge;
      ImageView roundSixBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundSixBadge == null) {
        break missingId;
      }

      id = R.id.roundSixLayout;
      FrameLayout roundSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundSixLayout == null) {
        break missingId;
      }

      id = R.id.roundText;
      LinearLayout roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.submissionroundText;
      TextView submissionroundText = ViewBindings.findChildViewById(rootView, id);
      if (submissionroundText == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new Rounds4to6Binding((LinearLayout) rootView, decisionroundText, koroundText,
          round1Rate, round2Rate, round3Rate, roundFive, roundFiveBadge, roundFiveLayout, roundFour,
          roundFourBadge, roundFourLayout, roundSix, roundSixBadge, roundSixLayout, roundText,
          submissionroundText);
    }
    // The message uses the full resource name, for example
    // "com.obratia.verdict:id/roundSixLayout", rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view gives the same exception type; what differs is the resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
