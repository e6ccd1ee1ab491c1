/*
 * Exposes the dialog_info layout's title and message TextViews and its two VDButton views as typed
 * fields over a ConstraintLayout root. inflate creates the tree, and bind resolves each id,
 * throwing a NullPointerException that names the first missing one. A returned binding has all
 * four fields set.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogInfoMessageTextView;

  /**
   * The lookup result is cast to VDButton at assignment, so a view of another class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final VDButton dialogInfoNegativeButton;

  @NonNull
  public final VDButton dialogInfoPositiveButton;

  @NonNull
  public final TextView dialogInfoTitleTextView;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogInfoMessageTextView, @NonNull VDButton dialogInfoNegativeButton,
      @NonNull VDButton dialogInfoPositiveButton, @NonNull TextView dialogInfoTitleTextView) {
    this.rootView = rootView;
    this.dialogInfoMessageTextView = dialogInfoMessageTextView;
    this.dialogInfoNegativeButton = dialogInfoNegativeButton;
    this.dialogInfoPositiveButton = dialogInfoPositiveButton;
    this.dialogInfoTitleTextView = dialogInfoTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind casts; attaching happens
    // afterwards only if asked.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Message, negative button, positive button, then title: this order decides which id is
      // reported when several are missing.
      id = R.id.dialogInfoMessageTextView;
      TextView dialogInfoMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogInfoNegativeButton;
      VDButton dialogInfoNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogInfoPositiveButton;
      VDButton dialogInfoPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialogInfoTitleTextView;
      TextView dialogInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have succeeded, so a
      // missing view is reported before a wrong root type.
      return new DialogInfoBinding((ConstraintLayout) rootView, dialogInfoMessageTextView,
          dialogInfoNegativeButton, dialogInfoPositiveButton, dialogInfoTitleTextView);
    }
    // Reached only via a break; id is the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
