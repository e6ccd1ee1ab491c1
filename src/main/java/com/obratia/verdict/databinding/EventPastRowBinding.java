/*
 * Binds the event_past_row layout, a MaterialCardView row whose children include a ReactionBar, a
 * placement badge and three text views. An instance comes only from bind, which either inflate
 * overload calls after inflating. bind fills every field only when each of its six ID lookups
 * finds a view; the first lookup that fails stops the chain and throws a NullPointerException
 * carrying that ID's resource name. rootLayout and getRoot both return the same card.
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

public final class EventPastRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as rootLayout.
   */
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
   * Not looked up by ID; bind sets it to the root view after casting it to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtitle;

  private EventPastRowBinding(@NonNull MaterialCardView rootView,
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
  public static EventPastRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.event_past_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPastRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and each sets id first, so the value of id after a break always
    // identifies the first child that was not found.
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
      // The result is assigned to the ReactionBar type, so a view under this ID of another class
      // throws ClassCastException, not the absent-view exception.
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      // Reuses the root object; this step cannot fail the ID checks, only the cast.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new EventPastRowBinding((MaterialCardView) rootView, eventAssociation, eventRow,
          eventTitle, placementBadge, reactionBar, rootLayout, subtitle);
    }
    // Example: without eventTitle in the layout, bind stops at the third lookup and the message
    // ends with a name of the form package:id/eventTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
