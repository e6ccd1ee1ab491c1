/*
 * Wraps the tournament_compressed_row layout, a ConstraintLayout root with eight required child
 * views plus a rootLayout field that is the root itself. Both inflate overloads create the tree
 * and hand it to bind. bind resolves the children one by one in a fixed order and stops at the
 * first that is absent. On success it builds an immutable set of view references, and on failure
 * it throws with the missing view's resource name.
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

public final class TournamentCompressedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entryCompleted;

  @NonNull
  public final LinearLayout highlightLayout;

  @NonNull
  public final TextView maxEntry;

  @NonNull
  public final MaterialCardView maxEntryCardView;

  @NonNull
  public final TextView placement;

  @NonNull
  public final ImageView placementIcon;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tournamentHeader;

  @NonNull
  public final TextView tournamentName;

  private TournamentCompressedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entryCompleted, @NonNull LinearLayout highlightLayout,
      @NonNull TextView maxEntry, @NonNull MaterialCardView maxEntryCardView,
      @NonNull TextView placement, @NonNull ImageView placementIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tournamentHeader,
      @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.entryCompleted = entryCompleted;
    this.highlightLayout = highlightLayout;
    this.maxEntry = maxEntry;
    this.maxEntryCardView = maxEntryCardView;
    this.placement = placement;
    this.placementIcon = placementIcon;
    this.rootLayout = rootLayout;
    this.tournamentHeader = tournamentHeader;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentCompressedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCompressedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply without
    // adding the view. The next step adds it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tournament_compressed_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCompressedRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that
    // failed. For example, if entryCompleted and highlight_layout are found but maxEntry is not,
    // the break happens with id set to R.id.maxEntry. Later views are never searched, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.entryCompleted;
      // findChildViewById returns a generic type. If the view under this id is not an ImageView,
      // the assignment throws ClassCastException rather than taking the missing-view path.
      ImageView entryCompleted = ViewBindings.findChildViewById(rootView, id);
      if (entryCompleted == null) {
        break missingId;
      }

      id = R.id.highlight_layout;
      LinearLayout highlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.maxEntry;
      TextView maxEntry = ViewBindings.findChildViewById(rootView, id);
      if (maxEntry == null) {
        break missingId;
      }

      id = R.id.maxEntryCardView;
      MaterialCardView maxEntryCardView = ViewBindings.findChildViewById(rootView, id);
      if (maxEntryCardView == null) {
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

      // rootLayout needs no lookup and cannot be reported as missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tournament_header;
      TextView tournamentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tournamentHeader == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object, so the private root and the public
      // rootLayout field always match.
      return new TournamentCompressedRowBinding((ConstraintLayout) rootView, entryCompleted,
          highlightLayout, maxEntry, maxEntryCardView, placement, placementIcon, rootLayout,
          tournamentHeader, tournamentName);
    }
    // Reached only through one of the breaks above, with id set to the failed lookup's identifier.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
