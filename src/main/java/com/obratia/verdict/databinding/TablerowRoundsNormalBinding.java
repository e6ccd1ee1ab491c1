/*
 * Binds the views of the tablerow_rounds_normal layout, a TableRow with three parallel groups of
 * image, badge and frame views plus text and container views, to typed public fields so callers
 * need no lookups of their own. Both inflate overloads build the row from the layout resource and
 * pass it to bind. bind looks up each required child by id in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find. Every field is final and set
 * once in the private constructor, so a binding always refers to the one view tree it was built
 * from.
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

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class TablerowRoundsNormalBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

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
   * Not looked up by id: bind assigns the root row here, so this field and getRoot return the same
   * TableRow.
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
   * Only stores references; all null checks happen in bind before this runs. The argument order
   * must match the call in bind exactly, because many neighbouring parameters share a type and a
   * swapped pair would still compile.
   */
  private TablerowRoundsNormalBinding(@NonNull TableRow rootView,
      @NonNull TextView decisionroundText, @NonNull TextView koroundText,
      @NonNull TextView round1Rate, @NonNull TextView round2Rate, @NonNull TextView round3Rate,
      @NonNull TextView roundLabelText, @NonNull ImageView roundOne,
      @NonNull ImageView roundOneBadge, @NonNull FrameLayout roundOneLayout,
      @NonNull LinearLayout roundSelection, @NonNull TableRow roundSelectionRow,
      @NonNull LinearLayout roundText, @NonNull ImageView roundThree,
      @NonNull ImageView roundThreeBadge, @NonNull FrameLayout roundThreeLayout,
      @NonNull ImageView roundTwo, @NonNull ImageView roundTwoBadge,
      @NonNull FrameLayout roundTwoLayout, @NonNull TextView submissionroundText) {
    this.rootView = rootView;
    this.decisionroundText = decisionroundText;
    this.koroundText = koroundText;
    this.round1Rate = round1Rate;
    this.round2Rate = round2Rate;
    this.round3Rate = round3Rate;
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

  /**
   * With no parent, the row gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static TablerowRoundsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowRoundsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so parent is only used to build layout
    // params and inflate returns the row itself rather than the parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.tablerow_rounds_normal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowRoundsNormalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Lookups stop at the first null, so if several views are absent only the first in this order
    // is reported; with roundOne and roundTwo both absent, the error names roundOne.
    missingId: {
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

      // The root is cast here, in the middle of the lookups, so a root that is not a TableRow
      // throws ClassCastException before roundText and the later ids are checked.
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

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView field, giving the same object as roundSelectionRow.
      return new TablerowRoundsNormalBinding((TableRow) rootView, decisionroundText, koroundText,
          round1Rate, round2Rate, round3Rate, roundLabelText, roundOne, roundOneBadge,
          roundOneLayout, roundSelection, roundSelectionRow, roundText, roundThree, roundThreeBadge,
          roundThreeLayout, roundTwo, roundTwoBadge, roundTwoLayout, submissionroundText);
    }
    // getResourceName gives the full "package:id/name" form, for example
    // "com.obratia.verdict:id/roundTwoBadge".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers of inflate or bind
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
