/*
 * Holds typed references to the identification-number layout: a text box, its label and a
 * visibility button, with the root ConstraintLayout also exposed as identificationNumberFields.
 * inflate produces the layout unattached, adds it to parent if asked, and then calls bind. bind
 * finds the three children by id and throws NullPointerException naming the first one that is
 * absent.
 */
package com.jalrador.sdk.inquiry.database.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.database.R;

public final class DatabaseIdNumberFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText identificationNumberField;

  /**
   * Always the root view itself, cast in bind, so it has no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout identificationNumberFields;

  @NonNull
  public final TextView identificationNumberLabel;

  @NonNull
  public final Button visibilityButton;

  private DatabaseIdNumberFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText identificationNumberField,
      @NonNull ConstraintLayout identificationNumberFields,
      @NonNull TextView identificationNumberLabel, @NonNull Button visibilityButton) {
    this.rootView = rootView;
    this.identificationNumberField = identificationNumberField;
    this.identificationNumberFields = identificationNumberFields;
    this.identificationNumberLabel = identificationNumberLabel;
    this.visibilityButton = visibilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseIdNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseIdNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // still returning the root itself. addView below then attaches it, and throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.database_id_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseIdNumberFieldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. For
    // example, if only visibility_button is missing, the field and label resolve and the error
    // reads that resource name.
    missingId: {
      id = R.id.identification_number_field;
      EditText identificationNumberField = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberField == null) {
        break missingId;
      }

      ConstraintLayout identificationNumberFields = (ConstraintLayout) rootView;

      id = R.id.identification_number_label;
      TextView identificationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberLabel == null) {
        break missingId;
      }

      id = R.id.visibility_button;
      Button visibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (visibilityButton == null) {
        break missingId;
      }

      return new DatabaseIdNumberFieldBinding((ConstraintLayout) rootView, identificationNumberField,
          identificationNumberFields, identificationNumberLabel, visibilityButton);
    }
    // Reached only through a break. It converts the numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
