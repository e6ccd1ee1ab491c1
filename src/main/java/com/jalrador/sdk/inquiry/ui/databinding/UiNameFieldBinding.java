/*
 * Wraps the views of the ui_name_field layout so callers reach them without repeated lookups. The
 * inflate methods build the view tree and then hand its root to bind. bind finds each required
 * child by id and throws on the first one that is absent. The resulting object holds the two text
 * inputs, the guideline, the label and the root.
 */
package com.jalrador.sdk.inquiry.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.ui.R;

public final class UiNameFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Guideline nameCenterGuide;

  @NonNull
  public final ConstraintLayout nameFields;

  @NonNull
  public final TextView nameLabel;

  private UiNameFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull Guideline nameCenterGuide,
      @NonNull ConstraintLayout nameFields, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.nameCenterGuide = nameCenterGuide;
    this.nameFields = nameFields;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, so the parent only supplies
    // layout params and the view is added by hand below; either way the binding wraps the layout's
    // own root.
    View root = inflater.inflate(R.layout.ui_name_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNameFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run first_name, last_name, name_center_guide, name_label; if last_name and
    // name_label are both absent, only last_name is reported, because the block breaks at the
    // first miss.
    missingId: {
      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_center_guide;
      Guideline nameCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (nameCenterGuide == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the nameFields container; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout nameFields = (ConstraintLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new UiNameFieldBinding((ConstraintLayout) rootView, firstName, lastName,
          nameCenterGuide, nameFields, nameLabel);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
