/*
 * Binds the scorecard_pager_view layout to one immutable object: a RelativeLayout root and twenty
 * named descendants, each exposed as a typed public final field. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks each view up by resource ID in a fixed order. It returns a binding only when every
 * lookup succeeds; otherwise it throws with the first missing ID, so a partly filled binding is
 * never handed out.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class ScorecardPagerViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final TextView beltLevelText;

  @NonNull
  public final ImageView fightSponsorImage;

  @NonNull
  public final TextView fightSponsorText;

  @NonNull
  public final ImageView fighterBadge;

  @NonNull
  public final FrameLayout fighterBadgeLayout;

  @NonNull
  public final ImageView fighterPredictionIcon;

  @NonNull
  public final TextView layoutLabel;

  @NonNull
  public final RelativeLayout picksContainer;

  /**
   * The custom UserProfileImage view; the userProfileImage field further down is a LinearLayout,
   * not this class.
   */
  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final ImageView roundBadge;

  @NonNull
  public final FrameLayout roundBadgeLayout;

  @NonNull
  public final ImageView roundPredictionIcon;

  @NonNull
  public final TextView scoreCardName;

  @NonNull
  public final ImageView scoreCardTypeImage;

  /**
   * Typed as a plain View, so whatever view class carries this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View showcaseHolder;

  @NonNull
  public final ImageView termBadge;

  @NonNull
  public final FrameLayout termBadgeLayout;

  @NonNull
  public final ImageView termPredictionIcon;

  /**
   * Holds a LinearLayout; the UserProfileImage instance is profileImage.
   */
  @NonNull
  public final LinearLayout userProfileImage;

  /**
   * Private, so bind is the only caller, and bind checks every view for null before getting here.
   * Many parameters share a type, so a swapped pair in the call at the end of bind would still
   * compile but put the wrong view in a field. The argument order there must match this list
   * exactly.
   */
  private ScorecardPagerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beltIcon,
      @NonNull TextView beltLevelText, @NonNull ImageView fightSponsorImage,
      @NonNull TextView fightSponsorText, @NonNull ImageView fighterBadge,
      @NonNull FrameLayout fighterBadgeLayout, @NonNull ImageView fighterPredictionIcon,
      @NonNull TextView layoutLabel, @NonNull RelativeLayout picksContainer,
      @NonNull UserProfileImage profileImage, @NonNull ImageView roundBadge,
      @NonNull FrameLayout roundBadgeLayout, @NonNull ImageView roundPredictionIcon,
      @NonNull TextView scoreCardName, @NonNull ImageView scoreCardTypeImage,
      @NonNull View showcaseHolder, @NonNull ImageView termBadge,
      @NonNull FrameLayout termBadgeLayout, @NonNull ImageView termPredictionIcon,
      @NonNull LinearLayout userProfileImage) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.beltLevelText = beltLevelText;
    this.fightSponsorImage = fightSponsorImage;
    this.fightSponsorText = fightSponsorText;
    this.fighterBadge = fighterBadge;
    this.fighterBadgeLayout = fighterBadgeLayout;
    this.fighterPredictionIcon = fighterPredictionIcon;
    this.layoutLabel = layoutLabel;
    this.picksContainer = picksContainer;
    this.profileImage = profileImage;
    this.roundBadge = roundBadge;
    this.roundBadgeLayout = roundBadgeLayout;
    this.roundPredictionIcon = roundPredictionIcon;
    this.scoreCardName = scoreCardName;
    this.scoreCardTypeImage = scoreCardTypeImage;
    this.showcaseHolder = showcaseHolder;
    this.termBadge = termBadge;
    this.termBadgeLayout = termBadgeLayout;
    this.termPredictionIcon = termPredictionIcon;
    this.userProfileImage = userProfileImage;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * anywhere; the caller must place it in a hierarchy.
   */
  @NonNull
  public static ScorecardPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params that suit it. Attach is always false,
    // so the inflated root itself is returned rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.scorecard_pager_view, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardPagerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so when a lookup fails the break leaves it on the
    // first missing view. Example: if beltIcon and beltLevelText are found but fightSponsorImage
    // is not, the block exits at the third lookup and the message names fightSponsorImage, even if
    // later views are also absent.
    missingId: {
      id = R.id.beltIcon;
      // findChildViewById searches the root's children and their subtrees, never the root itself.
      // Its result type is inferred from this assignment, so a view of another class under this ID
      // fails here with ClassCastException.
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.beltLevelText;
      TextView beltLevelText = ViewBindings.findChildViewById(rootView, id);
      if (beltLevelText == null) {
        break missingId;
      }

      id = R.id.fightSponsorImage;
      ImageView fightSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (fightSponsorImage == null) {
        break missingId;
      }

      id = R.id.fightSponsorText;
      TextView fightSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (fightSponsorText == null) {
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

      id = R.id.fighterPredictionIcon;
      ImageView fighterPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (fighterPredictionIcon == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      TextView layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.picksContainer;
      RelativeLayout picksContainer = ViewBindings.findChildViewById(rootView, id);
      if (picksContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = R.id.roundPredictionIcon;
      ImageView roundPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundPredictionIcon == null) {
        break missingId;
      }

      id = R.id.scoreCardName;
      TextView scoreCardName = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardName == null) {
        break missingId;
      }

      // This is the only ID in the layout written in snake_case; the field still uses the
      // camelCase name scoreCardTypeImage.
      id = R.id.score_card_type_image;
      ImageView scoreCardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardTypeImage == null) {
        break missingId;
      }

      id = R.id.showcaseHolder;
      View showcaseHolder = ViewBindings.findChildViewById(rootView, id);
      if (showcaseHolder == null) {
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

      id = R.id.termPredictionIcon;
      ImageView termPredictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (termPredictionIcon == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      LinearLayout userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of a binding being
      // returned.
      return new ScorecardPagerViewBinding((RelativeLayout) rootView, beltIcon, beltLevelText,
          fightSponsorImage, fightSponsorText, fighterBadge, fighterBadgeLayout,
          fighterPredictionIcon, layoutLabel, picksContainer, profileImage, roundBadge,
          roundBadgeLayout, roundPredictionIcon, scoreCardName, scoreCardTypeImage, showcaseHolder,
          termBadge, termBadgeLayout, termPredictionIcon, userProfileImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
