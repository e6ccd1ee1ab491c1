/*
 * Binds the fragment_leaderboard_pager layout, a RelativeLayout root holding a TabLayout, a
 * ViewPager, sponsor views and a toolbar section. bind checks seven children by id in order and
 * throws a NullPointerException naming the first one missing. The toolbar child is then wrapped in
 * its own ToolbarMainBinding, so this object exposes that nested binding instead of the raw view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obratia.verdict.R;

public final class FragmentLeaderboardPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b2yb;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final LinearLayout sponsorLayout;

  /**
   * A nested binding rather than a view, built from the child with id toolbar; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentLeaderboardPagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView b2yb,
      @NonNull TextView emptyElement, @NonNull TabLayout indicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView sponsorImage,
      @NonNull LinearLayout sponsorLayout, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.b2yb = b2yb;
    this.emptyElement = emptyElement;
    this.indicator = indicator;
    this.pager = pager;
    this.rootLayout = rootLayout;
    this.sponsorImage = sponsorImage;
    this.sponsorLayout = sponsorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params for the
    // new root.
    View root = inflater.inflate(R.layout.fragment_leaderboard_pager, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b2yb;
      TextView b2yb = ViewBindings.findChildViewById(rootView, id);
      if (b2yb == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root doubles as rootLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, after the pager check has passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sponsorImage;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsorLayout;
      LinearLayout sponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by ToolbarMainBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets a real view. Any failure inside
      // it comes from that method, not from the missingId path here.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new FragmentLeaderboardPagerBinding((RelativeLayout) rootView, b2yb, emptyElement,
          indicator, pager, rootLayout, sponsorImage, sponsorLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
