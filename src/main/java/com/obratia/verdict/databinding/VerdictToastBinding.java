/*
 * Binds the toast layout, a LinearLayout root with a MaterialCardView container, an icon ImageView
 * and a TextView. Unlike most of the other bindings here, it exposes no rootLayout field, so the
 * root is reachable only through getRoot. bind checks custom_toast_container, toast_icon and
 * toast_text in that order and builds the binding only when all three are present.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView customToastContainer;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastText;

  private VerdictToastBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView customToastContainer, @NonNull ImageView toastIcon,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

  /**
   * Returns the LinearLayout that bind received, which is the only way to reach the root from this
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_toast_container;
      MaterialCardView customToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (customToastContainer == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed. A root of
      // another type with all children present therefore fails with ClassCastException rather than
      // the missing-ID exception.
      return new VerdictToastBinding((LinearLayout) rootView, customToastContainer, toastIcon,
          toastText);
    }
    // For example, with the icon absent, id is R.id.toast_icon and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
