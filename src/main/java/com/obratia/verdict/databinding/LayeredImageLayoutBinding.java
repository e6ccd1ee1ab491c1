/*
 * Turns the layered_image_layout layout, whose ConstraintLayout root is the only view exposed,
 * into a typed object. bind looks up no children. It checks the root for null and fills both
 * references with that same object.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

public final class LayeredImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layeredImageLayout;

  private LayeredImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layeredImageLayout) {
    this.rootView = rootView;
    this.layeredImageLayout = layeredImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayeredImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayeredImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layered_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayeredImageLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is the only failure
    // checked, and it is reported by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layeredImageLayout is the root itself, so this field and getRoot() return the same object; a
    // root of any other type throws ClassCastException.
    ConstraintLayout layeredImageLayout = (ConstraintLayout) rootView;

    return new LayeredImageLayoutBinding((ConstraintLayout) rootView, layeredImageLayout);
  }
}
