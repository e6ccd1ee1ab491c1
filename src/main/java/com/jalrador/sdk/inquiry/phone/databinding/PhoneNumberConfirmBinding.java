/*
 * Wraps the phone_number_confirm layout with typed references to its root ConstraintLayout and
 * four required children: a button, the confirmation-code text field, and subheader and title
 * labels. Both inflate overloads lead to bind, which looks up every child and constructs the
 * binding only when all are found. As a result, each public field is non-null on any instance.
 * Callers either inflate new views or bind a root that was inflated elsewhere.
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

public final class PhoneNumberConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText confirmationCode;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private PhoneNumberConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText confirmationCode, @NonNull TextView subheader, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.confirmationCode = confirmationCode;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachment happens separately, so root is the layout's
    // own view and never the parent. A non-null parent still supplies layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.phone_number_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the child just
    // searched, which skips the constructor. For example, if button is found but confirmation_code
    // is not, id equals R.id.confirmation_code on exit.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.confirmation_code;
      EditText confirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCode == null) {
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

      // This line runs only when all four lookups succeeded. The cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new PhoneNumberConfirmBinding((ConstraintLayout) rootView, button, confirmationCode,
          subheader, title);
    }
    // getResourceName gives the full package:type/name form of the integer id, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
