/*
 * Binds bff_top_three_ranking, a MaterialCardView with a background image, an icon, a title, an
 * inner ConstraintLayout and three entries, each made of a name, an amount and a UserProfileImage.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves the thirteen
 * children by id in field-name order and treats the card root as cardView. The first id that
 * cannot be found stops binding with an exception naming it, so no partly bound instance is
 * returned.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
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

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

/** A view binding for {@code R.layout.bff_top_three_ranking} layout. */
public final class BffTopThreeRankingBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ImageView backgroundImage;

  /**
   * Alias of rootView; here cardView is the root while rootLayout is a separate child.
   */
  @NonNull public final MaterialCardView cardView;

  @NonNull public final ImageView icon;

  /**
   * Not the root: a ConstraintLayout found by id beneath the card, so it can be reported missing
   * like any other child.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView title;

  /**
   * The user1, user2 and user3 groups share one shape (a name, an amount and a profile image) and
   * are each filled by their own separate lookups.
   */
  @NonNull public final TextView user1Amount;

  @NonNull public final TextView user1Name;

  @NonNull public final UserProfileImage user1ProfileImage;

  @NonNull public final TextView user2Amount;

  @NonNull public final TextView user2Name;

  @NonNull public final UserProfileImage user2ProfileImage;

  @NonNull public final TextView user3Amount;

  @NonNull public final TextView user3Name;

  @NonNull public final UserProfileImage user3ProfileImage;

  private BffTopThreeRankingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImage, @NonNull MaterialCardView cardView,
      @NonNull ImageView icon, @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull TextView user1Amount, @NonNull TextView user1Name,
      @NonNull UserProfileImage user1ProfileImage, @NonNull TextView user2Amount,
      @NonNull TextView user2Name, @NonNull UserProfileImage user2ProfileImage,
      @NonNull TextView user3Amount, @NonNull TextView user3Name,
      @NonNull UserProfileImage user3ProfileImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardView = cardView;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.title = title;
    this.user1Amount = user1Amount;
    this.user1Name = user1Name;
    this.user1ProfileImage = user1ProfileImage;
    this.user2Amount = user2Amount;
    this.user2Name = user2Name;
    this.user2ProfileImage = user2ProfileImage;
    this.user3Amount = user3Amount;
    this.user3Name = user3Name;
    this.user3ProfileImage = user3ProfileImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BffTopThreeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffTopThreeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; otherwise parent is used only to
    // give the inflated root LayoutParams.
    View root = inflater.inflate(R.layout.bff_top_three_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffTopThreeRankingBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffTopThreeRankingBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break out; a root that is not a
      // MaterialCardView fails with ClassCastException.
      @SuppressWarnings("UnnecessaryLocalVariable")
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // Searched for by id like the other children, so its absence is reported through the
      // missing-id message.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user1Amount;
      TextView user1Amount = ViewBindings.findChildViewById(rootView, id);
      if (user1Amount == null) {
        break missingId;
      }

      id = R.id.user1Name;
      TextView user1Name = ViewBindings.findChildViewById(rootView, id);
      if (user1Name == null) {
        break missingId;
      }

      id = R.id.user1ProfileImage;
      // findChildViewById returns null for an absent id, and its result is assigned to the
      // declared type, so a view with the right id but another class fails here with
      // ClassCastException.
      UserProfileImage user1ProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (user1ProfileImage == null) {
        break missingId;
      }

      id = R.id.user2Amount;
      TextView user2Amount = ViewBindings.findChildViewById(rootView, id);
      if (user2Amount == null) {
        break missingId;
      }

      id = R.id.user2Name;
      TextView user2Name = ViewBindings.findChildViewById(rootView, id);
      if (user2Name == null) {
        break missingId;
      }

      id = R.id.user2ProfileImage;
      UserProfileImage user2ProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (user2ProfileImage == null) {
        break missingId;
      }

      id = R.id.user3Amount;
      TextView user3Amount = ViewBindings.findChildViewById(rootView, id);
      if (user3Amount == null) {
        break missingId;
      }

      id = R.id.user3Name;
      TextView user3Name = ViewBindings.findChildViewById(rootView, id);
      if (user3Name == null) {
        break missingId;
      }

      id = R.id.user3ProfileImage;
      UserProfileImage user3ProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (user3ProfileImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; cardView and the first constructor
      // argument are the same object.
      return new BffTopThreeRankingBinding((MaterialCardView) rootView, backgroundImage, cardView,
          icon, rootLayout, title, user1Amount, user1Name, user1ProfileImage, user2Amount,
          user2Name, user2ProfileImage, user3Amount, user3Name, user3ProfileImage);
    }
    // Example: if user2Name is missing, backgroundImage through user2Amount resolve, id equals
    // R.id.user2Name at the break, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
