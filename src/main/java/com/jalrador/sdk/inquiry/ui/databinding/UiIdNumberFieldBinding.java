/*
 * Binds the ui_id_number_field layout: a ConstraintLayout root holding an identification number
 * text field, its label and a visibility button. inflate() creates the views and delegates to
 * bind(). bind() resolves the three children in order and throws at the first absent id.
 * identificationNumberFields is the root itself rather than a looked-up child, so it matches
 * getRoot().
 */
package com.jalrador.sdk.inquiry.ui.databinding;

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

import com.jalrador.sdk.inquiry.ui.R;

public final class UiIdNumberFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText identificationNumberField;

  @NonNull
  public final ConstraintLayout identificationNumberFields;

  @NonNull
  public final TextView identificationNumberLabel;

  @NonNull
  public final Button visibilityButton;

  private UiIdNumberFieldBinding(@NonNull ConstraintLayout rootView,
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
  public static UiIdNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiIdNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent, so bind() receives the view it
    // expects.
    View root = inflater.inflate(R.layout.ui_id_number_field, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiIdNumberFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one failure exit. For example, if identification_number_label is
    // missing, the break leaves id equal to R.id.identification_number_label and visibility_button
    // is never checked.
    missingId: {
      id = R.id.identification_number_field;
      EditText identificationNumberField = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberField == null) {
        break missingId;
      }

      // The root is cast and reused as identificationNumberFields with id unchanged. A root of
      // another type throws ClassCastException here instead of the missing-view error.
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

      // Reached only when all three child lookups returned a view.
      return new UiIdNumberFieldBinding((ConstraintLayout) rootView, identificationNumberField,
          identificationNumberFields, identificationNumberLabel, visibilityButton);
    }
    // id still names the failed lookup, and getResourceName turns it into the text shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
