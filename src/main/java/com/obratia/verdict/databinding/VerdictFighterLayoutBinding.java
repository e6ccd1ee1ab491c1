/*
 * Binds the fighter layout, a ConstraintLayout root with four MaterialCardViews, a fighter
 * ImageView, a RelativeLayout container and an info icon. inflate builds the tree from
 * R.layout.verdict_fighter_layout, optionally attaches it to a parent, and delegates to bind. bind
 * resolves seven child IDs one after another. It either returns a fully populated binding or
 * throws NullPointerException naming the first missing ID. Compared with the fighter card info
 * binding, it adds checks for backgroundCardView, fighter and roundCardView.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictFighterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView background2CardView;

  @NonNull
  public final MaterialCardView background3CardView;

  @NonNull
  public final MaterialCardView backgroundCardView;

  @NonNull
  public final ImageView fighter;

  @NonNull
  public final RelativeLayout fighterContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView roundCardView;

  private VerdictFighterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView background2CardView, @NonNull MaterialCardView background3CardView,
      @NonNull MaterialCardView backgroundCardView, @NonNull ImageView fighter,
      @NonNull RelativeLayout fighterContainer, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView roundCardView) {
    this.rootView = rootView;
    this.background2CardView = background2CardView;
    this.background3CardView = background3CardView;
    this.backgroundCardView = backgroundCardView;
    this.fighter = fighter;
    this.fighterContainer = fighterContainer;
    this.infoIcon = infoIcon;
    this.rootLayout = rootLayout;
    this.roundCardView = roundCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictFighterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent-derived layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictFighterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_fighter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictFighterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is background2CardView, background3CardView, backgroundCardView, fighter,
    // fighterContainer, infoIcon, then roundCardView after the root cast. For example, if both
    // fighter and roundCardView are missing, the message names fighter, since the break happens
    // there first.
    missingId: {
      id = R.id.background2CardView;
      MaterialCardView background2CardView = ViewBindings.findChildViewById(rootView, id);
      if (background2CardView == null) {
        break missingId;
      }

      id = R.id.background3CardView;
      MaterialCardView background3CardView = ViewBindings.findChildViewById(rootView, id);
      if (background3CardView == null) {
        break missingId;
      }

      id = R.id.backgroundCardView;
      MaterialCardView backgroundCardView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCardView == null) {
        break missingId;
      }

      id = R.id.fighter;
      ImageView fighter = ViewBindings.findChildViewById(rootView, id);
      if (fighter == null) {
        break missingId;
      }

      id = R.id.fighterContainer;
      RelativeLayout fighterContainer = ViewBindings.findChildViewById(rootView, id);
      if (fighterContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before roundCardView is checked, even if roundCardView is missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.roundCardView;
      MaterialCardView roundCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, so rootLayout
      // comes before roundCardView.
      return new VerdictFighterLayoutBinding((ConstraintLayout) rootView, background2CardView,
          background3CardView, backgroundCardView, fighter, fighterContainer, infoIcon, rootLayout,
          roundCardView);
    }
    // Only reached through a break; id still holds the ID whose lookup returned null, turned into
    // a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
