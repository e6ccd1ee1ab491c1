/*
 * Binds the faq_list_child layout, a ConstraintLayout root with one TextView. Either inflate
 * overload inflates the layout and calls bind. bind returns the binding when that view is found
 * and throws a NullPointerException carrying its resource name when it is not.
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

public final class FaqListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTextTitle;

  private FaqListChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView childTextTitle) {
    this.rootView = rootView;
    this.childTextTitle = childTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, not by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.faq_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a failure always reports R.id.child_textTitle, as a name of the
    // form package:id/child_textTitle.
    missingId: {
      id = R.id.child_textTitle;
      TextView childTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTextTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FaqListChildBinding((ConstraintLayout) rootView, childTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
