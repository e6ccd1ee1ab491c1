/*
 * Binds the views of the fight picks layout to typed fields, so a fragment can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and throws with the resource name of the first one that is
 * absent. Otherwise it fills every field once, and the fields are final, so they are never
 * reassigned.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentTournamentFightpicksBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot; bind casts the same root view for both
   * this field and rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBannerLayout;

  @NonNull
  public final TextView fightStatus;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RelativeLayout pickToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child lookup: bind fills it by casting the root view, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scollView;

  @NonNull
  public final TableLayout tableLayoutPicks;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentTournamentFightpicksBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBannerLayout, @NonNull TextView fightStatus,
      @NonNull ImageView helpIcon, @NonNull ImageView icClose, @NonNull RelativeLayout pickToolbar,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView scollView, @NonNull TableLayout tableLayoutPicks,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adBannerLayout = adBannerLayout;
    this.fightStatus = fightStatus;
    this.helpIcon = helpIcon;
    this.icClose = icClose;
    this.pickToolbar = pickToolbar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scollView = scollView;
    this.tableLayoutPicks = tableLayoutPicks;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentTournamentFightpicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentFightpicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // attaching stays under this method's control and happens just below only when asked.
    View root = inflater.inflate(R.layout.fragment_tournament_fightpicks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentFightpicksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the search, so the error names only the
      // earliest missing id even if later ones are absent too.
      id = R.id.adBanner_layout;
      LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.fightStatus;
      TextView fightStatus = ViewBindings.findChildViewById(rootView, id);
      if (fightStatus == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.pick_toolbar;
      RelativeLayout pickToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException rather than with the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scollView;
      NestedScrollView scollView = ViewBindings.findChildViewById(rootView, id);
      if (scollView == null) {
        break missingId;
      }

      id = R.id.tableLayoutPicks;
      TableLayout tableLayoutPicks = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutPicks == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentTournamentFightpicksBinding((RelativeLayout) rootView, adBannerLayout,
          fightStatus, helpIcon, icClose, pickToolbar, progressBar, rootLayout, scollView,
          tableLayoutPicks, toolbarTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing fightStatus is reported by the entry fightStatus rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
