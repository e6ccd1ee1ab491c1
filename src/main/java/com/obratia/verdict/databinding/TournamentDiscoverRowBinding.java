/*
 * Wraps the tournament_discover_row layout, a MaterialCardView root with nine required child views
 * plus a rootLayout field that is the root itself. The inflate overloads build the tree and pass
 * it to bind. bind searches for each child in a fixed order and builds the binding only when all
 * are found. If one is absent, the search stops and a NullPointerException names the first missing
 * view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentDiscoverRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout highlightLayout;

  @NonNull
  public final TextView placement;

  @NonNull
  public final ImageView placementIcon;

  /**
   * Filled in bind by casting the root view, not by an id lookup, so it is the same object as
   * getRoot's result.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  /**
   * A second MaterialCardView found by the status_background id inside the row, distinct from the
   * root card.
   */
  @NonNull
  public final MaterialCardView statusBackground;

  /**
   * A ConstraintLayout located by the tournament_discover_row id among the root's descendants. It
   * is not the root, which is a MaterialCardView.
   */
  @NonNull
  public final ConstraintLayout tournamentDiscoverRow;

  @NonNull
  public final TextView tournamentEventName;

  @NonNull
  public final ImageView tournamentIv;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final TextView tournamentStatus;

  private TournamentDiscoverRowBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout highlightLayout, @NonNull TextView placement,
      @NonNull ImageView placementIcon, @NonNull MaterialCardView rootLayout,
      @NonNull MaterialCardView statusBackground,
      @NonNull ConstraintLayout tournamentDiscoverRow, @NonNull TextView tournamentEventName,
      @NonNull ImageView tournamentIv, @NonNull TextView tournamentName,
      @NonNull TextView tournamentStatus) {
    this.rootView = rootView;
    this.highlightLayout = highlightLayout;
    this.placement = placement;
    this.placementIcon = placementIcon;
    this.rootLayout = rootLayout;
    this.statusBackground = statusBackground;
    this.tournamentDiscoverRow = tournamentDiscoverRow;
    this.tournamentEventName = tournamentEventName;
    this.tournamentIv = tournamentIv;
    this.tournamentName = tournamentName;
    this.tournamentStatus = tournamentStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentDiscoverRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentDiscoverRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. Attachment is the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_discover_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentDiscoverRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each assigns id first. For example, if the first three
    // views are found but status_background is missing, the break leaves id equal to
    // R.id.status_background, and the later six views are never searched.
    missingId: {
      id = R.id.highlight_layout;
      LinearLayout highlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.placement;
      TextView placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.placement_icon;
      ImageView placementIcon = ViewBindings.findChildViewById(rootView, id);
      if (placementIcon == null) {
        break missingId;
      }

      // This cast sits among the lookups but touches no id, so it can fail only with
      // ClassCastException when the root is not a MaterialCardView.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.status_background;
      MaterialCardView statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.tournament_discover_row;
      // The generic lookup is cast to the assigned type. A view of another type under this id
      // throws ClassCastException here instead of being reported as missing.
      ConstraintLayout tournamentDiscoverRow = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDiscoverRow == null) {
        break missingId;
      }

      id = R.id.tournament_event_name;
      TextView tournamentEventName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentEventName == null) {
        break missingId;
      }

      id = R.id.tournament_iv;
      ImageView tournamentIv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentIv == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournament_status;
      TextView tournamentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tournamentStatus == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object. The constructor stores every reference in
      // a final field.
      return new TournamentDiscoverRowBinding((MaterialCardView) rootView, highlightLayout,
          placement, placementIcon, rootLayout, statusBackground, tournamentDiscoverRow,
          tournamentEventName, tournamentIv, tournamentName, tournamentStatus);
    }
    // Runs only after a break, so id names the first view that was absent. The resource name makes
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
