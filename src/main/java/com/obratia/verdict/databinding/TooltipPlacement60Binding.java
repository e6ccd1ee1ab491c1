/*
 * Wraps the tooltip_placement_60 layout, whose binding exposes only its RelativeLayout root
 * because no child views are bound. inflate builds the tree and calls bind. bind throws on a null
 * root, then casts the root into a new binding.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

/**
 * A view binding class for the layout file tooltip_placement_60.xml.
 * Provides access to the views in the layout.
 */
public final class TooltipPlacement60Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; only bind constructs instances, once the root is known to be non-null.
   */
  private TooltipPlacement60Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPlacement60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPlacement60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent gives only layout params, and the addView below attaches
    // the root.
    View root = inflater.inflate(R.layout.tooltip_placement_60, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPlacement60Binding bind(@NonNull View rootView) {
    // Catches a null root with a NullPointerException reading "rootView", since the annotation
    // does not block null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new TooltipPlacement60Binding((RelativeLayout) rootView);
  }
}
