/*
 * Gives typed access to the views of the fragment_scorecard layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up the required children and
 * turns three included layouts (fightHeader, loading_indicator, toolbar) into nested bindings. It
 * then passes everything to the private constructor. A missing id makes bind throw, so every field
 * of a returned binding is set.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obratia.verdict.R;

public final class FragmentScorecardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final LinearLayout adBannerLayout;

  /**
   * Nested binding built by FightlistRowBinding.bind from the include's root view, not a view
   * itself.
   */
  @NonNull
  public final FightlistRowBinding fightHeader;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView: bind fills it from the root by a cast, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout scorecardView;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * A nested ToolbarMainBinding rather than a view, built by bind from the include's root.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentScorecardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adBanner,
      @NonNull LinearLayout adBannerLayout, @NonNull FightlistRowBinding fightHeader,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout scorecardView,
      @NonNull TabLayout tabIndicator, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerLayout = adBannerLayout;
    this.fightHeader = fightHeader;
    this.loadingIndicator = loadingIndicator;
    this.pager = pager;
    this.rootLayout = rootLayout;
    this.scorecardView = scorecardView;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before looking it up, so the first missing view is the one named in the
   * exception. For each include, the root view must be found before its nested bind is called, and
   * a null there breaks out before the nested bind runs.
   */
  @NonNull
  public static FragmentScorecardBinding bind(@NonNull View rootView) {
    int id;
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

      // Found as a plain View because it is the root of an included layout; the typed binding is
      // made from it right after the null check.
      id = R.id.fightHeader;
      View fightHeader = ViewBindings.findChildViewById(rootView, id);
      if (fightHeader == null) {
        break missingId;
      }
      FightlistRowBinding binding_fightHeader = FightlistRowBinding.bind(fightHeader);

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root carries the rootLayout id, and findChildViewById searches only below the root, so
      // the root is cast instead of looked up; no id is recorded for this step.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scorecard_view;
      LinearLayout scorecardView = ViewBindings.findChildViewById(rootView, id);
      if (scorecardView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new FragmentScorecardBinding((RelativeLayout) rootView, adBanner, adBannerLayout,
          binding_fightHeader, binding_loadingIndicator, pager, rootLayout, scorecardView,
          tabIndicator, binding_toolbar);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
