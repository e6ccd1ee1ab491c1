/*
 * Binds the email update layout's close icon, email text field, the layout wrapping that field and
 * the update button to typed fields. inflate creates the layout and passes it to bind. bind looks
 * up each of the four children by id in order and throws naming the first missing one. Otherwise
 * it builds the binding with the root cast to LinearLayout.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.verdict.R;

public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdate;

  /**
   * editEmail is the input field itself, while editEmailLayout is the Material TextInputLayout
   * around it; in that library the wrapper, not the field, carries the floating hint and error
   * display.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout editEmailLayout;

  @NonNull
  public final ImageView icClose;

  private FragmentUpdateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUpdate, @NonNull TextInputEditText editEmail,
      @NonNull TextInputLayout editEmailLayout, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editEmail = editEmail;
    this.editEmailLayout = editEmailLayout;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches only when attachToParent is
    // true, then binds the result.
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order, so if both button_update and ic_close are absent, only
      // button_update is named in the error.
      id = R.id.button_update;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_layout;
      TextInputLayout editEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all four lookups have succeeded.
      return new FragmentUpdateEmailBinding((LinearLayout) rootView, buttonUpdate, editEmail,
          editEmailLayout, icClose);
    }
    // The message carries the resource name of the failed id, such as one ending in id/edit_email,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
