/*
 * Binds the document_instructions layout to typed fields. inflate() creates the view tree and
 * attaches it only when asked; bind() then looks up six required children by id and builds the
 * binding, throwing if any one is absent. getRoot() returns the root that bind() casts to
 * ConstraintLayout, so the layout's top-level view must be of that type.
 */
package com.jalrador.sdk.inquiry.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.document.R;

public final class DocumentInstructionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final Button cameraButton;

  public final NestedScrollView content;

  public final ImageView imageviewDocumentStarthero;

  public final TextView title;

  public final Button uploadButton;

  private DocumentInstructionsBinding(ConstraintLayout rootView, TextView body,
      Button cameraButton, NestedScrollView content,
      ImageView imageviewDocumentStarthero, TextView title,
      Button uploadButton) {
    this.rootView = rootView;
    this.body = body;
    this.cameraButton = cameraButton;
    this.content = content;
    this.imageviewDocumentStarthero = imageviewDocumentStarthero;
    this.title = title;
    this.uploadButton = uploadButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DocumentInstructionsBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the view is returned detached, and the inflater derives no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DocumentInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the root
    // passed to bind() is the inflated view itself and not the parent. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.document_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentInstructionsBinding bind(View rootView) {
    // Each lookup leaves its id behind so the first missing child is named in the error.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.camera_button;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview_document_starthero;
      ImageView imageviewDocumentStarthero = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDocumentStarthero == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DocumentInstructionsBinding((ConstraintLayout) rootView, body, cameraButton,
          content, imageviewDocumentStarthero, title, uploadButton);
    }
    // Reached through break, with id still holding the first missing child's id. getResourceName
    // turns that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
