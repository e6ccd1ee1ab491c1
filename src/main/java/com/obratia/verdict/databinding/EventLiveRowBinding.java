/*
 * Wraps a card-shaped row built from the event_live_row layout and exposes its six looked-up
 * children plus the root card under two names. inflate builds the view tree and hands it to bind,
 * and callers may also call bind directly on a tree they inflated elsewhere. bind checks the
 * children one by one, returns a fully populated instance only when all are present, and otherwise
 * throws a NullPointerException that names the first absent ID.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.ReactionBar;

public final class EventLiveRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventAssociation;

  @NonNull
  public final ConstraintLayout eventRow;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView placementBadge;

  @NonNull
  public final ReactionBar reactionBar;

  /**
   * Refers to the same MaterialCardView object as rootView; it has no ID lookup of its own, so it
   * never causes the absent-view error.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtitle;

  private EventLiveRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventAssociation, @NonNull ConstraintLayout eventRow,
      @NonNull TextView eventTitle, @NonNull ImageView placementBadge,
      @NonNull ReactionBar reactionBar, @NonNull MaterialCardView rootLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.eventAssociation = eventAssociation;
    this.eventRow = eventRow;
    this.eventTitle = eventTitle;
    this.placementBadge = placementBadge;
    this.reactionBar = reactionBar;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the returned root detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding to parent happens below, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.event_live_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLiveRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the error code with id still set to
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.eventAssociation;
      TextView eventAssociation = ViewBindings.findChildViewById(rootView, id);
      if (eventAssociation == null) {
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

      id = R.id.placementBadge;
      ImageView placementBadge = ViewBindings.findChildViewById(rootView, id);
      if (placementBadge == null) {
        break missingId;
      }

      id = R.id.reactionBar;
      // The looked-up view is assigned to a ReactionBar variable, so a view with this ID but
      // another type throws ClassCastException instead of taking the absent-ID path.
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      // The root itself becomes this field, and a root that is not a MaterialCardView fails this
      // cast with ClassCastException.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new EventLiveRowBinding((MaterialCardView) rootView, eventAssociation, eventRow,
          eventTitle, placementBadge, reactionBar, rootLayout, subtitle);
    }
    // Example: a layout lacking subtitle passes the first five checks, breaks with id equal to
    // R.id.subtitle, and throws with a name of the form package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
