/*
 * Gives typed access to the root of the profile_popup_window layout; the binding looks up no child
 * views, so it holds only the root RelativeLayout.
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

public final class ProfilePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProfilePopupWindowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePopupWindowBinding bind(@NonNull View rootView) {
    // There are no child lookups here to dereference rootView, and casting null succeeds in Java,
    // so without this check a binding with a null root would be built silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfilePopupWindowBinding((RelativeLayout) rootView);
  }
}
