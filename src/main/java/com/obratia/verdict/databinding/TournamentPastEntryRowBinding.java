/*
 * Binds the tournament_past_entry_row layout to typed references for a card root and eight child
 * views. inflate creates the view tree and passes it to bind. bind looks each child up in a fixed
 * order and either returns a complete binding or throws a NullPointerException carrying the
 * resource name of the first missing id. The root card is reachable twice, through getRoot and
 * through rootLayout.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentPastEntryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventAssociation;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ConstraintLayout eventRow;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout highlightLayout;

  @NonNull
  public final View placementBackground;

  @NonNull
  public final ConstraintLayout placementLayout;

  @NonNull
  public final TextView prizeAmount;

  /**
   * rootLayout is the same object as the root view, not a separate child; bind fills it by casting
   * rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  /**
   * Private; bind is the only caller and passes the root cast to MaterialCardView in both the
   * first and the last position.
   */
  private TournamentPastEntryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventAssociation, @NonNull TextView eventDate,
      @NonNull ConstraintLayout eventRow, @NonNull TextView eventTitle,
      @NonNull LinearLayout highlightLayout, @NonNull View placementBackground,
      @NonNull ConstraintLayout placementLayout, @NonNull TextView prizeAmount,
      @NonNull MaterialCardView rootLayout) {
    this.rootView = rootView;
    this.eventAssociation = eventAssociation;
    this.eventDate = eventDate;
    this.eventRow = eventRow;
    this.eventTitle = eventTitle;
    this.highlightLayout = highlightLayout;
    this.placementBackground = placementBackground;
    this.placementLayout = placementLayout;
    this.prizeAmount = prizeAmount;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentPastEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentPastEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attach false the inflater returns the
    // row itself, which bind needs, and attachment is left to addView.
    View root = inflater.inflate(R.layout.tournament_past_entry_row, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentPastEntryRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in declaration order, and the block is left at the first failure; a
    // missing placementLayout is reported even if prizeAmount is missing too.
    missingId: {
      id = R.id.eventAssociation;
      TextView eventAssociation = ViewBindings.findChildViewById(rootView, id);
      if (eventAssociation == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventRow;
      ConstraintLayout eventRow = ViewBindings.findChildViewById(rootView, id);
      if (eventRow == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.highlight_layout;
      LinearLayout highlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.placementBackground;
      View placementBackground = ViewBindings.findChildViewById(rootView, id);
      if (placementBackground == null) {
        break missingId;
      }

      id = R.id.placementLayout;
      ConstraintLayout placementLayout = ViewBindings.findChildViewById(rootView, id);
      if (placementLayout == null) {
        break missingId;
      }

      id = R.id.prizeAmount;
      TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup helper only searches below
      // the root view itself. A root that is not a MaterialCardView throws ClassCastException
      // here.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      return new TournamentPastEntryRowBinding((MaterialCardView) rootView, eventAssociation,
          eventDate, eventRow, eventTitle, highlightLayout, placementBackground, placementLayout,
          prizeAmount, rootLayout);
    }
    // Turns the last id tried into its resource name for the message, for example
    // package:id/eventRow when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
