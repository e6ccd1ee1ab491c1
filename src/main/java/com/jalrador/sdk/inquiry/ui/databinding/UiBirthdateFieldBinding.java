/*
 * Binds the ui_birthdate_field layout: a ConstraintLayout root holding a label, a birthdate text
 * field and a calendar button. inflate() creates the tree and delegates to bind(). bind() resolves
 * the three children by id in order and throws, naming the first one missing. birthdateFields is
 * not looked up; it is the root itself, the same object getRoot() returns.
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

public final class UiBirthdateFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText birthdateField;

  @NonNull
  public final ConstraintLayout birthdateFields;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button calendarButton;

  private UiBirthdateFieldBinding(@NonNull ConstraintLayout rootView,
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
  public static UiBirthdateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBirthdateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout's root view for bind(), with parent
    // used at most for layout params.
    View root = inflater.inflate(R.layout.ui_birthdate_field, parent, false);
    if (attachToParent) {
      // Attaching is a separate step and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBirthdateFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the failed lookup. For example, if
    // calendar_button is absent, id equals R.id.calendar_button when the error is built.
    missingId: {
      id = R.id.birthdate_field;
      EditText birthdateField = ViewBindings.findChildViewById(rootView, id);
      if (birthdateField == null) {
        break missingId;
      }

      // The root is reused as birthdateFields without changing id. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view message.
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

      // Reached only after all three children were found.
      return new UiBirthdateFieldBinding((ConstraintLayout) rootView, birthdateField,
          birthdateFields, birthdateLabel, calendarButton);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
