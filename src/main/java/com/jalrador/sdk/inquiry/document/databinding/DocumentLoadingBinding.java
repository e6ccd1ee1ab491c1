/*
 * Binds the document_loading layout, whose single required child is a Lottie animation view, along
 * the same inflate-then-bind path. inflate() never lets the inflater attach the view and adds the
 * root to the parent itself when asked. bind() throws if the child is missing.
 */
package com.jalrador.sdk.inquiry.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk.inquiry.document.R;

public final class DocumentLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView loadingAnimation;

  private DocumentLoadingBinding(ConstraintLayout rootView,
      LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DocumentLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens on the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.document_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentLoadingBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path with id still set. With one
    // child, a failure here always names loading_animation.
    missingId: {
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DocumentLoadingBinding((ConstraintLayout) rootView, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
