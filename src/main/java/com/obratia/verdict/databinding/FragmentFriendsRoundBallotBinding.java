/*
 * Inflates the friends' round ballot screen and exposes its toolbar binding and ballot list. bind
 * finds the RecyclerView, then the root of the included toolbar, wraps that root in
 * ToolbarMainBinding, and only then builds this binding, so a failure at any step leaves no
 * binding behind.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_friends_round_ballot: the main toolbar and the list of
 * round ballots.
 */
public final class FragmentFriendsRoundBallotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ballot list; it shows nothing until the caller gives it an adapter, and also a layout manager
   * if the layout sets none.
   */
  @NonNull
  public final RecyclerView friendsRoundBallotView;

  /**
   * Nested binding; the toolbar's views are reached through its fields, and its root is the
   * included view with id toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentFriendsRoundBallotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView friendsRoundBallotView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.friendsRoundBallotView = friendsRoundBallotView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsRoundBallotBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsRoundBallotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_friends_round_ballot, parent, false);
    // addView runs before bind, so the tree stays attached even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsRoundBallotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.friendsRoundBallotView;
      RecyclerView friendsRoundBallotView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRoundBallotView == null) {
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

      // The cast to LinearLayout comes last, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new FragmentFriendsRoundBallotBinding((LinearLayout) rootView, friendsRoundBallotView,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
