/*
 * Gives typed access to the news screen: the toolbar, a tab strip, a sort bar with newest and
 * top-rated buttons, a ViewPager2 of pages, and a new-post button. inflate creates the layout and
 * hands its root to bind. bind finds each child by id in alphabetical order and wraps the included
 * toolbar in its own binding. bind either returns a full instance or throws, naming the first
 * missing view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obratia.verdict.R;

/**
 * Typed references to the views of news_fragment: toolbar, tabs, the sort buttons, the ViewPager2
 * of news pages and the new-post button.
 */
public final class NewsFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNewPost;

  @NonNull
  public final MaterialButton buttonNewest;

  @NonNull
  public final MaterialButton buttonTopRated;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Only bind calls this, once all seven lookups succeed, so every public field is non-null.
   */
  private NewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNewPost,
      @NonNull MaterialButton buttonNewest, @NonNull MaterialButton buttonTopRated,
      @NonNull ViewPager2 pager, @NonNull LinearLayout sortLayout, @NonNull TabLayout tabIndicator,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.buttonNewPost = buttonNewPost;
    this.buttonNewest = buttonNewest;
    this.buttonTopRated = buttonTopRated;
    this.pager = pager;
    this.sortLayout = sortLayout;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent drops the root's layout_ attributes, and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonNewPost;
      // Null means no view below rootView has this id. A plain Button in place of a MaterialButton
      // would throw ClassCastException on this assignment.
      MaterialButton buttonNewPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewPost == null) {
        break missingId;
      }

      id = R.id.buttonNewest;
      MaterialButton buttonNewest = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewest == null) {
        break missingId;
      }

      id = R.id.buttonTopRated;
      MaterialButton buttonTopRated = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopRated == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // sortLayout is looked up on its own, so a missing sort bar is reported even if both sort
      // buttons were found.
      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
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
      // toolbar is an included layout, found as a plain View and wrapped in ToolbarMainBinding. A
      // view missing inside it throws from that class's bind, not from this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new NewsFragmentBinding((LinearLayout) rootView, buttonNewPost, buttonNewest,
          buttonTopRated, pager, sortLayout, tabIndicator, binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the pager missing, the three buttons pass, id is R.id.pager, and
    // sortLayout, tabIndicator and toolbar are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
