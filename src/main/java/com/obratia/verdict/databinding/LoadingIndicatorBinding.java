/*
 * Turns the loading_indicator layout into an object holding its CircularProgressIndicator and its
 * ConstraintLayout root. inflate creates the tree and calls bind. bind finds the one child by ID
 * and reuses the root as loadingLayout, throwing with the ID's name if the indicator is absent.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obratia.verdict.R;

public final class LoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID loading_indicator and must be a CircularProgressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The same object as getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  private LoadingIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID the exception below can name.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot trigger the missing-ID path.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      // Needs a ConstraintLayout root for both the loadingLayout cast and this one.
      return new LoadingIndicatorBinding((ConstraintLayout) rootView, loadingIndicator,
          loadingLayout);
    }
    // Reached only when the indicator lookup broke out, so the message always names
    // loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
