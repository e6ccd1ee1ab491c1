/*
 * Wraps the user profile layout, whose ConstraintLayout root is itself exposed as
 * userProfileImageLayout. bind needs no child lookups; it only rejects null and casts the root.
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

@SuppressWarnings("javadoc")
public final class VerdictUserProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout userProfileImageLayout;

  private VerdictUserProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout userProfileImageLayout) {
    this.rootView = rootView;
    this.userProfileImageLayout = userProfileImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_user_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictUserProfileLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would otherwise fail first on null, so this check gives a
    // null argument a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same view; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout userProfileImageLayout = (ConstraintLayout) rootView;

    return new VerdictUserProfileLayoutBinding((ConstraintLayout) rootView,
        userProfileImageLayout);
  }
}
