/*
 * Wraps the fragment_onboarding layout, a RelativeLayout root holding one image and one text view,
 * in an object with typed final fields. The inflate overloads build the tree and pass it to bind,
 * which finds both children by id and throws if either is absent.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingTextView;

  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingImage, @NonNull TextView onboardingTextView) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
    this.onboardingTextView = onboardingTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, taking layout params from parent when one is given. It is
    // added by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and stop at the first miss, so if both views are absent only
    // onboardingImage is reported.
    missingId: {
      id = R.id.onboardingImage;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboardingTextView;
      TextView onboardingTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextView == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((RelativeLayout) rootView, onboardingImage,
          onboardingTextView);
    }
    // The id kept from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
