/*
 * Inflates the email confirmation layout and exposes its update button, support text, close icon
 * and an optional code field. bind looks up three required views and one optional view. A missing
 * required view stops bind with a named NullPointerException, while a missing optional view is
 * stored as null. Any code that uses confirmationCode must therefore handle null.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_email_confirmation. confirmationCode is the only
 * optional field and may be null.
 */
public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  /**
   * Null for a root that has no confirmation_code view, so every use needs a null check; the other
   * fields are never null after bind.
   */
  @Nullable
  public final EditText confirmationCode;

  @NonNull
  public final ImageView icClose;

  /**
   * Looked up after ic_close, so when both are absent the reported name is ic_close.
   */
  @NonNull
  public final TextView supportText;

  private FragmentEmailConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonUpdate, @Nullable EditText confirmationCode, @NonNull ImageView icClose,
      @NonNull TextView supportText) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.confirmationCode = confirmationCode;
    this.icClose = icClose;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, and the layout_ attributes on its
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.confirmation_code;
      // confirmationCode is optional: the view is absent from some configurations of the layout, so
      // a null result is kept instead of reported.
      EditText confirmationCode = ViewBindings.findChildViewById(rootView, id);

      // This line overwrites the id set for confirmation_code, so a later failure never reports
      // confirmation_code; the exception can only name button_update, ic_close or support_text.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // A null confirmationCode is passed through unchanged; the LinearLayout cast still throws
      // ClassCastException for any other root type.
      return new FragmentEmailConfirmationBinding((LinearLayout) rootView, buttonUpdate,
          confirmationCode, icClose, supportText);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
