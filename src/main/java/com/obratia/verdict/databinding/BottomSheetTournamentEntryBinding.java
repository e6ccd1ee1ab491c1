/*
 * Binds the bottom_sheet_tournament_entry layout: a ConstraintLayout root with four
 * AppCompatTextView children. inflate produces the root and passes it to bind. bind looks up the
 * four children by id in a fixed order and builds the binding only when all are present; otherwise
 * it throws with the first missing id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class BottomSheetTournamentEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView challenge;

  @NonNull
  public final AppCompatTextView contestRules;

  private BottomSheetTournamentEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView back, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView challenge, @NonNull AppCompatTextView contestRules) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.challenge = challenge;
    this.contestRules = contestRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTournamentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the returned view as the layout root. A given parent only
   * shapes LayoutParams, and it must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetTournamentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_tournament_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings whose root also fills a public field, here the root is held only privately and
   * reached through getRoot.
   */
  @NonNull
  public static BottomSheetTournamentEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run back, cancel, challenge, contestRules. If cancel and contestRules are both
      // absent, the exception names only cancel.
      id = R.id.back;
      AppCompatTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.challenge;
      AppCompatTextView challenge = ViewBindings.findChildViewById(rootView, id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.contestRules;
      AppCompatTextView contestRules = ViewBindings.findChildViewById(rootView, id);
      if (contestRules == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a root of the wrong type that
      // also lacks a child reports the missing child.
      return new BottomSheetTournamentEntryBinding((ConstraintLayout) rootView, back, cancel,
          challenge, contestRules);
    }
    // getResourceName yields a package:type/entry name, as in "com.obratia.verdict:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
