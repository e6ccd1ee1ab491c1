/*
 * Gives typed access to the five child views and the RelativeLayout root of one round-ballot row.
 * inflate builds the row from R.layout.friends_round_ballot_row and delegates to bind. bind finds
 * each child by ID and hands them to the private constructor, or throws when one is missing.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class FriendsRoundBallotRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  /**
   * Kept as a plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View fighterCorner;

  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView username;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FriendsRoundBallotRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView beltIcon, @NonNull View fighterCorner,
      @NonNull UserProfileImage profileImage, @NonNull TextView scoreText,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.fighterCorner = fighterCorner;
    this.profileImage = profileImage;
    this.scoreText = scoreText;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsRoundBallotRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets its layout parameters only when a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsRoundBallotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so bind always receives the row root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.friends_round_ballot_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsRoundBallotRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.fighterCorner;
      View fighterCorner = ViewBindings.findChildViewById(rootView, id);
      if (fighterCorner == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, although all five children
      // were found.
      return new FriendsRoundBallotRowBinding((RelativeLayout) rootView, beltIcon, fighterCorner,
          profileImage, scoreText, username);
    }
    // id still holds the ID that broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
