/*
 * Holds a typed reference to the loading layout's Lottie animation view inside a root
 * ConstraintLayout. inflate builds the layout unattached, adds it to parent on request, and passes
 * the root to bind. bind either finds the one animation view by id or throws NullPointerException
 * naming it.
 */
package com.jalrador.sdk.inquiry.database.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk.inquiry.database.R;

public final class DatabaseLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this by looking up R.id.animationview_database_loading_spinner and refuses to build
   * an instance if the lookup returns null.
   */
  @NonNull
  public final LottieAnimationView animationviewDatabaseLoadingSpinner;

  private DatabaseLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationviewDatabaseLoadingSpinner) {
    this.rootView = rootView;
    this.animationviewDatabaseLoadingSpinner = animationviewDatabaseLoadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root that bind expects. Attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.database_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseLoadingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.animationview_database_loading_spinner;
      LottieAnimationView animationviewDatabaseLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (animationviewDatabaseLoadingSpinner == null) {
        break missingId;
      }

      // Only this cast checks that the root is a ConstraintLayout, and it runs after the lookup.
      // Any other root type throws ClassCastException.
      return new DatabaseLoadingBinding((ConstraintLayout) rootView,
          animationviewDatabaseLoadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
