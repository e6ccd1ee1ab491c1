/*
 * Binds the tournament_leaderboard_row layout to typed references for its card root and ten named
 * children, so row code can set text and images without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every child in a fixed order and
 * constructs the object only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first absent id. The references never change after construction, so one instance can
 * be kept for the life of its row view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class TournamentLeaderboardRowBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to MaterialCardView.
   * bind casts the root to that type, so a layout whose top element is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView expEarnedTextView;

  @NonNull
  public final ShapeableImageView isUserBanner;

  @NonNull
  public final ImageView isUserIcon;

  /**
   * leaderboardRow is a ConstraintLayout inside the card, found by id like the other children; it
   * is not an alias for the root.
   */
  @NonNull
  public final ConstraintLayout leaderboardRow;

  @NonNull
  public final TextView moneyEarnedTextView;

  @NonNull
  public final TextView placement;

  @NonNull
  public final View placementBanner;

  @NonNull
  public final LinearLayout userPicks;

  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private TournamentLeaderboardRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView expEarnedTextView, @NonNull ShapeableImageView isUserBanner,
      @NonNull ImageView isUserIcon, @NonNull ConstraintLayout leaderboardRow,
      @NonNull TextView moneyEarnedTextView, @NonNull TextView placement,
      @NonNull View placementBanner, @NonNull LinearLayout userPicks,
      @NonNull UserProfileImage userProfileImage, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.expEarnedTextView = expEarnedTextView;
    this.isUserBanner = isUserBanner;
    this.isUserIcon = isUserIcon;
    this.leaderboardRow = leaderboardRow;
    this.moneyEarnedTextView = moneyEarnedTextView;
    this.placement = placement;
    this.placementBanner = placementBanner;
    this.userPicks = userPicks;
    this.userProfileImage = userProfileImage;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters and the inflater returns the row itself rather than the parent, which is what bind
   * must receive. Attaching, when asked, is done afterwards with addView, so a null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static TournamentLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tournament_leaderboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from tournament_leaderboard_row: the root must be a MaterialCardView
   * and every id below must resolve among its descendants.
   */
  @NonNull
  public static TournamentLeaderboardRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several children are missing only the first is
    // reported; if both is_user_icon and placement are absent, the message names is_user_icon.
    missingId: {
      id = R.id.expEarnedTextView;
      TextView expEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expEarnedTextView == null) {
        break missingId;
      }

      id = R.id.is_user_banner;
      ShapeableImageView isUserBanner = ViewBindings.findChildViewById(rootView, id);
      if (isUserBanner == null) {
        break missingId;
      }

      id = R.id.is_user_icon;
      ImageView isUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (isUserIcon == null) {
        break missingId;
      }

      id = R.id.leaderboard_row;
      ConstraintLayout leaderboardRow = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRow == null) {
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

      id = R.id.placement_banner;
      View placementBanner = ViewBindings.findChildViewById(rootView, id);
      if (placementBanner == null) {
        break missingId;
      }

      id = R.id.user_picks;
      LinearLayout userPicks = ViewBindings.findChildViewById(rootView, id);
      if (userPicks == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      UserProfileImage userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new TournamentLeaderboardRowBinding((MaterialCardView) rootView, expEarnedTextView,
          isUserBanner, isUserIcon, leaderboardRow, moneyEarnedTextView, placement, placementBanner,
          userPicks, userProfileImage, usernameTextView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
