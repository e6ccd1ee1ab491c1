/*
 * Binds the comment_item layout: a LinearLayout root, exposed again as container, plus one child
 * view, indicatorLine, of plain View type. bind needs only that single lookup, and both inflate
 * overloads end in bind.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as View, so the lookup accepts any view type with that id.
   */
  @NonNull
  public final View indicatorLine;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View indicatorLine) {
    this.rootView = rootView;
    this.container = container;
    this.indicatorLine = indicatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      // rootView and container receive the same LinearLayout.
      return new CommentItemBinding((LinearLayout) rootView, container, indicatorLine);
    }
    // With only one lookup, the message always names indicatorLine, as
    // "com.obratia.verdict:id/indicatorLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
