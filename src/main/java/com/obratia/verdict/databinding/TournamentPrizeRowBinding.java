/*
 * Binds the tournament_prize_row layout to its card root plus an icon and two text views. inflate
 * builds the tree, and bind resolves the children by id, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentPrizeRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView prizeAmount;

  /**
   * Same object as the root card, kept as a named field alongside getRoot.
   */
  @NonNull
  public final MaterialCardView prizeLayout;

  @NonNull
  public final TextView prizePositions;

  private TournamentPrizeRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView prizeAmount, @NonNull MaterialCardView prizeLayout,
      @NonNull TextView prizePositions) {
    this.rootView = rootView;
    this.icon = icon;
    this.prizeAmount = prizeAmount;
    this.prizeLayout = prizeLayout;
    this.prizePositions = prizePositions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentPrizeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentPrizeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row itself, which bind needs. A true
    // attachToParent then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.tournament_prize_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentPrizeRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prize_amount;
      TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      // Taken from the root by cast between the two remaining lookups. Its position does not
      // affect which id a failure reports, since id is not changed here.
      MaterialCardView prizeLayout = (MaterialCardView) rootView;

      id = R.id.prize_positions;
      TextView prizePositions = ViewBindings.findChildViewById(rootView, id);
      if (prizePositions == null) {
        break missingId;
      }

      return new TournamentPrizeRowBinding((MaterialCardView) rootView, icon, prizeAmount,
          prizeLayout, prizePositions);
    }
    // Only reached after a break, so id holds the id whose lookup returned null, for example
    // prize_positions when just that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
