/*
 * Gives typed access to the views of one prediction row layout, the kind a list adapter can
 * inflate once per row and then fill from these fields. inflate creates the row from
 * R.layout.friends_prediction_row and delegates to bind. bind finds each of the twenty-one child
 * views by ID and casts the root to ConstraintLayout before calling the private constructor. The
 * root is exposed twice, through getRoot and through picksRow. A binding is never produced with a
 * missing view: bind throws a NullPointerException that names the first ID not found.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obratia.verdict.R;
import com.obratia.verdict.helper.MaskableFrameLayout;
import com.obratia.verdict.ui.UserProfileImage;

public final class FriendsPredictionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final ImageView fighterBadge;

  @NonNull
  public final FrameLayout fighterBadgeLayout;

  /**
   * Typed as a plain View, so callers get only the View API for it; bind accepts any view class
   * under this ID.
   */
  @NonNull
  public final View fighterCorner;

  /**
   * Found by ID like the others, so the row layout must contain a MaskableFrameLayout with this ID
   * for bind to succeed.
   */
  @NonNull
  public final MaskableFrameLayout maskLayout;

  @NonNull
  public final ImageView patreonBorder;

  @NonNull
  public final LinearLayout patreonMask;

  /**
   * Not looked up: bind assigns the root itself, so it changes together with getRoot and with
   * nothing else.
   */
  @NonNull
  public final ConstraintLayout picksRow;

  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final FrameLayout profileImageLayout;

  @NonNull
  public final ImageView roundBadge;

  @NonNull
  public final FrameLayout roundBadgeLayout;

  /**
   * Required like every other field, so the layout must contain this ShimmerFrameLayout whether or
   * not a caller uses it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView termBadge;

  @NonNull
  public final FrameLayout termBadgeLayout;

  @NonNull
  public final TextView userBet;

  @NonNull
  public final TextView userExpEarned;

  @NonNull
  public final ImageView userFighterPredictionIcon;

  @NonNull
  public final ImageView userRoundPredictionIcon;

  @NonNull
  public final ImageView userTermPredictionIcon;

  @NonNull
  public final TextView username;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view. The argument
   * order must stay in step with the call at the end of bind.
   */
  private FriendsPredictionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beltIcon, @NonNull ImageView fighterBadge,
      @NonNull FrameLayout fighterBadgeLayout, @NonNull View fighterCorner,
      @NonNull MaskableFrameLayout maskLayout, @NonNull ImageView patreonBorder,
      @NonNull LinearLayout patreonMask, @NonNull ConstraintLayout picksRow,
      @NonNull UserProfileImage profileImage, @NonNull FrameLayout profileImageLayout,
      @NonNull ImageView roundBadge, @NonNull FrameLayout roundBadgeLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView termBadge,
      @NonNull FrameLayout termBadgeLayout, @NonNull TextView userBet,
      @NonNull TextView userExpEarned, @NonNull ImageView userFighterPredictionIcon,
      @NonNull ImageView userRoundPredictionIcon, @NonNull ImageView userTermPredictionIcon,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.fighterBadge = fighterBadge;
    this.fighterBadgeLayout = fighterBadgeLayout;
    this.fighterCorner = fighterCorner;
    this.maskLayout = maskLayout;
    this.patreonBorder = patreonBorder;
    this.patreonMask = patreonMask;
    this.picksRow = picksRow;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.roundBadge = roundBadge;
    this.roundBadgeLayout = roundBadgeLayout;
    this.shimmerLayout = shimmerLayout;
    this.termBadge = termBadge;
    this.termBadgeLayout = termBadgeLayout;
    this.userBet = userBet;
    this.userExpEarned = userExpEarned;
    this.userFighterPredictionIcon = userFighterPredictionIcon;
    this.userRoundPredictionIcon = userRoundPredictionIcon;
    this.userTermPredictionIcon = userTermPredictionIcon;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsPredictionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsPredictionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so its layout parameters apply. Attaching is done separately
    // below, so the returned view is always the row root, never the parent.
    View root = inflater.inflate(R.layout.friends_prediction_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsPredictionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.fighterBadge;
      ImageView fighterBadge = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadge == null) {
        break missingId;
      }

      id = R.id.fighterBadgeLayout;
      FrameLayout fighterBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fighterBadgeLayout == null) {
        break missingId;
      }

      id = R.id.fighterCorner;
      View fighterCorner = ViewBindings.findChildViewById(rootView, id);
      if (fighterCorner == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      // The generic lookup casts on assignment. A view with this ID but of the wrong class throws
      // ClassCastException rather than reaching the missing-ID report.
      MaskableFrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.patreon_border;
      ImageView patreonBorder = ViewBindings.findChildViewById(rootView, id);
      if (patreonBorder == null) {
        break missingId;
      }

      id = R.id.patreon_mask;
      LinearLayout patreonMask = ViewBindings.findChildViewById(rootView, id);
      if (patreonMask == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ConstraintLayout, ClassCastException
      // is thrown even when a later ID is also missing, because the later IDs are never checked.
      ConstraintLayout picksRow = (ConstraintLayout) rootView;

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageLayout;
      FrameLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.roundBadge;
      ImageView roundBadge = ViewBindings.findChildViewById(rootView, id);
      if (roundBadge == null) {
        break missingId;
      }

      id = R.id.roundBadgeLayout;
      FrameLayout roundBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundBadgeLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.termBadge;
      ImageView termBadge = ViewBindings.findChildViewById(rootView, id);
      if (termBadge == null) {
        break missingId;
      }

      id = R.id.termBadgeLayout;
      FrameLayout termBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (termBadgeLayout == null) {
        break missingId;
      }

      id = R.id.userBet;
      TextView userBet = ViewBindings.findChildViewById(rootView, id);
      if (userBet == null) {
        break missingId;
      }

      id = R.id.userExpEarned;
      TextView userExpEarned = ViewBindings.findChildViewById(rootView, id);
      if (userExpEarned == null) {
        break missingId;
      }

      id = R.id.userFighterPredictionIcon;
      ImageView userFighterPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFighterPredictionIcon == null) {
        break missingId;
      }

      id = R.id.userRoundPredictionIcon;
      ImageView userRoundPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRoundPredictionIcon == null) {
        break missingId;
      }

      id = R.id.userTermPredictionIcon;
      ImageView userTermPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userTermPredictionIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again here, which succeeds because the cast to picksRow above already
      // passed.
      return new FriendsPredictionRowBinding((ConstraintLayout) rootView, beltIcon, fighterBadge,
          fighterBadgeLayout, fighterCorner, maskLayout, patreonBorder, patreonMask, picksRow,
          profileImage, profileImageLayout, roundBadge, roundBadgeLayout, shimmerLayout, termBadge,
          termBadgeLayout, userBet, userExpEarned, userFighterPredictionIcon,
          userRoundPredictionIcon, userTermPredictionIcon, username);
    }
    // Runs only after a break; getResourceName turns the failing numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
