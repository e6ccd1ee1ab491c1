/*
 * Binds the challenge_friend_row layout: a ConstraintLayout root, exposed again as challengeRow,
 * and seven child views found by id, including a MaterialCheckBox and a UserProfileImage. inflate
 * hands the new root to bind. bind checks the ids in a fixed order and reports the first missing
 * one as a NullPointerException; otherwise it builds the binding with every field set.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class ChallengeFriendRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  /**
   * Same object as rootView; bind sets it by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout challengeRow;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final ImageView friendsImage;

  @NonNull
  public final TextView rank;

  @NonNull
  public final MaterialCheckBox selectButton;

  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Called only from bind, once every view is found. The parameter order must match the call at
   * the end of bind.
   */
  private ChallengeFriendRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beltIcon, @NonNull ConstraintLayout challengeRow,
      @NonNull TextView followingText, @NonNull ImageView friendsImage, @NonNull TextView rank,
      @NonNull MaterialCheckBox selectButton, @NonNull UserProfileImage userProfileImage,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.challengeRow = challengeRow;
    this.followingText = followingText;
    this.friendsImage = friendsImage;
    this.rank = rank;
    this.selectButton = selectButton;
    this.userProfileImage = userProfileImage;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeFriendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the returned view as the layout root for bind. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ChallengeFriendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_friend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeFriendRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the message: with beltIcon and rank both absent, only beltIcon is named.
      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      // The cast sits after the beltIcon lookup, so a missing beltIcon is reported even when the
      // root has the wrong type. With beltIcon present, a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout challengeRow = (ConstraintLayout) rootView;

      id = R.id.followingText;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.friendsImage;
      ImageView friendsImage = ViewBindings.findChildViewById(rootView, id);
      if (friendsImage == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Only this lookup uses a snake_case id; the other ids match their field names.
      id = R.id.select_button;
      MaterialCheckBox selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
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

      // The root is cast again for the private rootView field; it and challengeRow are the same
      // object.
      return new ChallengeFriendRowBinding((ConstraintLayout) rootView, beltIcon, challengeRow,
          followingText, friendsImage, rank, selectButton, userProfileImage, usernameTextView);
    }
    // The message uses the XML id, not the field name, e.g.
    // "com.obratia.verdict:id/select_button" when the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
