/*
 * Turns the loading_dialog layout, whose RelativeLayout root is the only view exposed, into a
 * typed object. bind looks up no children. It rejects a null root and stores that root as both
 * getRoot and loadingContainer.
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

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingContainer;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked, since there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingContainer is the root itself; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout loadingContainer = (RelativeLayout) rootView;

    return new LoadingDialogBinding((RelativeLayout) rootView, loadingContainer);
  }
}
