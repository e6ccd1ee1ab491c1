/*
 * Wraps the reaction_bar_layout layout, whose root LinearLayout is itself the view exposed as
 * reactionBarLayout, so the binding needs no child lookup.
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

public final class ReactionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reactionBarLayout;

  private ReactionBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reactionBarLayout) {
    this.rootView = rootView;
    this.reactionBarLayout = reactionBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reaction_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionBarLayoutBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView and casting null succeeds, so this explicit check is
    // what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused instead of searched for, so reactionBarLayout and getRoot() return the
    // same object; any change made through one is visible through the other.
    LinearLayout reactionBarLayout = (LinearLayout) rootView;

    return new ReactionBarLayoutBinding((LinearLayout) rootView, reactionBarLayout);
  }
}
