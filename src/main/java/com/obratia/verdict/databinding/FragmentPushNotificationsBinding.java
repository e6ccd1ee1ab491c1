/*
 * Gives typed access to the views of the fragment_push_notifications layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * end in bind. bind looks up five required children, wraps the included loading indicator in its
 * own binding and passes everything to the private constructor. A missing id makes bind throw
 * instead of returning a binding.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icClose;

  /**
   * A nested binding for the included layout, built by bind from the include's root view.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPushNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView icClose,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull NestedScrollView nestedSv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.icClose = icClose;
    this.loadingIndicator = loadingIndicator;
    this.nestedSv = nestedSv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for inflation only; attaching is a separate addView,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so on a break id names the first missing view, checked in
   * the order container, ic_close, loading_indicator, nested_sv, toolbar; the root is cast to
   * RelativeLayout only after all five are found.
   */
  @NonNull
  public static FragmentPushNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.nested_sv;
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPushNotificationsBinding((RelativeLayout) rootView, container, icClose,
          binding_loadingIndicator, nestedSv, toolbar);
    }
    // Turns the recorded id into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
