/*
 * Inflates the edit-username layout and exposes its text field, update button and close icon.
 * inflate passes the new root to bind, which finds each required view once and will not build a
 * binding if any of them is missing. Reading or checking the typed name is done outside this
 * class, through editUsername.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_edit_username: a close icon, the username field and the
 * update button.
 */
public final class FragmentEditUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Update button; the binding attaches no listener, so the caller decides what a tap does.
   */
  @NonNull
  public final Button buttonUpdate;

  /**
   * The current text is read straight from this EditText reference; the binding keeps no copy of
   * it.
   */
  @NonNull
  public final EditText editUsername;

  @NonNull
  public final ImageView icClose;

  private FragmentEditUsernameBinding(@NonNull LinearLayout rootView, @NonNull Button buttonUpdate,
      @NonNull EditText editUsername, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editUsername = editUsername;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.fragment_edit_username, parent, false);
    // addView runs before bind, so if bind throws, the inflated tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUsernameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // If both edit_username and ic_close are missing, the second lookup fails first and the
      // message names edit_username.
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after every lookup has passed.
      return new FragmentEditUsernameBinding((LinearLayout) rootView, buttonUpdate, editUsername,
          icClose);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
