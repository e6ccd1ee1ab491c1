/*
 * Binds the fragment_fight_old layout, whose CoordinatorLayout root holds twelve required
 * children: lists, a view flipper, a progress bar, a swipe-refresh container, a bottom sheet, an
 * icon and several text views. inflate() builds the tree and hands it to bind(). bind() resolves
 * the twelve ids one after another and stops at the first missing one, throwing with its resource
 * name. If all are found, every reference is held in a final field for the binding's lifetime.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentFightOldBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout fightDetailsLayout;

  @NonNull
  public final RecyclerView fightList;

  @NonNull
  public final ViewFlipper fightViewFlipper;

  @NonNull
  public final ImageView iconHelper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recyclerViewHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView userExpEarned;

  @NonNull
  public final TextView userExpSpent;

  @NonNull
  public final RecyclerView userPredictionList;

  private FragmentFightOldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout fightDetailsLayout,
      @NonNull RecyclerView fightList, @NonNull ViewFlipper fightViewFlipper,
      @NonNull ImageView iconHelper, @NonNull ProgressBar progressBar,
      @NonNull TextView recyclerViewHeader, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tooltipText, @NonNull TextView userExpEarned, @NonNull TextView userExpSpent,
      @NonNull RecyclerView userPredictionList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.fightDetailsLayout = fightDetailsLayout;
    this.fightList = fightList;
    this.fightViewFlipper = fightViewFlipper;
    this.iconHelper = iconHelper;
    this.progressBar = progressBar;
    this.recyclerViewHeader = recyclerViewHeader;
    this.swipeRefresh = swipeRefresh;
    this.tooltipText = tooltipText;
    this.userExpEarned = userExpEarned;
    this.userExpSpent = userExpSpent;
    this.userPredictionList = userPredictionList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFightOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFightOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CoordinatorLayout root for bind(). A non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_fight_old, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException. The one-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFightOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first break ends the search. If both fightList and
    // userPredictionList are absent, only fightList is reported because id still holds
    // R.id.fightList when the block exits.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The ids in this method mix snake_case (bottom_sheet, tooltip_text) with camelCase names.
      // Each R.id name must match the layout exactly, so renaming an id on only one side makes
      // bind() throw.
      id = R.id.fightDetailsLayout;
      LinearLayout fightDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.fightList;
      RecyclerView fightList = ViewBindings.findChildViewById(rootView, id);
      if (fightList == null) {
        break missingId;
      }

      id = R.id.fightViewFlipper;
      ViewFlipper fightViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (fightViewFlipper == null) {
        break missingId;
      }

      id = R.id.iconHelper;
      ImageView iconHelper = ViewBindings.findChildViewById(rootView, id);
      if (iconHelper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      TextView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The swipe-refresh container is found by id like any other child, so it need not be the
      // root or a direct child of it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.userExpEarned;
      TextView userExpEarned = ViewBindings.findChildViewById(rootView, id);
      if (userExpEarned == null) {
        break missingId;
      }

      id = R.id.userExpSpent;
      TextView userExpSpent = ViewBindings.findChildViewById(rootView, id);
      if (userExpSpent == null) {
        break missingId;
      }

      id = R.id.userPredictionList;
      RecyclerView userPredictionList = ViewBindings.findChildViewById(rootView, id);
      if (userPredictionList == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast last, so a root that is
      // not a CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new FragmentFightOldBinding((CoordinatorLayout) rootView, bottomSheet,
          fightDetailsLayout, fightList, fightViewFlipper, iconHelper, progressBar,
          recyclerViewHeader, swipeRefresh, tooltipText, userExpEarned, userExpSpent,
          userPredictionList);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
