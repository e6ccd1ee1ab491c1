/*
 * Wraps the tooltip_placement_special_event layout, exposing only its LinearLayout root. bind does
 * no child lookups. It only checks the root and casts it, and both inflate overloads end in bind.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

public final class TooltipPlacementSpecialEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TooltipPlacementSpecialEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPlacementSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPlacementSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent's layout params apply. The
    // separate addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_placement_special_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPlacementSpecialEventBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this check fails early with a message
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
    return new TooltipPlacementSpecialEventBinding((LinearLayout) rootView);
  }
}
