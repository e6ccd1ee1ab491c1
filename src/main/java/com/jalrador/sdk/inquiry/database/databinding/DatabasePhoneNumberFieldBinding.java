/*
 * Holds typed references to the phone-number layout's text box and label, with the root
 * ConstraintLayout also exposed as phoneNumberFields. inflate builds the layout without attaching
 * it, adds it to parent when attachToParent is set, and passes the root to bind. bind finds both
 * children by id and throws NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.database.R;

public final class DatabasePhoneNumberFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneNumberField;

  /**
   * The root view under a second name. bind supplies it by a cast, not by an id.
   */
  @NonNull
  public final ConstraintLayout phoneNumberFields;

  @NonNull
  public final TextView phoneNumberLabel;

  private DatabasePhoneNumberFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phoneNumberField, @NonNull ConstraintLayout phoneNumberFields,
      @NonNull TextView phoneNumberLabel) {
    this.rootView = rootView;
    this.phoneNumberField = phoneNumberField;
    this.phoneNumberFields = phoneNumberFields;
    this.phoneNumberLabel = phoneNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabasePhoneNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabasePhoneNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.database_phone_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabasePhoneNumberFieldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id is updated before each search, so a break leaves it at the failed lookup. For example, if
    // phone_number_label is missing, the field resolves, the root cast passes, and the message
    // names phone_number_label.
    missingId: {
      id = R.id.phone_number_field;
      EditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      ConstraintLayout phoneNumberFields = (ConstraintLayout) rootView;

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      return new DatabasePhoneNumberFieldBinding((ConstraintLayout) rootView, phoneNumberField,
          phoneNumberFields, phoneNumberLabel);
    }
    // Only reached through a break. The id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
