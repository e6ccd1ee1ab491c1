/*
 * Wraps the inquiry_contact_support layout in a holder with typed final fields for its button,
 * three text inputs and two text labels. The inflate overloads create the view tree from that
 * layout and pass its root to bind, which can also take a tree inflated elsewhere. bind resolves
 * the six children by id one after another and stops at the first one that is missing, throwing
 * with that id's resource name. Otherwise it builds the holder around the root cast to
 * ConstraintLayout. Fields are set once in the private constructor and never reassigned.
 */
package com.jalrador.sdk.inquiry.internal.databinding;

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

import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryContactSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContactSupportSelect;

  @NonNull
  public final EditText edittextContactSupportComment;

  @NonNull
  public final EditText edittextContactSupportEmail;

  @NonNull
  public final EditText edittextContactSupportName;

  @NonNull
  public final TextView textviewContactSupportBody;

  @NonNull
  public final TextView textviewContactSupportTitle;

  private InquiryContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContactSupportSelect, @NonNull EditText edittextContactSupportComment,
      @NonNull EditText edittextContactSupportEmail, @NonNull EditText edittextContactSupportName,
      @NonNull TextView textviewContactSupportBody, @NonNull TextView textviewContactSupportTitle) {
    this.rootView = rootView;
    this.buttonContactSupportSelect = buttonContactSupportSelect;
    this.edittextContactSupportComment = edittextContactSupportComment;
    this.edittextContactSupportEmail = edittextContactSupportEmail;
    this.edittextContactSupportName = edittextContactSupportName;
    this.textviewContactSupportBody = textviewContactSupportBody;
    this.textviewContactSupportTitle = textviewContactSupportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inquiry_contact_support, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryContactSupportBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. The lookup order
      // decides which id is reported when several are absent.
      id = R.id.button_contact_support_select;
      Button buttonContactSupportSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactSupportSelect == null) {
        break missingId;
      }

      id = R.id.edittext_contact_support_comment;
      // The EditText type is enforced at assignment. A view with this id but of another class
      // makes bind fail with a ClassCastException rather than the missing-view message.
      EditText edittextContactSupportComment = ViewBindings.findChildViewById(rootView, id);
      if (edittextContactSupportComment == null) {
        break missingId;
      }

      id = R.id.edittext_contact_support_email;
      EditText edittextContactSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextContactSupportEmail == null) {
        break missingId;
      }

      id = R.id.edittext_contact_support_name;
      EditText edittextContactSupportName = ViewBindings.findChildViewById(rootView, id);
      if (edittextContactSupportName == null) {
        break missingId;
      }

      id = R.id.textview_contact_support_body;
      TextView textviewContactSupportBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactSupportBody == null) {
        break missingId;
      }

      id = R.id.textview_contact_support_title;
      TextView textviewContactSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactSupportTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new InquiryContactSupportBinding((ConstraintLayout) rootView,
          buttonContactSupportSelect, edittextContactSupportComment, edittextContactSupportEmail,
          edittextContactSupportName, textviewContactSupportBody, textviewContactSupportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
