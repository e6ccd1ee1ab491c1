/*
 * Wraps the tournament_entry_row layout, a MaterialCardView root with seven required child views,
 * one of them a UserProfileImage. Unlike the other row bindings, this one has no rootLayout alias
 * for the root. Both inflate overloads create the views and pass the root to bind. bind looks up
 * each child in a fixed order and builds the binding only when all seven are present. Otherwise it
 * throws with the name of the first missing view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class TournamentEntryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView expEarnedTextView;

  @NonNull
  public final TextView moneyEarnedTextView;

  @NonNull
  public final TextView placement;

  @NonNull
  public final LinearLayout userPicks;

  @NonNull
  public final ConstraintLayout userPredictionLayout;

  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final TextView usernameTextView;

  private TournamentEntryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView expEarnedTextView, @NonNull TextView moneyEarnedTextView,
      @NonNull TextView placement, @NonNull LinearLayout userPicks,
      @NonNull ConstraintLayout userPredictionLayout,
      @NonNull UserProfileImage userProfileImage, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.expEarnedTextView = expEarnedTextView;
    this.moneyEarnedTextView = moneyEarnedTextView;
    this.placement = placement;
    this.userPicks = userPicks;
    this.userPredictionLayout = userPredictionLayout;
    this.userProfileImage = userProfileImage;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params. The addView below
    // performs the attachment and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_entry_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentEntryRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the message after the block always names the failed view.
    // For example, if the first three are found but user_picks is missing, the break leaves id at
    // R.id.user_picks, and the last three lookups never run.
    missingId: {
      id = R.id.expEarnedTextView;
      TextView expEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expEarnedTextView == null) {
        break missingId;
      }

      id = R.id.moneyEarnedTextView;
      TextView moneyEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneyEarnedTextView == null) {
        break missingId;
      }

      id = R.id.placement;
      TextView placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.user_picks;
      LinearLayout userPicks = ViewBindings.findChildViewById(rootView, id);
      if (userPicks == null) {
        break missingId;
      }

      id = R.id.userPredictionLayout;
      ConstraintLayout userPredictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPredictionLayout == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      // The generic lookup is cast to UserProfileImage on assignment. A different view type under
      // this id throws ClassCastException instead of taking the missing-view path.
      UserProfileImage userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView. It runs only
      // after all seven children were found.
      return new TournamentEntryRowBinding((MaterialCardView) rootView, expEarnedTextView,
          moneyEarnedTextView, placement, userPicks, userPredictionLayout, userProfileImage,
          usernameTextView);
    }
    // Reached only through a break, with id naming the first view that was absent. The resource
    // name is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
