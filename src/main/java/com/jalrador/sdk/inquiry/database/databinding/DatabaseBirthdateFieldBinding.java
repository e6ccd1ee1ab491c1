/*
 * Holds typed references to the birthdate layout's text box, label and calendar button, with the
 * root ConstraintLayout also exposed as birthdateFields. inflate creates the layout without
 * attaching it, adds it to parent only when attachToParent is set, and hands the root to bind.
 * bind resolves the three children by id and throws NullPointerException naming the first one that
 * is absent.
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

public final class DatabaseBirthdateFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText birthdateField;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout birthdateFields;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button calendarButton;

  private DatabaseBirthdateFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText birthdateField, @NonNull ConstraintLayout birthdateFields,
      @NonNull TextView birthdateLabel, @NonNull Button calendarButton) {
    this.rootView = rootView;
    this.birthdateField = birthdateField;
    this.birthdateFields = birthdateFields;
    this.birthdateLabel = birthdateLabel;
    this.calendarButton = calendarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseBirthdateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseBirthdateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.database_birthdate_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseBirthdateFieldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // On a break, id still holds the last id searched. For example, if calendar_button is missing,
    // the first two lookups pass and the message names calendar_button.
    missingId: {
      id = R.id.birthdate_field;
      EditText birthdateField = ViewBindings.findChildViewById(rootView, id);
      if (birthdateField == null) {
        break missingId;
      }

      // The cast runs only after birthdate_field is found, so a wrong root type shows up as
      // ClassCastException only at that point.
      ConstraintLayout birthdateFields = (ConstraintLayout) rootView;

      id = R.id.birthdate_label;
      TextView birthdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.calendar_button;
      Button calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      return new DatabaseBirthdateFieldBinding((ConstraintLayout) rootView, birthdateField,
          birthdateFields, birthdateLabel, calendarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
