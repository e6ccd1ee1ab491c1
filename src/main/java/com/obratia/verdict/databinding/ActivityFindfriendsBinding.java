/*
 * A view binding for activity_findfriends. inflate loads the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order, wraps the included toolbar in its own
 * binding and builds the instance. The first missing child ends the lookups with a
 * NullPointerException. The fields are final and set once, and the constructor is private, so bind
 * is the only way an instance is made.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of activity_findfriends: the find-friends toolbar, the list of
 * users and its empty text, under a LinearLayout root.
 */
public final class ActivityFindfriendsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final RecyclerView findFriendsList;

  /**
   * A nested binding rather than a View. The toolbar's own child views are reached through it.
   */
  @NonNull
  public final ToolbarFindFriendsBinding toolbar;

  /**
   * Private, so every argument comes from bind after its null checks.
   */
  private ActivityFindfriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyElement,
      @NonNull RecyclerView findFriendsList, @NonNull ToolbarFindFriendsBinding toolbar) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.findFriendsList = findFriendsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_findfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindfriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block: any break skips the constructor call and falls through to the throw below,
    // while a full pass returns from inside.
    missingId: {
      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      // Lookups run in the order of the fields. If both emptyElement and findFriendsList are
      // absent, the exception names emptyElement.
      id = R.id.findFriendsList;
      RecyclerView findFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, found as a plain View and wrapped in
      // ToolbarFindFriendsBinding. A view missing inside it throws from that class's bind, not from
      // this method.
      ToolbarFindFriendsBinding binding_toolbar = ToolbarFindFriendsBinding.bind(toolbar);

      // A rootView that is not a LinearLayout fails this cast with ClassCastException, after every
      // child was found.
      return new ActivityFindfriendsBinding((LinearLayout) rootView, emptyElement, findFriendsList,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, although nothing was dereferenced, so code handling a bad layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
