/*
 * Holds typed references to the views of the address layout: city, postal code and two street text
 * boxes, a label, and a subdivision spinner, with the root ConstraintLayout also exposed as
 * addressFields. Both inflate overloads build the layout unattached, add it to the parent if
 * asked, and then pass the root to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find, so an instance exists only when
 * every lookup succeeded.
 */
package com.jalrador.sdk.inquiry.database.databinding;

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

import com.jalrador.sdk.inquiry.database.R;

public final class DatabaseAddressFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressCity;

  /**
   * Same object as the root, because bind takes it by casting rootView rather than by an id
   * lookup.
   */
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

  private DatabaseAddressFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressCity, @NonNull ConstraintLayout addressFields,
      @NonNull TextView addressLabel, @NonNull EditText addressPostalCode,
      @NonNull EditText addressStreet1, @NonNull EditText addressStreet2,
      @NonNull Spinner addressSubdivision) {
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
  public static DatabaseAddressFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself. A non-null
    // parent still supplies layout params. Attaching is done by addView only when asked, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.database_address_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseAddressFieldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id. For example,
    // if address_label is absent, address_city is found, the cast passes, and the error names
    // address_label.
    missingId: {
      id = R.id.address_city;
      EditText addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // address_city was found.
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

      return new DatabaseAddressFieldBinding((ConstraintLayout) rootView, addressCity,
          addressFields, addressLabel, addressPostalCode, addressStreet1, addressStreet2,
          addressSubdivision);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
