/*
 * Gives typed access to the views of the friends' picks screen, so callers do not need repeated
 * findViewById calls. inflate builds the layout and passes its root to bind. bind looks up each
 * required child by id, wraps the included toolbar and returns a single instance. If any child is
 * missing, bind throws instead of returning a half-filled object.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

/**
 * Typed references to the views of fragment_friendspick: toolbar, progress bar, the friends'
 * ballots list and the empty layout with its find-friends button.
 */
public final class FragmentFriendspickBinding implements ViewBinding {
  /**
   * The layout root. It is private and exposed only through getRoot, and bind fills it by casting
   * the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final VDButton findFriendsButton;

  @NonNull
  public final RecyclerView friendsFightBallotsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of an instance is
   * ever null.
   */
  private FragmentFriendspickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull VDButton findFriendsButton,
      @NonNull RecyclerView friendsFightBallotsView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.findFriendsButton = findFriendsButton;
    this.friendsFightBallotsView = friendsFightBallotsView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against, and
   * the caller must add the returned view itself.
   */
  @NonNull
  public static FragmentFriendspickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendspickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friendspick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendspickBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which sends control to the throw after the block. A view of another type throws
      // ClassCastException on this assignment.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.findFriendsButton;
      VDButton findFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsButton == null) {
        break missingId;
      }

      id = R.id.friendsFightBallotsView;
      RecyclerView friendsFightBallotsView = ViewBindings.findChildViewById(rootView, id);
      if (friendsFightBallotsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root cast runs only after all five lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentFriendspickBinding((LinearLayout) rootView, emptyLayout, findFriendsButton,
          friendsFightBallotsView, progressBar, binding_toolbar);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with progressBar absent, id was last set to R.id.progressBar, so the message
    // ends in a name of the form package:id/progressBar. The lookups run in alphabetical order, so
    // toolbar was never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
