/*
 * Binds the feed_fight_experience layout, which exposes no child views, so the binding carries
 * only its LinearLayout root.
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

public final class FeedFightExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeedFightExperienceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFightExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFightExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, using the parent's layout params, and is added to the parent
    // only when asked. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_fight_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFightExperienceBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass the cast unchanged and yield a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FeedFightExperienceBinding((LinearLayout) rootView);
  }
}
