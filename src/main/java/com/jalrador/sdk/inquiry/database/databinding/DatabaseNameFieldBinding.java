/*
 * Holds typed references to the name layout: first and last name text boxes, a center guideline
 * and a label, with the root ConstraintLayout also exposed as nameFields. inflate creates the
 * layout detached, attaches it to parent only when asked, and hands the root to bind. bind
 * resolves each child by id and throws NullPointerException naming the first one missing.
 */
package com.jalrador.sdk.inquiry.database.databinding;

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

import com.jalrador.sdk.inquiry.database.R;

public final class DatabaseNameFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Guideline nameCenterGuide;

  /**
   * Set from the root by a cast in bind, so it is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout nameFields;

  @NonNull
  public final TextView nameLabel;

  private DatabaseNameFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstName,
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
  public static DatabaseNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself for bind. addView then attaches it when
    // attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.database_name_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseNameFieldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // Here the root cast comes after three lookups. For example, if first_name, last_name and
    // name_center_guide are present but name_label is not, the cast runs first, so a root that is
    // not a ConstraintLayout throws ClassCastException before the missing label is reported.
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

      ConstraintLayout nameFields = (ConstraintLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new DatabaseNameFieldBinding((ConstraintLayout) rootView, firstName, lastName,
          nameCenterGuide, nameFields, nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
