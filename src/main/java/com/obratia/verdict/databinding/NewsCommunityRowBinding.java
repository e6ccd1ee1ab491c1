/*
 * Gives typed access to the views of one community news row: a card, title and subtitle, two
 * images, a media PlayerView, a ReactionBar, and comment and share icons. inflate builds the row
 * and passes its root to bind. bind finds every child by id in alphabetical order and takes
 * rootLayout from the root itself. If any child is missing, bind throws with that child's id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.ui.ReactionBar;

/**
 * Typed references to the views of one news_community_row. rootLayout is the ConstraintLayout root,
 * the parent whose params cardView, fullWidthImageView and playerView carry.
 */
public final class NewsCommunityRowBinding implements ViewBinding {
  /**
   * The row root, returned by getRoot. It is the same object as rootLayout, so the two fields
   * always hold one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView fullWidthImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ReactionBar reactionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all ten lookups pass. rootView and rootLayout arrive as the same
   * cast root.
   */
  private NewsCommunityRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView commentCount, @NonNull ImageView commentIcon,
      @NonNull ImageView fullWidthImageView, @NonNull ImageView imageView,
      @NonNull PlayerView playerView, @NonNull ReactionBar reactionBar,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView shareIcon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.fullWidthImageView = fullWidthImageView;
    this.imageView = imageView;
    this.playerView = playerView;
    this.reactionBar = reactionBar;
    this.rootLayout = rootLayout;
    this.shareIcon = shareIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint
    // features without a cast.
    return rootView;
  }

  @NonNull
  public static NewsCommunityRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row's layout_ attributes are dropped. Inflating with the list's
    // parent through the three-argument overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommunityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_community_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommunityRowBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null when nothing below rootView has the id. A view of another
      // type throws ClassCastException here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.fullWidthImageView;
      ImageView fullWidthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerView is the media3 UI view, so a layout swapping it for another class fails at this
      // assignment rather than reporting a missing id.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.reactionBar;
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than looked up and can never be
      // the reported missing id. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareIcon;
      // The lookups resume after the root cast. If an earlier lookup broke out, the cast was never
      // reached.
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Repeats the root cast for rootView, so the first argument is the same object as
      // rootLayout.
      return new NewsCommunityRowBinding((ConstraintLayout) rootView, cardView, commentCount,
          commentIcon, fullWidthImageView, imageView, playerView, reactionBar, rootLayout,
          shareIcon, subtitle, title);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with shareIcon absent, the cast to rootLayout has already run, id holds
    // R.id.shareIcon, and subtitle and title are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
