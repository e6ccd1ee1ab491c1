/*
 * Holds direct references to the views of the tournament_featured_row layout so callers can reach
 * them without repeated lookups. Both inflate methods create the view tree from that layout and
 * pass its root to bind. bind finds every required child by ID and fails on the first one that is
 * missing. The root must be a MaterialCardView, and the row found under tournamentRow is wrapped
 * in its own TournamentCompressedRowBinding instead of being kept as a plain view. All references
 * are set once in the private constructor and never change afterwards.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.AspectRatioImageView;

public final class TournamentFeaturedRowBinding implements ViewBinding {
  /**
   * Root of the bound tree. The same object is also exposed as cardLayout, because bind casts the
   * root itself for that field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bottom;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final AspectRatioImageView featuredImage;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tournamentDescription;

  @NonNull
  public final TextView tournamentHeaderName;

  /**
   * Binding built from the view with ID tournamentRow, so that row's own children are reached
   * through this object and not through this class.
   */
  @NonNull
  public final TournamentCompressedRowBinding tournamentRow;

  @NonNull
  public final MaterialCardView tournamentRowLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private TournamentFeaturedRowBinding(@NonNull MaterialCardView rootView,
      @NonNull View backgroundView, @NonNull View bottom, @NonNull MaterialCardView cardLayout,
      @NonNull AspectRatioImageView featuredImage, @NonNull View gradientView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tournamentDescription,
      @NonNull TextView tournamentHeaderName, @NonNull TournamentCompressedRowBinding tournamentRow,
      @NonNull MaterialCardView tournamentRowLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottom = bottom;
    this.cardLayout = cardLayout;
    this.featuredImage = featuredImage;
    this.gradientView = gradientView;
    this.rootLayout = rootLayout;
    this.tournamentDescription = tournamentDescription;
    this.tournamentHeaderName = tournamentHeaderName;
    this.tournamentRow = tournamentRow;
    this.tournamentRowLayout = tournamentRowLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFeaturedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFeaturedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only supplies matching layout parameters. Attachment is done
    // by hand in the next step.
    View root = inflater.inflate(R.layout.tournament_featured_row, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that cannot be found. Throws
   * ClassCastException if the root is not a MaterialCardView or a child's type differs from its
   * field's.
   */
  @NonNull
  public static TournamentFeaturedRowBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root itself serves as cardLayout, so it needs no lookup or null check.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.featuredImage;
      AspectRatioImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tournamentDescription;
      TextView tournamentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDescription == null) {
        break missingId;
      }

      id = R.id.tournamentHeaderName;
      TextView tournamentHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentHeaderName == null) {
        break missingId;
      }

      id = R.id.tournamentRow;
      View tournamentRow = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRow == null) {
        break missingId;
      }
      // The found view becomes the root of a TournamentCompressedRowBinding, and that binding, not
      // the view, is what gets stored.
      TournamentCompressedRowBinding binding_tournamentRow = TournamentCompressedRowBinding.bind(tournamentRow);

      id = R.id.tournamentRowLayout;
      MaterialCardView tournamentRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRowLayout == null) {
        break missingId;
      }

      return new TournamentFeaturedRowBinding((MaterialCardView) rootView, backgroundView, bottom, cardLayout,
          featuredImage, gradientView, rootLayout, tournamentDescription, tournamentHeaderName,
          binding_tournamentRow, tournamentRowLayout);
    }
    // Example: if backgroundView is found but bottom is not, id still holds R.id.bottom.
    // getResourceName turns that into a name of the form package:id/bottom for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
