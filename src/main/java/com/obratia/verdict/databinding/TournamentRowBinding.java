/*
 * Binds the tournament_row layout: a card whose children include three sub-layouts, each wrapped
 * in its own binding class, and a LinearLayout. bind finds each sub-layout root by id and
 * immediately binds it with that layout's bind method, so the whole nested tree is checked in one
 * pass. The outer binding exposes the nested bindings as fields.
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

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds a binding rather than a view; the children of the nested row are reached through that
   * row's own binding class.
   */
  @NonNull
  public final TournamentEntriesRowBinding entryLayout;

  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TournamentDiscoverRowBinding tournamentDiscoverRow;

  @NonNull
  public final TournamentFlexRowBinding tournamentFlexRow;

  @NonNull
  public final LinearLayout tournamentLayout;

  private TournamentRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TournamentEntriesRowBinding entryLayout, @NonNull MaterialCardView rootLayout,
      @NonNull TournamentDiscoverRowBinding tournamentDiscoverRow,
      @NonNull TournamentFlexRowBinding tournamentFlexRow, @NonNull LinearLayout tournamentLayout) {
    this.rootView = rootView;
    this.entryLayout = entryLayout;
    this.rootLayout = rootLayout;
    this.tournamentDiscoverRow = tournamentDiscoverRow;
    this.tournamentFlexRow = tournamentFlexRow;
    this.tournamentLayout = tournamentLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tournament_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.entry_layout;
      View entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if one of its children is missing. A
      // fault inside entry_layout therefore surfaces here, before tournament_discover_row and the
      // later ids are even checked.
      TournamentEntriesRowBinding binding_entryLayout = TournamentEntriesRowBinding.bind(entryLayout);

      // The root card is reused as rootLayout by cast, since the lookup covers only views below
      // the root.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.tournament_discover_row;
      View tournamentDiscoverRow = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDiscoverRow == null) {
        break missingId;
      }
      TournamentDiscoverRowBinding binding_tournamentDiscoverRow = TournamentDiscoverRowBinding.bind(tournamentDiscoverRow);

      id = R.id.tournament_flex_row;
      View tournamentFlexRow = ViewBindings.findChildViewById(rootView, id);
      if (tournamentFlexRow == null) {
        break missingId;
      }
      // By this point all three nested bindings have succeeded; only tournament_layout remains to
      // be found.
      TournamentFlexRowBinding binding_tournamentFlexRow = TournamentFlexRowBinding.bind(tournamentFlexRow);

      id = R.id.tournament_layout;
      LinearLayout tournamentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLayout == null) {
        break missingId;
      }

      return new TournamentRowBinding((MaterialCardView) rootView, binding_entryLayout, rootLayout,
          binding_tournamentDiscoverRow, binding_tournamentFlexRow, tournamentLayout);
    }
    // Reports only outer ids; failures inside the nested rows come from their own bind methods,
    // with their own resource names in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
