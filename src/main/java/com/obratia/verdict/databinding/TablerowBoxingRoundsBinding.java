/*
 * Binds the tablerow_boxing_rounds layout, a TableRow holding a label TextView and two included
 * sub-layouts. Each sub-layout is wrapped in its own binding object by that type's bind method.
 * bind checks each view in order, uses the root itself as roundSelectionRow, and only then builds
 * the outer binding. A failure anywhere stops construction, so callers never get a partly bound
 * row.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TablerowBoxingRoundsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView roundLabelText;

  @NonNull
  public final TableRow roundSelectionRow;

  /**
   * This field holds a nested binding rather than a raw view; the included layout's children are
   * read through it.
   */
  @NonNull
  public final Rounds1to3Binding rounds1to3;

  @NonNull
  public final Rounds4to6Binding rounds4to6;

  private TablerowBoxingRoundsBinding(@NonNull TableRow rootView,
      @NonNull TextView roundLabelText, @NonNull TableRow roundSelectionRow,
      @NonNull Rounds1to3Binding rounds1to3, @NonNull Rounds4to6Binding rounds4to6) {
    this.rootView = rootView;
    this.roundLabelText = roundLabelText;
    this.roundSelectionRow = roundSelectionRow;
    this.rounds1to3 = rounds1to3;
    this.rounds4to6 = rounds4to6;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowBoxingRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowBoxingRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablerow_boxing_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowBoxingRoundsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.roundLabelText;
      TextView roundLabelText = ViewBindings.findChildViewById(rootView, id);
      if (roundLabelText == null) {
        break missingId;
      }

      // roundSelectionRow is the root itself, cast to TableRow, so it and getRoot return the same
      // object.
      TableRow roundSelectionRow = (TableRow) rootView;

      // If rounds1to3 is absent, the exception names rounds1to3 and rounds4to6 is never checked,
      // because the block exits at the first gap.
      id = R.id.rounds1to3;
      View rounds1to3 = ViewBindings.findChildViewById(rootView, id);
      if (rounds1to3 == null) {
        break missingId;
      }
      // Any exception thrown by Rounds1to3Binding.bind propagates unchanged instead of becoming
      // this method's missing-ID error. When that happens, rounds4to6 is never looked up.
      Rounds1to3Binding binding_rounds1to3 = Rounds1to3Binding.bind(rounds1to3);

      id = R.id.rounds4to6;
      View rounds4to6 = ViewBindings.findChildViewById(rootView, id);
      if (rounds4to6 == null) {
        break missingId;
      }
      // The nested bind for the second group runs only after the first group has bound without
      // error.
      Rounds4to6Binding binding_rounds4to6 = Rounds4to6Binding.bind(rounds4to6);

      return new TablerowBoxingRoundsBinding((TableRow) rootView, roundLabelText, roundSelectionRow,
          binding_rounds1to3, binding_rounds4to6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
