/*
 * Gives typed access to the views of one staff news row: an image, a title and a subtitle, plus
 * the root as rootLayout. inflate creates the row and hands the root to bind. bind finds the three
 * children by id and takes rootLayout from the root itself, returning a full instance or throwing
 * with the first missing id.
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

import com.obratia.verdict.R;

/**
 * Typed references to the views of one news_staff_row. rootLayout is the ConstraintLayout root
 * itself.
 */
public final class NewsStaffRowBinding implements ViewBinding {
  /**
   * The row root, returned by getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, with rootView and rootLayout both set to the one cast root.
   */
  private NewsStaffRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStaffRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's layout_ attributes are not applied. The three-argument overload
    // with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStaffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.news_staff_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStaffRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      // Null means nothing below rootView has this id. A view of another type throws
      // ClassCastException here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than looked up and can never be
      // the reported missing id. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // The second cast of the same root supplies rootView, so it and rootLayout are identical.
      return new NewsStaffRowBinding((ConstraintLayout) rootView, imageView, rootLayout, subtitle,
          title);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with subtitle missing, the root cast has already run, id holds R.id.subtitle,
    // and title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
