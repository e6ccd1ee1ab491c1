/*
 * Binds the fighter card info layout, whose ConstraintLayout root contains two MaterialCardViews,
 * a RelativeLayout container and an info ImageView. bind looks these up by ID in the order
 * background2CardView, background3CardView, fighterContainer, infoIcon. It then casts the root for
 * rootLayout and passes everything to the private constructor. inflate only creates the tree from
 * R.layout.verdict_fighter_card_info before calling bind. Each binding holds just the views of the
 * tree it was built from; nothing is shared between instances.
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
public final class VerdictFighterCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView background2CardView;

  @NonNull
  public final MaterialCardView background3CardView;

  @NonNull
  public final RelativeLayout fighterContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  private VerdictFighterCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView background2CardView, @NonNull MaterialCardView background3CardView,
      @NonNull RelativeLayout fighterContainer, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.background2CardView = background2CardView;
    this.background3CardView = background3CardView;
    this.fighterContainer = fighterContainer;
    this.infoIcon = infoIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictFighterCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictFighterCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters from parent, so
    // size attributes on the layout root take effect once it is added.
    View root = inflater.inflate(R.layout.verdict_fighter_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictFighterCardInfoBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.fighterContainer;
      // findChildViewById is generic, so the result is cast to RelativeLayout on assignment; a
      // view with this ID of another type throws ClassCastException here.
      RelativeLayout fighterContainer = ViewBindings.findChildViewById(rootView, id);
      if (fighterContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so both fields refer to the same ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new VerdictFighterCardInfoBinding((ConstraintLayout) rootView, background2CardView,
          background3CardView, fighterContainer, infoIcon, rootLayout);
    }
    // Reached only through a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
