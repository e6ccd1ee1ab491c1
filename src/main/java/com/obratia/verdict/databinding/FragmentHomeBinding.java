/*
 * Gives typed access to the home screen's views: the ad banner and its layout, the
 * swipe-to-refresh container, the scrolling home layout with its section container, and the
 * toolbar. inflate creates the layout and passes its root to bind. bind resolves all six children
 * by id and wraps the included toolbar in its own binding. If one child is absent, bind stops at
 * it and throws with its resource name.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_home. The home sections are added at run time to
 * containerLl, inside the scrolling homeLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Reached only from bind once all six views are found, so every final field is non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView adBanner,
      @NonNull LinearLayout adBannerLayout, @NonNull LinearLayout containerLl,
      @NonNull LinearLayout homeLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerLayout = adBannerLayout;
    this.containerLl = containerLl;
    this.homeLayout = homeLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout_ attributes unresolved, and the returned view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adBanner;
      // A null result means no descendant of rootView has this id. A view of another type throws
      // ClassCastException on this assignment.
      ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // Several ids are snake_case while their fields are camelCase: adBanner_layout fills
      // adBannerLayout, container_ll fills containerLl and swipe_refresh fills swipeRefresh, so
      // search by the id when matching the layout file.
      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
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

      // The root cast comes last, after every lookup. A root other than a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((LinearLayout) rootView, adBanner, adBannerLayout, containerLl,
          homeLayout, swipeRefresh, binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with container_ll absent, the two ad lookups pass and id ends at
    // R.id.container_ll, so the message names that id and the later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
