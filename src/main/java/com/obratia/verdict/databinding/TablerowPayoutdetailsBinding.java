/*
 * Binds the views of the payout-details table row to typed fields, so callers can reach its
 * labels, payout values, progress bar and wrapper layout without looking up ids themselves.
 * Callers get an instance from one of the inflate methods, which both end in bind, or by passing
 * an already inflated row straight to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only when every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. The root must be a TableRow, because bind casts it.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TablerowPayoutdetailsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView fighterCorrectLabel;

  @NonNull
  public final TextView fighterPayout;

  @NonNull
  public final TextView fighterTermCorrectLabel;

  @NonNull
  public final TextView fighterTermPayout;

  @NonNull
  public final TextView payoutLabel;

  @NonNull
  public final RelativeLayout payoutLayout;

  @NonNull
  public final ProgressBar payoutProgress;

  @NonNull
  public final TextView roundCorrectLabel;

  @NonNull
  public final TextView roundPayout;

  @NonNull
  public final TextView totalPayoutLabel;

  @NonNull
  public final TextView totalPayoutValue;

  /**
   * Private, so instances come only from bind, after all eleven child views have been found.
   */
  private TablerowPayoutdetailsBinding(@NonNull TableRow rootView,
      @NonNull TextView fighterCorrectLabel, @NonNull TextView fighterPayout,
      @NonNull TextView fighterTermCorrectLabel, @NonNull TextView fighterTermPayout,
      @NonNull TextView payoutLabel, @NonNull RelativeLayout payoutLayout,
      @NonNull ProgressBar payoutProgress, @NonNull TextView roundCorrectLabel,
      @NonNull TextView roundPayout, @NonNull TextView totalPayoutLabel,
      @NonNull TextView totalPayoutValue) {
    this.rootView = rootView;
    this.fighterCorrectLabel = fighterCorrectLabel;
    this.fighterPayout = fighterPayout;
    this.fighterTermCorrectLabel = fighterTermCorrectLabel;
    this.fighterTermPayout = fighterTermPayout;
    this.payoutLabel = payoutLabel;
    this.payoutLayout = payoutLayout;
    this.payoutProgress = payoutProgress;
    this.roundCorrectLabel = roundCorrectLabel;
    this.roundPayout = roundPayout;
    this.totalPayoutLabel = totalPayoutLabel;
    this.totalPayoutValue = totalPayoutValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowPayoutdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowPayoutdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately, because inflating with attach set would return the parent instead of the
    // row that bind expects.
    View root = inflater.inflate(R.layout.tablerow_payoutdetails, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowPayoutdetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.fighterCorrectLabel;
      TextView fighterCorrectLabel = ViewBindings.findChildViewById(rootView, id);
      if (fighterCorrectLabel == null) {
        break missingId;
      }

      id = R.id.fighterPayout;
      TextView fighterPayout = ViewBindings.findChildViewById(rootView, id);
      if (fighterPayout == null) {
        break missingId;
      }

      id = R.id.fighterTermCorrectLabel;
      TextView fighterTermCorrectLabel = ViewBindings.findChildViewById(rootView, id);
      if (fighterTermCorrectLabel == null) {
        break missingId;
      }

      id = R.id.fighterTermPayout;
      TextView fighterTermPayout = ViewBindings.findChildViewById(rootView, id);
      if (fighterTermPayout == null) {
        break missingId;
      }

      id = R.id.payoutLabel;
      TextView payoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutLabel == null) {
        break missingId;
      }

      id = R.id.payoutLayout;
      RelativeLayout payoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutLayout == null) {
        break missingId;
      }

      id = R.id.payoutProgress;
      ProgressBar payoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (payoutProgress == null) {
        break missingId;
      }

      id = R.id.roundCorrectLabel;
      TextView roundCorrectLabel = ViewBindings.findChildViewById(rootView, id);
      if (roundCorrectLabel == null) {
        break missingId;
      }

      id = R.id.roundPayout;
      TextView roundPayout = ViewBindings.findChildViewById(rootView, id);
      if (roundPayout == null) {
        break missingId;
      }

      id = R.id.totalPayoutLabel;
      TextView totalPayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPayoutLabel == null) {
        break missingId;
      }

      id = R.id.totalPayoutValue;
      TextView totalPayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPayoutValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the inflated root is not a TableRow.
      return new TablerowPayoutdetailsBinding((TableRow) rootView, fighterCorrectLabel,
          fighterPayout, fighterTermCorrectLabel, fighterTermPayout, payoutLabel, payoutLayout,
          payoutProgress, roundCorrectLabel, roundPayout, totalPayoutLabel, totalPayoutValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing payoutProgress yields a message ending in com.obratia.verdict:id/payoutProgress.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
