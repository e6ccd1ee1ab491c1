/*
 * Holds typed references to the splash layout's two buttons, its logo image and its container,
 * built from either a fresh inflation or an existing root. Both inflate methods end in bind, which
 * checks each required child in order and throws with the name of the first missing one. The
 * container field is the root view itself, so only three ids are checked.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentSplashpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VDButton FAQButton;

  @NonNull
  public final ImageView GavelLogo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VDButton termsButton;

  private FragmentSplashpageBinding(@NonNull RelativeLayout rootView,
      @NonNull VDButton FAQButton, @NonNull ImageView GavelLogo, @NonNull RelativeLayout container,
      @NonNull VDButton termsButton) {
    this.rootView = rootView;
    this.FAQButton = FAQButton;
    this.GavelLogo = GavelLogo;
    this.container = container;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_splashpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here to the error path, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.FAQButton;
      VDButton FAQButton = ViewBindings.findChildViewById(rootView, id);
      if (FAQButton == null) {
        break missingId;
      }

      id = R.id.GavelLogo;
      ImageView GavelLogo = ViewBindings.findChildViewById(rootView, id);
      if (GavelLogo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root view becomes the container by
      // cast; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.termsButton;
      VDButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      return new FragmentSplashpageBinding((RelativeLayout) rootView, FAQButton, GavelLogo,
          container, termsButton);
    }
    // getResourceName turns the failing numeric id into its qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
