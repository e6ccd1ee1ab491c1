/*
 * Holds typed references to the phone_number_entry layout: the root ConstraintLayout plus a
 * button, the phone-number text field, and subheader and title labels. Inflating leads into bind,
 * which checks each child in order and builds the binding only after all four are found. Because
 * of that, none of the public fields is ever null on an instance.
 */
package com.jalrador.sdk.inquiry.phone.databinding;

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

import com.jalrador.sdk.inquiry.phone.R;

public final class PhoneNumberEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind's checks cannot be bypassed.
   */
  private PhoneNumberEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText phoneNumber, @NonNull TextView subheader, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.phoneNumber = phoneNumber;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, root is always the inflated layout rather than
    // parent. When attachToParent is true, addView attaches it afterwards and parent must not be
    // null.
    View root = inflater.inflate(R.layout.phone_number_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each miss breaks out of this block with id naming the child that was absent. For example, if
    // phone_number is missing, id is R.id.phone_number, and the later children (subheader, title)
    // are never searched.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found at this point. A root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new PhoneNumberEntryBinding((ConstraintLayout) rootView, button, phoneNumber,
          subheader, title);
    }
    // Converts the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
