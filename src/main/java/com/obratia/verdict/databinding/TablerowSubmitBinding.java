/*
 * Binds the tablerow_submit layout, a TableRow whose one required child is a VDButton. inflate
 * creates the row, adds it to a parent only on request, and passes it to bind, which either
 * returns a binding holding the row and button or throws, naming the missing id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class TablerowSubmitBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final VDButton submitButton;

  private TablerowSubmitBinding(@NonNull TableRow rootView, @NonNull VDButton submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, not parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tablerow_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submitButton;
      VDButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException.
      return new TablerowSubmitBinding((TableRow) rootView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
