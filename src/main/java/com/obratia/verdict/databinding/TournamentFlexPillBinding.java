/*
 * Gives typed access to five children of the tournament_flex_pill layout: two MaterialCardViews
 * named background and liveEntry, an icon image with its LinearLayout, and a title text. inflate
 * builds the tree and calls bind, which looks up each child in order and throws for the first
 * missing one. The ConstraintLayout root has no field of its own and is reached only through
 * getRoot.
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

public final class TournamentFlexPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final MaterialCardView liveEntry;

  @NonNull
  public final TextView title;

  private TournamentFlexPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView background, @NonNull ImageView icon,
      @NonNull LinearLayout iconLayout, @NonNull MaterialCardView liveEntry,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.liveEntry = liveEntry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFlexPillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFlexPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root comes back. The parent, if any, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.tournament_flex_pill, parent, false);
    // Requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentFlexPillBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so the message after a break names the missing child.
    int id;
    missingId: {
      id = R.id.background;
      MaterialCardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.liveEntry;
      MaterialCardView liveEntry = ViewBindings.findChildViewById(rootView, id);
      if (liveEntry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A missing child is therefore reported
      // before a root of the wrong type causes ClassCastException.
      return new TournamentFlexPillBinding((ConstraintLayout) rootView, background, icon,
          iconLayout, liveEntry, title);
    }
    // Example: if icon_layout is absent, the break happens with id set to R.id.icon_layout, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
