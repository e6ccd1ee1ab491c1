/*
 * Holds typed references to the views of the fragment_placement_events layout: an ad banner
 * LinearLayout, a RecyclerView, a progress bar, a SwipeRefreshLayout and a nested toolbar binding
 * under a RelativeLayout root. The inflate overloads create the tree and hand it to bind. bind
 * resolves five children by id, exposes the root itself as rootLayout and throws on the first
 * child it cannot find. The instance keeps only these final references.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentPlacementEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a nested binding, not a view, so the toolbar's children are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentPlacementEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBannerLayout, @NonNull RecyclerView eventList,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.adBannerLayout = adBannerLayout;
    this.eventList = eventList;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacementEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacementEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_placement_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacementEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view for the
    // message below.
    missingId: {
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

      // The root is taken by cast because findChildViewById searches only below rootView. This
      // cast, and the one in the return, throw ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and handed to ToolbarMainBinding.bind, because
      // the field stores that binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new FragmentPlacementEventsBinding((RelativeLayout) rootView, adBannerLayout, eventList,
          progressBar, rootLayout, swipeRefresh, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
