/*
 * Turns the leaderboard_row layout into an object with typed references to its icons, text views
 * and a UserProfileImage, plus the ConstraintLayout root. inflate creates the tree and calls bind.
 * bind looks up seven children by ID in declaration order and takes rowLayout from the root
 * itself. If any lookup returns null it throws, naming that ID, so every public field of a built
 * instance is non-null.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class LeaderboardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final TextView expEarnedTextView;

  @NonNull
  public final ImageView placementBadgeImageView;

  @NonNull
  public final TextView rankTextView;

  /**
   * The same object as the one getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView userDescription;

  /**
   * Typed as the app's own UserProfileImage, so the view with this ID must be of that class or a
   * subclass.
   */
  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final TextView usernameTextView;

  private LeaderboardRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beltIcon,
      @NonNull TextView expEarnedTextView, @NonNull ImageView placementBadgeImageView,
      @NonNull TextView rankTextView, @NonNull ConstraintLayout rowLayout,
      @NonNull TextView userDescription, @NonNull UserProfileImage userProfileImage,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.expEarnedTextView = expEarnedTextView;
    this.placementBadgeImageView = placementBadgeImageView;
    this.rankTextView = rankTextView;
    this.rowLayout = rowLayout;
    this.userDescription = userDescription;
    this.userProfileImage = userProfileImage;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.leaderboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checks run beltIcon, expEarnedTextView, placementBadgeImageView, rankTextView,
      // userDescription, userProfileImage, usernameTextView. With several views missing, the first
      // in this order is the one named.
      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.expEarnedTextView;
      TextView expEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expEarnedTextView == null) {
        break missingId;
      }

      id = R.id.placementBadgeImageView;
      ImageView placementBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (placementBadgeImageView == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      // rowLayout is cast from the root rather than looked up, so it cannot take the missing-ID
      // path, and id still holds rankTextView's value across this step.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = R.id.userDescription;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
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

      // This second cast of the same root requires it to be a ConstraintLayout, just as the
      // rowLayout cast did.
      return new LeaderboardRowBinding((ConstraintLayout) rootView, beltIcon, expEarnedTextView,
          placementBadgeImageView, rankTextView, rowLayout, userDescription, userProfileImage,
          usernameTextView);
    }
    // Builds the message from the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
