/*
 * Gives typed, non-null access to the views of the fragment_profile layout, so callers can reach
 * them without repeated findViewById calls. A caller either uses one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id, wraps the included loading indicator in its own binding, and hands all
 * results to the private constructor, which only stores them. If any id is absent, bind throws
 * instead of returning a partly filled binding, so every public field of a returned instance is
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in dimLayout
   * too, so both fields refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is always the
   * same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout dimLayout;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final LinearProgressIndicator experienceBar;

  @NonNull
  public final TextView experienceBarText;

  @NonNull
  public final RelativeLayout experienceLayout;

  @NonNull
  public final TextView fightCorrectCountView;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView followingTextView;

  /**
   * Holds a binding for the included loading indicator layout rather than a view; the included
   * views are reached through this object.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView patreonLabel;

  @NonNull
  public final ShimmerFrameLayout patreonLabelShimmer;

  /**
   * Each placement image has a matching Count text view, and bind requires all eight, checking
   * each image before its count.
   */
  @NonNull
  public final ImageView placement10;

  @NonNull
  public final TextView placement10Count;

  @NonNull
  public final ImageView placement25;

  @NonNull
  public final TextView placement25Count;

  @NonNull
  public final ImageView placement40;

  @NonNull
  public final TextView placement40Count;

  @NonNull
  public final ImageView placement60;

  @NonNull
  public final TextView placement60Count;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView roundScoredCount;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only its presence is
   * checked.
   */
  @NonNull
  public final View showcaseHolder;

  @NonNull
  public final ConstraintLayout trophyCaseLayout;

  @NonNull
  public final TextView trophyCaseText;

  @NonNull
  public final UserProfileImage userProfileImage;

  @NonNull
  public final RelativeLayout userSection;

  @NonNull
  public final TextView username;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores the references and does no checking.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView adBanner,
      @NonNull LinearLayout adBannerLayout, @NonNull ImageView beltIcon,
      @NonNull LinearLayout countLayout, @NonNull FrameLayout dimLayout,
      @NonNull RecyclerView eventList, @NonNull LinearProgressIndicator experienceBar,
      @NonNull TextView experienceBarText, @NonNull RelativeLayout experienceLayout,
      @NonNull TextView fightCorrectCountView, @NonNull TextView followersCount,
      @NonNull TextView followingCount, @NonNull TextView followingTextView,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView patreonLabel, @NonNull ShimmerFrameLayout patreonLabelShimmer,
      @NonNull ImageView placement10, @NonNull TextView placement10Count,
      @NonNull ImageView placement25, @NonNull TextView placement25Count,
      @NonNull ImageView placement40, @NonNull TextView placement40Count,
      @NonNull ImageView placement60, @NonNull TextView placement60Count,
      @NonNull TextView rankTitle, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView roundScoredCount, @NonNull View showcaseHolder,
      @NonNull ConstraintLayout trophyCaseLayout, @NonNull TextView trophyCaseText,
      @NonNull UserProfileImage userProfileImage, @NonNull RelativeLayout userSection,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerLayout = adBannerLayout;
    this.beltIcon = beltIcon;
    this.countLayout = countLayout;
    this.dimLayout = dimLayout;
    this.eventList = eventList;
    this.experienceBar = experienceBar;
    this.experienceBarText = experienceBarText;
    this.experienceLayout = experienceLayout;
    this.fightCorrectCountView = fightCorrectCountView;
    this.followersCount = followersCount;
    this.followingCount = followingCount;
    this.followingTextView = followingTextView;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
    this.patreonLabel = patreonLabel;
    this.patreonLabelShimmer = patreonLabelShimmer;
    this.placement10 = placement10;
    this.placement10Count = placement10Count;
    this.placement25 = placement25;
    this.placement25Count = placement25Count;
    this.placement40 = placement40;
    this.placement40Count = placement40Count;
    this.placement60 = placement60;
    this.placement60Count = placement60Count;
    this.rankTitle = rankTitle;
    this.relativeLayout = relativeLayout;
    this.roundScoredCount = roundScoredCount;
    this.showcaseHolder = showcaseHolder;
    this.trophyCaseLayout = trophyCaseLayout;
    this.trophyCaseText = trophyCaseText;
    this.userProfileImage = userProfileImage;
    this.userSection = userSection;
    this.username = username;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the class bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left detached until the caller attaches getRoot().
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used during inflation only to build layout params; the inflater is always
   * told not to attach, and attaching is a separate addView step, so attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required views in the order listed below; each step records the id before looking
   * it up, so a break leaves id naming the first view that was missing. findChildViewById searches
   * below the root, not the root itself, which is why dimLayout comes from a cast instead. Its
   * generic return is cast to the declared local type, so a view with the right id but the wrong
   * class fails with ClassCastException rather than giving null.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: finishing it means returning a binding, while breaking out of it means a
    // view was missing and leads to the exception after the block.
    missingId: {
      id = R.id.adBanner;
      ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      // The root carries the dimLayout id, so it is cast rather than looked up; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout, and no id is recorded for
      // this step.
      FrameLayout dimLayout = (FrameLayout) rootView;

      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.experienceBar;
      LinearProgressIndicator experienceBar = ViewBindings.findChildViewById(rootView, id);
      if (experienceBar == null) {
        break missingId;
      }

      id = R.id.experienceBarText;
      TextView experienceBarText = ViewBindings.findChildViewById(rootView, id);
      if (experienceBarText == null) {
        break missingId;
      }

      id = R.id.experienceLayout;
      RelativeLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.fightCorrectCountView;
      TextView fightCorrectCountView = ViewBindings.findChildViewById(rootView, id);
      if (fightCorrectCountView == null) {
        break missingId;
      }

      id = R.id.followersCount;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followingCount;
      TextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.followingTextView;
      TextView followingTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingTextView == null) {
        break missingId;
      }

      // An include is found as a plain View under the include's id; the null check here covers
      // only the include's own root, and what the included layout must contain is left to
      // LoadingIndicatorBinding.bind.
      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Binding the include here means the constructor receives a nested binding object rather
      // than the raw view.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.patreon_label;
      TextView patreonLabel = ViewBindings.findChildViewById(rootView, id);
      if (patreonLabel == null) {
        break missingId;
      }

      id = R.id.patreon_label_shimmer;
      ShimmerFrameLayout patreonLabelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (patreonLabelShimmer == null) {
        break missingId;
      }

      id = R.id.placement_10;
      ImageView placement10 = ViewBindings.findChildViewById(rootView, id);
      if (placement10 == null) {
        break missingId;
      }

      id = R.id.placement_10_count;
      TextView placement10Count = ViewBindings.findChildViewById(rootView, id);
      if (placement10Count == null) {
        break missingId;
      }

      id = R.id.placement_25;
      ImageView placement25 = ViewBindings.findChildViewById(rootView, id);
      if (placement25 == null) {
        break missingId;
      }

      id = R.id.placement_25_count;
      TextView placement25Count = ViewBindings.findChildViewById(rootView, id);
      if (placement25Count == null) {
        break missingId;
      }

      id = R.id.placement_40;
      ImageView placement40 = ViewBindings.findChildViewById(rootView, id);
      if (placement40 == null) {
        break missingId;
      }

      id = R.id.placement_40_count;
      TextView placement40Count = ViewBindings.findChildViewById(rootView, id);
      if (placement40Count == null) {
        break missingId;
      }

      id = R.id.placement_60;
      ImageView placement60 = ViewBindings.findChildViewById(rootView, id);
      if (placement60 == null) {
        break missingId;
      }

      id = R.id.placement_60_count;
      TextView placement60Count = ViewBindings.findChildViewById(rootView, id);
      if (placement60Count == null) {
        break missingId;
      }

      id = R.id.rankTitle;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.roundScoredCount;
      TextView roundScoredCount = ViewBindings.findChildViewById(rootView, id);
      if (roundScoredCount == null) {
        break missingId;
      }

      // Looked up as a plain View, so the null check is the only requirement placed on this view.
      id = R.id.showcase_holder;
      View showcaseHolder = ViewBindings.findChildViewById(rootView, id);
      if (showcaseHolder == null) {
        break missingId;
      }

      id = R.id.trophyCaseLayout;
      ConstraintLayout trophyCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (trophyCaseLayout == null) {
        break missingId;
      }

      id = R.id.trophy_case_text;
      TextView trophyCaseText = ViewBindings.findChildViewById(rootView, id);
      if (trophyCaseText == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      UserProfileImage userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userSection;
      RelativeLayout userSection = ViewBindings.findChildViewById(rootView, id);
      if (userSection == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to FrameLayout again here for
      // the rootView field, so rootView and dimLayout end up the same object.
      return new FragmentProfileBinding((FrameLayout) rootView, adBanner, adBannerLayout, beltIcon,
          countLayout, dimLayout, eventList, experienceBar, experienceBarText, experienceLayout,
          fightCorrectCountView, followersCount, followingCount, followingTextView,
          binding_loadingIndicator, nestedScrollView, patreonLabel, patreonLabelShimmer, placement10,
          placement10Count, placement25, placement25Count, placement40, placement40Count,
          placement60, placement60Count, rankTitle, relativeLayout, roundScoredCount,
          showcaseHolder, trophyCaseLayout, trophyCaseText, userProfileImage, userSection,
          username);
    }
    // getResourceName turns the recorded id into its full resource name, of the form
    // package:type/entry, for the message; it throws Resources.NotFoundException itself if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
