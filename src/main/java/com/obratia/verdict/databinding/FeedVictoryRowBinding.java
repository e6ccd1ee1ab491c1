/*
 * Binds the three text views of the feed_victory_row layout under a LinearLayout root. Inflation
 * by either overload feeds the new root into bind, which resolves fightLoser, fightVictor and
 * victoryTerm in that order. Any absent id stops the lookups and becomes the message of a
 * NullPointerException, so callers get either all three views or an exception.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FeedVictoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fightLoser;

  @NonNull
  public final TextView fightVictor;

  @NonNull
  public final TextView victoryTerm;

  private FeedVictoryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView fightLoser,
      @NonNull TextView fightVictor, @NonNull TextView victoryTerm) {
    this.rootView = rootView;
    this.fightLoser = fightLoser;
    this.fightVictor = fightVictor;
    this.victoryTerm = victoryTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVictoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no container layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVictoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, and addView below does it on request; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_victory_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVictoryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: with fightLoser and victoryTerm both missing, the
      // message names fightLoser.
      id = R.id.fightLoser;
      TextView fightLoser = ViewBindings.findChildViewById(rootView, id);
      if (fightLoser == null) {
        break missingId;
      }

      id = R.id.fightVictor;
      TextView fightVictor = ViewBindings.findChildViewById(rootView, id);
      if (fightVictor == null) {
        break missingId;
      }

      id = R.id.victoryTerm;
      TextView victoryTerm = ViewBindings.findChildViewById(rootView, id);
      if (victoryTerm == null) {
        break missingId;
      }

      // All three text views were found here; a root that is not a LinearLayout fails the cast.
      return new FeedVictoryRowBinding((LinearLayout) rootView, fightLoser, fightVictor,
          victoryTerm);
    }
    // Because id was set just before the failing lookup, it names that view, e.g. victoryTerm when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
