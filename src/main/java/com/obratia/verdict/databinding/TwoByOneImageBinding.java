/*
 * Exposes the AspectRatioImageView child and the ConstraintLayout root of the two_by_one_image
 * layout as typed fields. inflate builds the tree and hands it to bind, which checks the one
 * required child before constructing.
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

import com.obratia.verdict.R;
import com.obratia.verdict.components.AspectRatioImageView;

public final class TwoByOneImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  /**
   * The same object as rootView: bind fills it by casting the root itself rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private TwoByOneImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView aspectRatioImageView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.aspectRatioImageView = aspectRatioImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoByOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoByOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_by_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoByOneImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only beneath rootView's children, never rootView
      // itself, so this is the one view whose absence can trigger the exception below.
      id = R.id.aspectRatioImageView;
      AspectRatioImageView aspectRatioImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioImageView == null) {
        break missingId;
      }

      // A child search cannot find the root's own id, so this field is taken from rootView
      // directly.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TwoByOneImageBinding((ConstraintLayout) rootView, aspectRatioImageView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
