/*
 * Binds the view-more row, a LinearLayout root holding a dropdown arrow ImageView and a view_more
 * TextView, and exposes the root again as rootLayout. inflate builds R.layout.view_more_row and
 * calls bind. bind finds dropdown_arrow, casts the root, and then finds view_more.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class ViewMoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView viewMore;

  private ViewMoreRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownArrow,
      @NonNull LinearLayout rootLayout, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.rootLayout = rootLayout;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent is used twice: for layout parameters during inflation and
    // as the container that addView puts the root into.
    View root = inflater.inflate(R.layout.view_more_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      // The cast comes before the view_more lookup, so a non-LinearLayout root throws
      // ClassCastException even when view_more is missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is reassigned before this lookup, so if only view_more is absent, the exception names
      // R.id.view_more rather than dropdown_arrow.
      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ViewMoreRowBinding((LinearLayout) rootView, dropdownArrow, rootLayout, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
