/*
 * Inflates or wraps the comment_row layout and exposes thirteen views found under its root, plus
 * the root itself, as typed final fields. Both inflate overloads end in bind, which looks up each
 * required id in turn and stops at the first one it cannot find, throwing a NullPointerException
 * that names that resource. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it without checking.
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

import com.obratia.verdict.R;
import com.obratia.verdict.ui.ReactionBar;
import com.obratia.verdict.ui.UserProfileImage;

public final class CommentRowBinding implements ViewBinding {
  /**
   * Holds the same object as commentConstraintLayout; it stays private, and callers reach it
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorInfoLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout childrenLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout commentConstraintLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expandCollapseImage;

  @NonNull
  public final View lineIndicator;

  @NonNull
  public final LinearLayout lineIndicatorContainer;

  @NonNull
  public final TextView menu;

  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final ReactionBar reactionBar;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView timeAgo;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the call in bind exactly.
   */
  private CommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorInfoLayout, @NonNull TextView authorName,
      @NonNull LinearLayout childrenLayout, @NonNull ConstraintLayout commentConstraintLayout,
      @NonNull TextView content, @NonNull ImageView expandCollapseImage, @NonNull View lineIndicator,
      @NonNull LinearLayout lineIndicatorContainer, @NonNull TextView menu,
      @NonNull UserProfileImage profileImage, @NonNull TextView rankName,
      @NonNull ReactionBar reactionBar, @NonNull TextView reply, @NonNull TextView timeAgo) {
    this.rootView = rootView;
    this.authorInfoLayout = authorInfoLayout;
    this.authorName = authorName;
    this.childrenLayout = childrenLayout;
    this.commentConstraintLayout = commentConstraintLayout;
    this.content = content;
    this.expandCollapseImage = expandCollapseImage;
    this.lineIndicator = lineIndicator;
    this.lineIndicatorContainer = lineIndicatorContainer;
    this.menu = menu;
    this.profileImage = profileImage;
    this.rankName = rankName;
    this.reactionBar = reactionBar;
    this.reply = reply;
    this.timeAgo = timeAgo;
  }

  /**
   * Returns the view that was passed to bind, already typed as ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML have no container to
   * be resolved against; use the three-argument overload when the row is going into a known
   * parent.
   */
  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params and returns
    // the layout's own root; with true it would return parent, and the cast in bind would then be
    // applied to the wrong view.
    View root = inflater.inflate(R.layout.comment_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each id is stored before its lookup, so after a break id names the view that was missing.
    // For example, if menu is absent, the message reports the name of R.id.menu, and the later
    // lookups of profileImage through timeAgo are never attempted.
    missingId: {
      id = R.id.authorInfoLayout;
      ConstraintLayout authorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.childrenLayout;
      LinearLayout childrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenLayout == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id; this cast throws ClassCastException if
      // the inflated root is any other type.
      ConstraintLayout commentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expandCollapseImage;
      ImageView expandCollapseImage = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImage == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      View lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.lineIndicatorContainer;
      LinearLayout lineIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rankName;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.reactionBar;
      ReactionBar reactionBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionBar == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.timeAgo;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // commentConstraintLayout hold one object.
      return new CommentRowBinding((ConstraintLayout) rootView, authorInfoLayout, authorName,
          childrenLayout, commentConstraintLayout, content, expandCollapseImage, lineIndicator,
          lineIndicatorContainer, menu, profileImage, rankName, reactionBar, reply, timeAgo);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
