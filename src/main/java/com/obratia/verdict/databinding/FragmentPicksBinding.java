/*
 * Holds typed references to the views of the fragment_picks layout. These include a scroll view, a
 * table, a ViewPager2, a progress bar, an ad banner LinearLayout, a MaterialCardView, a
 * ConstraintLayout, a partner logo, two mirrored groups of fighter views and a nested toolbar
 * binding. The inflate overloads create the tree and pass it to bind. bind resolves twenty-four
 * children by id plus the root itself as rootLayout, stops at the first missing child and throws.
 * The instance holds only final references that the private constructor sets once.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

/**
 * All public fields are non-null for the life of the instance, because bind builds it only after
 * every lookup has succeeded.
 */
public final class FragmentPicksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionView;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final TextView fightStatus;

  /**
   * The six oddFighterOne fields and the six oddFighterTwo fields mirror each other, one
   * LinearLayout and five TextViews per side, and bind looks them up in the same order.
   */
  @NonNull
  public final TextView oddFighterOneDec;

  @NonNull
  public final TextView oddFighterOneKo;

  @NonNull
  public final LinearLayout oddFighterOneLayout;

  @NonNull
  public final TextView oddFighterOneName;

  @NonNull
  public final TextView oddFighterOneSub;

  @NonNull
  public final TextView oddFighterOneWin;

  @NonNull
  public final TextView oddFighterTwoDec;

  @NonNull
  public final TextView oddFighterTwoKo;

  @NonNull
  public final LinearLayout oddFighterTwoLayout;

  @NonNull
  public final TextView oddFighterTwoName;

  @NonNull
  public final TextView oddFighterTwoSub;

  @NonNull
  public final TextView oddFighterTwoWin;

  @NonNull
  public final MaterialCardView oddLayout;

  @NonNull
  public final LinearLayout oddSponsorLayout;

  @NonNull
  public final ConstraintLayout oddsLayouts;

  @NonNull
  public final AppCompatImageView partnerLogo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView, which stays private, so callers reach the root through
   * this field or through getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scollView;

  @NonNull
  public final TableLayout tableLayoutPicks;

  /**
   * This is a nested binding rather than a view, so the toolbar's own children are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order must match the argument list at the end of bind. Many parameters share the
   * TextView or LinearLayout type, so a swapped pair would still compile but wire the wrong views
   * to the wrong fields.
   */
  private FragmentPicksBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionView, @NonNull LinearLayout adBannerLayout,
      @NonNull TextView fightStatus, @NonNull TextView oddFighterOneDec,
      @NonNull TextView oddFighterOneKo, @NonNull LinearLayout oddFighterOneLayout,
      @NonNull TextView oddFighterOneName, @NonNull TextView oddFighterOneSub,
      @NonNull TextView oddFighterOneWin, @NonNull TextView oddFighterTwoDec,
      @NonNull TextView oddFighterTwoKo, @NonNull LinearLayout oddFighterTwoLayout,
      @NonNull TextView oddFighterTwoName, @NonNull TextView oddFighterTwoSub,
      @NonNull TextView oddFighterTwoWin, @NonNull MaterialCardView oddLayout,
      @NonNull LinearLayout oddSponsorLayout, @NonNull ConstraintLayout oddsLayouts,
      @NonNull AppCompatImageView partnerLogo, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull NestedScrollView scollView,
      @NonNull TableLayout tableLayoutPicks, @NonNull ToolbarMainBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.adBannerLayout = adBannerLayout;
    this.fightStatus = fightStatus;
    this.oddFighterOneDec = oddFighterOneDec;
    this.oddFighterOneKo = oddFighterOneKo;
    this.oddFighterOneLayout = oddFighterOneLayout;
    this.oddFighterOneName = oddFighterOneName;
    this.oddFighterOneSub = oddFighterOneSub;
    this.oddFighterOneWin = oddFighterOneWin;
    this.oddFighterTwoDec = oddFighterTwoDec;
    this.oddFighterTwoKo = oddFighterTwoKo;
    this.oddFighterTwoLayout = oddFighterTwoLayout;
    this.oddFighterTwoName = oddFighterTwoName;
    this.oddFighterTwoSub = oddFighterTwoSub;
    this.oddFighterTwoWin = oddFighterTwoWin;
    this.oddLayout = oddLayout;
    this.oddSponsorLayout = oddSponsorLayout;
    this.oddsLayouts = oddsLayouts;
    this.partnerLogo = partnerLogo;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scollView = scollView;
    this.tableLayoutPicks = tableLayoutPicks;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and the caller must
    // place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicksBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block every failed lookup breaks out with id still set to the missing view's
    // id. That skips the return and falls through to the throw.
    missingId: {
      id = R.id.action_view;
      AppCompatImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.fightStatus;
      TextView fightStatus = ViewBindings.findChildViewById(rootView, id);
      if (fightStatus == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_dec;
      TextView oddFighterOneDec = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneDec == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_ko;
      TextView oddFighterOneKo = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneKo == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_layout;
      LinearLayout oddFighterOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneLayout == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_name;
      TextView oddFighterOneName = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneName == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_sub;
      TextView oddFighterOneSub = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneSub == null) {
        break missingId;
      }

      id = R.id.odd_fighter_one_win;
      TextView oddFighterOneWin = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterOneWin == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_dec;
      TextView oddFighterTwoDec = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoDec == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_ko;
      TextView oddFighterTwoKo = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoKo == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_layout;
      LinearLayout oddFighterTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoLayout == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_name;
      TextView oddFighterTwoName = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoName == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_sub;
      TextView oddFighterTwoSub = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoSub == null) {
        break missingId;
      }

      id = R.id.odd_fighter_two_win;
      TextView oddFighterTwoWin = ViewBindings.findChildViewById(rootView, id);
      if (oddFighterTwoWin == null) {
        break missingId;
      }

      id = R.id.odd_layout;
      MaterialCardView oddLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddLayout == null) {
        break missingId;
      }

      id = R.id.odd_sponsor_layout;
      LinearLayout oddSponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddSponsorLayout == null) {
        break missingId;
      }

      id = R.id.odds_layouts;
      ConstraintLayout oddsLayouts = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayouts == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      AppCompatImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup for rootLayout, because findChildViewById searches only below rootView.
      // The root is taken by cast instead, and the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scollView;
      NestedScrollView scollView = ViewBindings.findChildViewById(rootView, id);
      if (scollView == null) {
        break missingId;
      }

      id = R.id.tableLayoutPicks;
      TableLayout tableLayoutPicks = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutPicks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because the field holds a ToolbarMainBinding.
      // ToolbarMainBinding.bind then wraps this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // view_pager is checked last. When several views are missing, the message names the earliest
      // one in this sequence; for example, with both progressBar and view_pager absent, only
      // progressBar is reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here although rootLayout already holds the same reference, so the
      // private root and the public rootLayout are one object.
      return new FragmentPicksBinding((RelativeLayout) rootView, actionView, adBannerLayout,
          fightStatus, oddFighterOneDec, oddFighterOneKo, oddFighterOneLayout, oddFighterOneName,
          oddFighterOneSub, oddFighterOneWin, oddFighterTwoDec, oddFighterTwoKo,
          oddFighterTwoLayout, oddFighterTwoName, oddFighterTwoSub, oddFighterTwoWin, oddLayout,
          oddSponsorLayout, oddsLayouts, partnerLogo, progressBar, rootLayout, scollView,
          tableLayoutPicks, binding_toolbar, viewPager);
    }
    // Reached only after a break. The message carries the resource name of the id left from the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
