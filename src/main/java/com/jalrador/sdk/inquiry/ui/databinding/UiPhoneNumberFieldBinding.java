/*
 * Wraps the views of the ui_phone_number_field layout, namely the input, its label and the root
 * container. inflate builds the tree and passes its root to bind, which looks up both children by
 * id and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.ui.R;

public final class UiPhoneNumberFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final ConstraintLayout phoneNumberFields;

  @NonNull
  public final TextView phoneNumberLabel;

  private UiPhoneNumberFieldBinding(@NonNull ConstraintLayout rootView,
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
  public static UiPhoneNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPhoneNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only supplies layout params; attaching happens
    // separately below, and the binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ui_phone_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPhoneNumberFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // phone_number_field is checked before phone_number_label, so if both are absent the error
    // names phone_number_field.
    missingId: {
      id = R.id.phone_number_field;
      EditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      // The root is the container itself, so no id lookup is done; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout phoneNumberFields = (ConstraintLayout) rootView;

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      return new UiPhoneNumberFieldBinding((ConstraintLayout) rootView, phoneNumberField,
          phoneNumberFields, phoneNumberLabel);
    }
    // id is left at the value whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
