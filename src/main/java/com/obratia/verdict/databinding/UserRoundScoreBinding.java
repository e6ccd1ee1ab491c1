/*
 * Gives typed access to one image view and two text views of the user_round_score layout under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind resolves the three
 * children in order and throws with the name of the first missing id, so a returned object always
 * has all three set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class UserRoundScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView twitterProfileImage;

  @NonNull
  public final TextView twitterUserName;

  @NonNull
  public final TextView userScore;

  private UserRoundScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView twitterProfileImage, @NonNull TextView twitterUserName,
      @NonNull TextView userScore) {
    this.rootView = rootView;
    this.twitterProfileImage = twitterProfileImage;
    this.twitterUserName = twitterUserName;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRoundScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRoundScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the row. The
    // inflater is therefore told not to attach, and the row is added afterwards.
    View root = inflater.inflate(R.layout.user_round_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRoundScoreBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the error path, with id unchanged since its last
    // assignment.
    missingId: {
      id = R.id.twitterProfileImage;
      ImageView twitterProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (twitterProfileImage == null) {
        break missingId;
      }

      id = R.id.twitterUserName;
      TextView twitterUserName = ViewBindings.findChildViewById(rootView, id);
      if (twitterUserName == null) {
        break missingId;
      }

      id = R.id.userScore;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      return new UserRoundScoreBinding((LinearLayout) rootView, twitterProfileImage,
          twitterUserName, userScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
