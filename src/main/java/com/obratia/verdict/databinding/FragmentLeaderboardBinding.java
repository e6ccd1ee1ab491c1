/*
 * Collects the views of the fragment_leaderboard layout into one object whose root is a
 * CoordinatorLayout. inflate creates the layout and passes its root to bind. bind looks up nine
 * required children in a fixed order and throws a NullPointerException naming the first one
 * absent. Only when all nine are present does it build the binding through the private
 * constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final VDButton findFriendsButton;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Refers to the root itself, not a child: bind passes the same cast object for rootView and for
   * this field.
   */
  @NonNull
  public final CoordinatorLayout leaderboardLayout;

  @NonNull
  public final RecyclerView leaderboardView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView userRank;

  /**
   * The order of arguments must match the call in bind; several share a type, such as the two
   * TextView and two RelativeLayout parameters, so a swap would compile unnoticed.
   */
  private FragmentLeaderboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView adBanner, @NonNull LinearLayout adBannerLayout,
      @NonNull TextView emptyElement, @NonNull RelativeLayout emptyLayout,
      @NonNull VDButton findFriendsButton, @NonNull FloatingActionButton floatingButton,
      @NonNull CoordinatorLayout leaderboardLayout, @NonNull RecyclerView leaderboardView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView userRank) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerLayout = adBannerLayout;
    this.emptyElement = emptyElement;
    this.emptyLayout = emptyLayout;
    this.findFriendsButton = findFriendsButton;
    this.floatingButton = floatingButton;
    this.leaderboardLayout = leaderboardLayout;
    this.leaderboardView = leaderboardView;
    this.relativeLayout = relativeLayout;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attaching, when asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error path after the block can name the first missing
    // view.
    int id;
    missingId: {
      id = R.id.adBanner;
      // The lookup reuses the id just assigned. The result is cast to the declared type at
      // assignment, so a view of the wrong type throws ClassCastException rather than failing the
      // null check.
      ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.find_friends_button;
      VDButton findFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsButton == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // No id check here, because the root is used directly. A root that is not a
      // CoordinatorLayout fails with ClassCastException at this point, only after the six checks
      // above have passed.
      CoordinatorLayout leaderboardLayout = (CoordinatorLayout) rootView;

      id = R.id.leaderboardView;
      RecyclerView leaderboardView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      return new FragmentLeaderboardBinding((CoordinatorLayout) rootView, adBanner, adBannerLayout,
          emptyElement, emptyLayout, findFriendsButton, floatingButton, leaderboardLayout,
          leaderboardView, relativeLayout, userRank);
    }
    // Example: if only userRank is absent, every earlier check passes, id still holds
    // R.id.userRank, and the message ends with com.obratia.verdict:id/userRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
