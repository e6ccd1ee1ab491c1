/*
 * Wraps the tournament_entries_row layout, a MaterialCardView root with eight required child views
 * plus rootLayout, which is the root itself. Both inflate paths create the tree and delegate to
 * bind. bind casts the root first, then resolves each child in a fixed order. It returns a binding
 * holding all references, or throws naming the first view it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentEntriesRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Assigned from the root view by a cast in bind, so it is the same card as getRoot's result
   * rather than a separate child.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final MaterialCardView subtextBackground;

  @NonNull
  public final TextView tournamentHeader;

  @NonNull
  public final ImageView tournamentImage;

  /**
   * An androidx CardView looked up by the tournament_image_cv id, distinct from the
   * MaterialCardView root.
   */
  @NonNull
  public final CardView tournamentImageCv;

  @NonNull
  public final TextView tournamentInfo;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final LinearLayout userPicks;

  private TournamentEntriesRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootLayout, @NonNull TextView subtext,
      @NonNull MaterialCardView subtextBackground, @NonNull TextView tournamentHeader,
      @NonNull ImageView tournamentImage, @NonNull CardView tournamentImageCv,
      @NonNull TextView tournamentInfo, @NonNull TextView tournamentName,
      @NonNull LinearLayout userPicks) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.subtext = subtext;
    this.subtextBackground = subtextBackground;
    this.tournamentHeader = tournamentHeader;
    this.tournamentImage = tournamentImage;
    this.tournamentImageCv = tournamentImageCv;
    this.tournamentInfo = tournamentInfo;
    this.tournamentName = tournamentName;
    this.userPicks = userPicks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentEntriesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentEntriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. A non-null parent only
    // provides layout params, and attaching happens in the next step, which requires parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_entries_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentEntriesRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup and does not use id. A root of another type throws
      // ClassCastException, and every break below happens after id has been assigned.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      // From here each lookup records its id before searching. For example, if subtext through
      // tournament_info are found but tournament_name is absent, the break leaves id as
      // R.id.tournament_name, and user_picks is never checked.
      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.subtext_background;
      MaterialCardView subtextBackground = ViewBindings.findChildViewById(rootView, id);
      if (subtextBackground == null) {
        break missingId;
      }

      id = R.id.tournament_header;
      TextView tournamentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tournamentHeader == null) {
        break missingId;
      }

      id = R.id.tournament_image;
      ImageView tournamentImage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentImage == null) {
        break missingId;
      }

      id = R.id.tournament_image_cv;
      // The returned view is cast to CardView on assignment. A view of an unrelated type under
      // this id throws ClassCastException rather than reaching the missing-view message.
      CardView tournamentImageCv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentImageCv == null) {
        break missingId;
      }

      id = R.id.tournament_info;
      TextView tournamentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentInfo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.user_picks;
      LinearLayout userPicks = ViewBindings.findChildViewById(rootView, id);
      if (userPicks == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so both fields always refer to one card.
      return new TournamentEntriesRowBinding((MaterialCardView) rootView, rootLayout, subtext,
          subtextBackground, tournamentHeader, tournamentImage, tournamentImageCv, tournamentInfo,
          tournamentName, userPicks);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
