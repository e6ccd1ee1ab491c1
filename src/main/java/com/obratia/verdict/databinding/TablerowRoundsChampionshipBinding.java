/*
 * Binds the views of the championship rounds table row to typed fields. These are selection and
 * text containers, per-round rate texts, five image/badge/frame triples for rounds one to five,
 * and several labels. A caller obtains an instance through inflate, which inflates the row layout
 * and hands it to bind, or by calling bind on a row that already exists. bind resolves each
 * required child by id in declaration order and then passes all of them, together with the root,
 * to the private constructor. If any lookup comes back empty, bind stops at the first gap and
 * throws with that view's resource name. The root must be a TableRow: it is cast twice, once for
 * getRoot and once as the row field.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TablerowRoundsChampionshipBinding implements ViewBinding {
  /**
   * The row returned by getRoot. It is the same object as roundSelectionRow.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final LinearLayout championshipRoundSelection;

  @NonNull
  public final LinearLayout championshipRoundText;

  @NonNull
  public final TextView decisionroundText;

  @NonNull
  public final TextView koroundText;

  @NonNull
  public final LinearLayout normalRoundRateLayout;

  /**
   * Rate texts exist for all five rounds, but separate round text views exist only for rounds four
   * and five.
   */
  @NonNull
  public final TextView round1Rate;

  @NonNull
  public final TextView round2Rate;

  @NonNull
  public final TextView round3Rate;

  @NonNull
  public final TextView round4Rate;

  @NonNull
  public final TextView round4Text;

  @NonNull
  public final TextView round5Rate;

  @NonNull
  public final TextView round5Text;

  /**
   * Each round from one to five has an image, a badge image and a FrameLayout. All fifteen of
   * these views are required, so a layout lacking any of them fails in bind.
   */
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
  public final TextView roundLabelText;

  @NonNull
  public final ImageView roundOne;

  @NonNull
  public final ImageView roundOneBadge;

  @NonNull
  public final FrameLayout roundOneLayout;

  @NonNull
  public final LinearLayout roundSelection;

  /**
   * Not found by id. bind assigns the root row itself here, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final TableRow roundSelectionRow;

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
   * Private and only called from bind. Many neighbouring parameters share a type (TextView,
   * ImageView, LinearLayout), so swapping two arguments here or at the call site still compiles
   * but wires the wrong view to a field. The order must match the call in bind exactly.
   */
  private TablerowRoundsChampionshipBinding(@NonNull TableRow rootView,
      @NonNull LinearLayout championshipRoundSelection,
      @NonNull LinearLayout championshipRoundText, @NonNull TextView decisionroundText,
      @NonNull TextView koroundText, @NonNull LinearLayout normalRoundRateLayout,
      @NonNull TextView round1Rate, @NonNull TextView round2Rate, @NonNull TextView round3Rate,
      @NonNull TextView round4Rate, @NonNull TextView round4Text, @NonNull TextView round5Rate,
      @NonNull TextView round5Text, @NonNull ImageView roundFive,
      @NonNull ImageView roundFiveBadge, @NonNull FrameLayout roundFiveLayout,
      @NonNull ImageView roundFour, @NonNull ImageView roundFourBadge,
      @NonNull FrameLayout roundFourLayout, @NonNull TextView roundLabelText,
      @NonNull ImageView roundOne, @NonNull ImageView roundOneBadge,
      @NonNull FrameLayout roundOneLayout, @NonNull LinearLayout roundSelection,
      @NonNull TableRow roundSelectionRow, @NonNull LinearLayout roundText,
      @NonNull ImageView roundThree, @NonNull ImageView roundThreeBadge,
      @NonNull FrameLayout roundThreeLayout, @NonNull ImageView roundTwo,
      @NonNull ImageView roundTwoBadge, @NonNull FrameLayout roundTwoLayout,
      @NonNull TextView submissionroundText) {
    this.rootView = rootView;
    this.championshipRoundSelection = championshipRoundSelection;
    this.championshipRoundText = championshipRoundText;
    this.decisionroundText = decisionroundText;
    this.koroundText = koroundText;
    this.normalRoundRateLayout = normalRoundRateLayout;
    this.round1Rate = round1Rate;
    this.round2Rate = round2Rate;
    this.round3Rate = round3Rate;
    this.round4Rate = round4Rate;
    this.round4Text = round4Text;
    this.round5Rate = round5Rate;
    this.round5Text = round5Text;
    this.roundFive = roundFive;
    this.roundFiveBadge = roundFiveBadge;
    this.roundFiveLayout = roundFiveLayout;
    this.roundFour = roundFour;
    this.roundFourBadge = roundFourBadge;
    this.roundFourLayout = roundFourLayout;
    this.roundLabelText = roundLabelText;
    this.roundOne = roundOne;
    this.roundOneBadge = roundOneBadge;
    this.roundOneLayout = roundOneLayout;
    this.roundSelection = roundSelection;
    this.roundSelectionRow = roundSelectionRow;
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
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowRoundsChampionshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the row has no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowRoundsChampionshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach is always false here, so the inflater returns
    // the row itself, which bind requires.
    View root = inflater.inflate(R.layout.tablerow_rounds_championship, parent, false);
    // With true, parent must be non-null because addView is called on it. The row is attached
    // before bind runs, so if bind then throws, the row is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowRoundsChampionshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so the id left after a break is exactly the one that
      // failed. Lookups run in declaration order, so when several views are missing, only the
      // earliest is reported.
      id = R.id.championshipRoundSelection;
      // Returns null when no view with this id is found under rootView, which triggers the break
      // below.
      LinearLayout championshipRoundSelection = ViewBindings.findChildViewById(rootView, id);
      if (championshipRoundSelection == null) {
        break missingId;
      }

      id = R.id.championshipRoundText;
      LinearLayout championshipRoundText = ViewBindings.findChildViewById(rootView, id);
      if (championshipRoundText == null) {
        break missingId;
      }

      id = R.id.decisionroundText;
      TextView decisionroundText = ViewBindings.findChildViewById(rootView, id);
      if (decisionroundText == null) {
        break missingId;
      }

      id = R.id.koroundText;
      TextView koroundText = ViewBindings.findChildViewById(rootView, id);
      if (koroundText == null) {
        break missingId;
      }

      id = R.id.normalRoundRateLayout;
      LinearLayout normalRoundRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalRoundRateLayout == null) {
        break missingId;
      }

      // The five rate texts are looked up in round order. A layout missing round3Rate fails here
      // even if round1Rate and round2Rate are present.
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

      id = R.id.round4Rate;
      TextView round4Rate = ViewBindings.findChildViewById(rootView, id);
      if (round4Rate == null) {
        break missingId;
      }

      id = R.id.round4Text;
      TextView round4Text = ViewBindings.findChildViewById(rootView, id);
      if (round4Text == null) {
        break missingId;
      }

      id = R.id.round5Rate;
      TextView round5Rate = ViewBindings.findChildViewById(rootView, id);
      if (round5Rate == null) {
        break missingId;
      }

      id = R.id.round5Text;
      TextView round5Text = ViewBindings.findChildViewById(rootView, id);
      if (round5Text == null) {
        break missingId;
      }

      // The round image triples are checked grouped by name (five, four, one, three, two), not in
      // round number order. This affects only which missing id is reported first.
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
      FrameLayout roundFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundFourLayout == null) {
        break missingId;
      }

      id = R.id.roundLabelText;
      TextView roundLabelText = ViewBindings.findChildViewById(rootView, id);
      if (roundLabelText == null) {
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
      FrameLayout roundOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundOneLayout == null) {
        break missingId;
      }

      id = R.id.roundSelection;
      LinearLayout roundSelection = ViewBindings.findChildViewById(rootView, id);
      if (roundSelection == null) {
        break missingId;
      }

      // The row is the root cast directly, so it needs no lookup and cannot be reported missing.
      // id is not updated here, so a non-TableRow root fails with ClassCastException rather than
      // the missing-view message.
      TableRow roundSelectionRow = (TableRow) rootView;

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

      // Reached only when all thirty-one lookups succeeded. rootView is cast again here for the
      // private root field, giving the same object as roundSelectionRow.
      return new TablerowRoundsChampionshipBinding((TableRow) rootView,
          championshipRoundSelection, championshipRoundText, decisionroundText, koroundText,
          normalRoundRateLayout, round1Rate, round2Rate, round3Rate, round4Rate, round4Text,
          round5Rate, round5Text, roundFive, roundFiveBadge, roundFiveLayout, roundFour,
          roundFourBadge, roundFourLayout, roundLabelText, roundOne, roundOneBadge, roundOneLayout,
          roundSelection, roundSelectionRow, roundText, roundThree, roundThreeBadge,
          roundThreeLayout, roundTwo, roundTwoBadge, roundTwoLayout, submissionroundText);
    }
    // getResourceName maps the numeric id back to its package:id/entry name. For example, if every
    // lookup before roundText succeeded but roundText is absent, id still holds R.id.roundText and
    // the message ends with id/roundText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time,
    // rather than a field being null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
