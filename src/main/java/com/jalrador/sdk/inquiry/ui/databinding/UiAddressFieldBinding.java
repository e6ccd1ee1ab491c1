/*
 * Binds the ui_address_field layout, whose ConstraintLayout root holds a label, two street lines,
 * city and postal code text fields, and a subdivision Spinner. bind() checks six child ids in a
 * fixed order and stops at the first one absent, throwing an exception that carries its resource
 * name. If all six are found, it stores every reference in final fields. addressFields is the root
 * view itself, so it and getRoot() return the same object.
 */
package com.jalrador.sdk.inquiry.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.ui.R;

public final class UiAddressFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressCity;

  @NonNull
  public final ConstraintLayout addressFields;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EditText addressPostalCode;

  @NonNull
  public final EditText addressStreet1;

  @NonNull
  public final EditText addressStreet2;

  @NonNull
  public final Spinner addressSubdivision;

  private UiAddressFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addressCity,
      @NonNull ConstraintLayout addressFields, @NonNull TextView addressLabel,
      @NonNull EditText addressPostalCode, @NonNull EditText addressStreet1,
      @NonNull EditText addressStreet2, @NonNull Spinner addressSubdivision) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressFields = addressFields;
    this.addressLabel = addressLabel;
    this.addressPostalCode = addressPostalCode;
    this.addressStreet1 = addressStreet1;
    this.addressStreet2 = addressStreet2;
    this.addressSubdivision = addressSubdivision;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddressFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind() needs. parent,
    // when given, only provides layout params at this step.
    View root = inflater.inflate(R.layout.ui_address_field, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddressFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first break ends the search. If both address_label
    // and address_subdivision are missing, only address_label is reported.
    missingId: {
      id = R.id.address_city;
      EditText addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      // addressFields needs no lookup because it is the root cast to ConstraintLayout. id is left
      // unchanged and this step cannot break to the error path. A root of any other type throws
      // ClassCastException here.
      ConstraintLayout addressFields = (ConstraintLayout) rootView;

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_postal_code;
      EditText addressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (addressPostalCode == null) {
        break missingId;
      }

      id = R.id.address_street_1;
      EditText addressStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet1 == null) {
        break missingId;
      }

      id = R.id.address_street_2;
      EditText addressStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet2 == null) {
        break missingId;
      }

      id = R.id.address_subdivision;
      Spinner addressSubdivision = ViewBindings.findChildViewById(rootView, id);
      if (addressSubdivision == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view. The root passed here is the same
      // object already stored as addressFields.
      return new UiAddressFieldBinding((ConstraintLayout) rootView, addressCity, addressFields,
          addressLabel, addressPostalCode, addressStreet1, addressStreet2, addressSubdivision);
    }
    // id holds the last lookup attempted, which is the one that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
