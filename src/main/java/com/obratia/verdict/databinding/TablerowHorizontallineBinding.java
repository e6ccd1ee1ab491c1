/*
 * Wraps the tablerow_horizontalline layout, whose only bound view is its TableRow root. With no
 * child fields to fill, bind just checks for null and casts, so it can never fail with a
 * missing-child error.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

public final class TablerowHorizontallineBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private TablerowHorizontallineBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowHorizontallineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowHorizontallineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablerow_horizontalline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowHorizontallineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with "rootView" as the
    // exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TableRow throws ClassCastException at this cast.
    return new TablerowHorizontallineBinding((TableRow) rootView);
  }
}
