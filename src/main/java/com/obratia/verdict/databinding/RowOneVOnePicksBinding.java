/*
 * Binds the row_one_v_one_picks layout: a fight name text, two plain views, a make-picks text in a
 * card, and a pick image under a ConstraintLayout root. The inflate methods create the tree and
 * call bind. bind finds each child by ID, treats the root itself as rootLayout, and throws a
 * NullPointerException naming the first ID it cannot find. Several field names match those in
 * RowOneVOneEntryBinding, but the two bindings are built from different layouts.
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

/**
 * All fields are final and non-null once bind succeeds, so holders of the binding can read them
 * without checks.
 */
public final class RowOneVOnePicksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fightName;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View fighterNameHidden;

  @NonNull
  public final View fighterTermHidden;

  @NonNull
  public final TextView makePicks;

  @NonNull
  public final MaterialCardView makePicksCard;

  @NonNull
  public final ImageView oppPick;

  /**
   * The same object as the private rootView, exposed publicly under the root's field name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private RowOneVOnePicksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fightName,
      @NonNull View fighterNameHidden, @NonNull View fighterTermHidden,
      @NonNull TextView makePicks, @NonNull MaterialCardView makePicksCard,
      @NonNull ImageView oppPick, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.fightName = fightName;
    this.fighterNameHidden = fighterNameHidden;
    this.fighterTermHidden = fighterTermHidden;
    this.makePicks = makePicks;
    this.makePicksCard = makePicksCard;
    this.oppPick = oppPick;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOneVOnePicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOneVOnePicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the row itself. parent, if given, only
    // supplies layout parameters unless attachToParent adds the row to it, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.row_one_v_one_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing child leaves the block with id unchanged.
   * For example, if makePicksCard is absent, the three views before it plus makePicks are found
   * and the message names makePicksCard.
   */
  @NonNull
  public static RowOneVOnePicksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.fight_name;
      TextView fightName = ViewBindings.findChildViewById(rootView, id);
      if (fightName == null) {
        break missingId;
      }

      id = R.id.fighterNameHidden;
      View fighterNameHidden = ViewBindings.findChildViewById(rootView, id);
      if (fighterNameHidden == null) {
        break missingId;
      }

      id = R.id.fighterTermHidden;
      View fighterTermHidden = ViewBindings.findChildViewById(rootView, id);
      if (fighterTermHidden == null) {
        break missingId;
      }

      id = R.id.makePicks;
      TextView makePicks = ViewBindings.findChildViewById(rootView, id);
      if (makePicks == null) {
        break missingId;
      }

      id = R.id.makePicksCard;
      MaterialCardView makePicksCard = ViewBindings.findChildViewById(rootView, id);
      if (makePicksCard == null) {
        break missingId;
      }

      id = R.id.oppPick;
      ImageView oppPick = ViewBindings.findChildViewById(rootView, id);
      if (oppPick == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. This cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RowOneVOnePicksBinding((ConstraintLayout) rootView, fightName, fighterNameHidden,
          fighterTermHidden, makePicks, makePicksCard, oppPick, rootLayout);
    }
    // Reached only after a break. getResourceName gives the full name of the unfound ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
