/*
 * Holds typed references to the entry screen's views: a header and subheader, a LinearLayout form
 * container, a continue button and two guidelines, with the root NestedScrollView also exposed as
 * scrollView. inflate builds the layout unattached, attaches it to parent only on request, and
 * passes the root to bind. bind finds each child by id in declaration order and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.jalrador.sdk.inquiry.database.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.database.R;

public final class DatabaseEntryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Same view as the private root. bind fills it by a cast, not a lookup, so this view is never
   * reported as missing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subheader;

  private DatabaseEntryBinding(@NonNull NestedScrollView rootView, @NonNull Button continueButton,
      @NonNull LinearLayout formContainer, @NonNull TextView header,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull NestedScrollView scrollView, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.formContainer = formContainer;
    this.header = header;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the NestedScrollView root that bind casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.database_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseEntryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // All five lookups before the cast must succeed before the root's type is checked. For
    // example, if header is absent, continue_button and form_container are found, id becomes
    // R.id.header, and the error names it.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after both
      // guidelines were found and before subheader is searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      return new DatabaseEntryBinding((NestedScrollView) rootView, continueButton, formContainer,
          header, leftGuideline, rightGuideline, scrollView, subheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
