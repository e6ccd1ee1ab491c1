/*
 * Binds the event_row layout, a MaterialCardView row holding event text, a picks area with badge,
 * count and subtitle, and a placement area with a badge over a background view. inflate produces
 * the view tree and bind turns it into an instance. bind runs eleven ID lookups in a fixed order
 * and constructs the binding only if all of them succeed; at the first failure it throws a
 * NullPointerException naming that ID. The public fields let callers set text and images without
 * repeated findViewById calls.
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

public final class EventRowBinding implements ViewBinding {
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
  public final ImageView picksBadge;

  @NonNull
  public final TextView picksCount;

  @NonNull
  public final TextView picksSubtitle;

  /**
   * Declared as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View placementBackground;

  @NonNull
  public final ImageView placementBadge;

  /**
   * A nested ConstraintLayout inside the card; placementBackground and placementBadge are looked
   * up separately from the root, not through this field.
   */
  @NonNull
  public final ConstraintLayout placementLayout;

  /**
   * Same object as rootView; bind fills it from the root rather than from an ID.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtitle;

  private EventRowBinding(@NonNull MaterialCardView rootView, @NonNull TextView eventAssociation,
      @NonNull TextView eventDate, @NonNull ConstraintLayout eventRow, @NonNull TextView eventTitle,
      @NonNull ImageView picksBadge, @NonNull TextView picksCount, @NonNull TextView picksSubtitle,
      @NonNull View placementBackground, @NonNull ImageView placementBadge,
      @NonNull ConstraintLayout placementLayout, @NonNull MaterialCardView rootLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.eventAssociation = eventAssociation;
    this.eventDate = eventDate;
    this.eventRow = eventRow;
    this.eventTitle = eventTitle;
    this.picksBadge = picksBadge;
    this.picksCount = picksCount;
    this.picksSubtitle = picksSubtitle;
    this.placementBackground = placementBackground;
    this.placementBadge = placementBadge;
    this.placementLayout = placementLayout;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching; the root is returned detached and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind runs on the new root itself; attaching is
    // done just after, and a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so when a lookup yields null and the block is left, id
    // holds exactly that lookup's ID.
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

      id = R.id.picksBadge;
      ImageView picksBadge = ViewBindings.findChildViewById(rootView, id);
      if (picksBadge == null) {
        break missingId;
      }

      id = R.id.picksCount;
      TextView picksCount = ViewBindings.findChildViewById(rootView, id);
      if (picksCount == null) {
        break missingId;
      }

      id = R.id.picksSubtitle;
      TextView picksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (picksSubtitle == null) {
        break missingId;
      }

      id = R.id.placementBackground;
      // No narrower cast applies to this lookup, so only a missing view, never a wrong type, fails
      // here.
      View placementBackground = ViewBindings.findChildViewById(rootView, id);
      if (placementBackground == null) {
        break missingId;
      }

      id = R.id.placementBadge;
      ImageView placementBadge = ViewBindings.findChildViewById(rootView, id);
      if (placementBadge == null) {
        break missingId;
      }

      id = R.id.placementLayout;
      // Each typed lookup such as this one throws ClassCastException if a view with the ID exists
      // but has another class; only a null result reaches the message below.
      ConstraintLayout placementLayout = ViewBindings.findChildViewById(rootView, id);
      if (placementLayout == null) {
        break missingId;
      }

      // Casting the root again here cannot fail if the constructor call below is reached, since
      // both casts apply to the same object.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new EventRowBinding((MaterialCardView) rootView, eventAssociation, eventDate, eventRow,
          eventTitle, picksBadge, picksCount, picksSubtitle, placementBackground, placementBadge,
          placementLayout, rootLayout, subtitle);
    }
    // Example: if picksCount and subtitle are both absent, the chain stops at picksCount, the
    // sixth lookup, and only package:id/picksCount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
