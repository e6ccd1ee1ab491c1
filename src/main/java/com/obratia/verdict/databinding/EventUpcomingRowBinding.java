/*
 * Binds the event_upcoming_row layout, a MaterialCardView row holding a ReactionBar, event texts,
 * an image looked up under partial_xp, and an inner picks card with an icon and text. Callers get
 * an instance from inflate, which inflates and then delegates, or from bind on an existing tree.
 * bind checks nine IDs in order and constructs the binding only when all are found, otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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

public final class EventUpcomingRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventAssociation;

  @NonNull
  public final ConstraintLayout eventRow;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView partialXp;

  @NonNull
  public final ImageView picksIcon;

  /**
   * A second MaterialCardView nested inside the row, distinct from rootView and rootLayout.
   */
  @NonNull
  public final MaterialCardView picksLayout;

  @NonNull
  public final TextView picksText;

  @NonNull
  public final ReactionBar reactionBar;

  /**
   * Holds the same card as rootView and is filled from the root, not by ID.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtitle;

  private EventUpcomingRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventAssociation, @NonNull ConstraintLayout eventRow,
      @NonNull TextView eventTitle, @NonNull ImageView partialXp, @NonNull ImageView picksIcon,
      @NonNull MaterialCardView picksLayout, @NonNull TextView picksText,
      @NonNull ReactionBar reactionBar, @NonNull MaterialCardView rootLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.eventAssociation = eventAssociation;
    this.eventRow = eventRow;
    this.eventTitle = eventTitle;
    this.partialXp = partialXp;
    this.picksIcon = picksIcon;
    this.picksLayout = picksLayout;
    this.picksText = picksText;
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
  public static EventUpcomingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventUpcomingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the flag is applied by hand below, and true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.event_upcoming_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventUpcomingRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in field order, and each assigns id first, so on a break id names the first
    // child that returned null.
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

      // The resource ID partial_xp fills the partialXp field; a layout change must keep this ID,
      // or bind throws.
      id = R.id.partial_xp;
      ImageView partialXp = ViewBindings.findChildViewById(rootView, id);
      if (partialXp == null) {
        break missingId;
      }

      id = R.id.picksIcon;
      ImageView picksIcon = ViewBindings.findChildViewById(rootView, id);
      if (picksIcon == null) {
        break missingId;
      }

      id = R.id.picksLayout;
      // The result is assigned to the MaterialCardView type, so a view with this ID of another
      // class throws ClassCastException rather than the absent-ID exception.
      MaterialCardView picksLayout = ViewBindings.findChildViewById(rootView, id);
      if (picksLayout == null) {
        break missingId;
      }

      id = R.id.picksText;
      TextView picksText = ViewBindings.findChildViewById(rootView, id);
      if (picksText == null) {
        break missingId;
      }

      id = R.id.reactionBar;
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      // The root is taken as rootLayout here; it is the only non-null reference not produced by a
      // lookup.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new EventUpcomingRowBinding((MaterialCardView) rootView, eventAssociation, eventRow,
          eventTitle, partialXp, picksIcon, picksLayout, picksText, reactionBar, rootLayout,
          subtitle);
    }
    // Example: if the layout lacks picksText, the seventh lookup fails and the message ends with a
    // name of the form package:id/picksText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
