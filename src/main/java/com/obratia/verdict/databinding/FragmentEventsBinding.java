/*
 * Inflates the events screen and exposes its toolbar binding, the sponsor banner and its layout, a
 * progress bar, and the event list inside the swipe-to-refresh container. inflate creates the tree
 * and passes its root to bind. bind finds the six required views in a fixed order and builds the
 * binding in one step, or throws an exception naming the first missing id. Loading events,
 * handling refreshes and filling the banner are all left to callers, who work through these
 * references.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_events: toolbar, sponsor banner, progress bar and the
 * event list inside its SwipeRefreshLayout.
 */
public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner image and adBannerLayout are separate required fields, so a layout missing either
   * one fails bind.
   */
  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final LinearLayout adBannerLayout;

  /**
   * The event list; a RecyclerView shows nothing until the caller sets a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Swipe container; after a user pull, its refresh indicator keeps showing until the caller calls
   * setRefreshing(false).
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentEventsBinding(@NonNull LinearLayout rootView, @NonNull ImageView adBanner,
      @NonNull LinearLayout adBannerLayout, @NonNull RecyclerView eventList,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerLayout = adBannerLayout;
    this.eventList = eventList;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached, and the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    // addView runs before bind, so a failed bind leaves the inflated tree attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.adBanner;
      ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The resource name here is adBanner_layout, not the field name, so a missing container is
      // reported as adBanner_layout.
      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, found as a plain View and wrapped in ToolbarMainBinding. A
      // view missing inside it throws from that class's bind, not from this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // toolbar here is the binding built from the included layout, not the View found above; the
      // root must be a LinearLayout for the cast to pass.
      return new FragmentEventsBinding((LinearLayout) rootView, adBanner, adBannerLayout, eventList,
          progressBar, swipeRefresh, binding_toolbar);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
