/*
 * Binds the inquiry_ui layout, whose NestedScrollView root holds a ConstraintLayout container and
 * four Guideline views. inflate() builds the view tree and passes it to bind(). bind() looks up
 * each child by id and either returns a binding holding all five references or throws, naming the
 * first id it could not find. The fields are final and set once, so a binding reflects the view
 * tree as it was at bind time.
 */
package com.jalrador.sdk.inquiry.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.ui.R;

public final class InquiryUiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private InquiryUiBinding(@NonNull NestedScrollView rootView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout container, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. Attaching, if asked for,
    // happens separately below.
    View root = inflater.inflate(R.layout.inquiry_ui, parent, false);
    if (attachToParent) {
      // parent is nullable, but attachToParent true with a null parent throws a
      // NullPointerException here. The one-argument overload always passes null and false, so it
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit. Any break jumps past the return to the error
    // path, and id still holds the lookup that failed: for example, a missing container leaves id
    // equal to R.id.container.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so bind() on a view that is not a
      // NestedScrollView throws ClassCastException rather than the missing-view error.
      return new InquiryUiBinding((NestedScrollView) rootView, bottomGuideline, container,
          leftGuideline, rightGuideline, topGuideline);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
