/*
 * Inflates or wraps the autocomplete layout and exposes its LinearLayout root, a
 * MaterialAutoCompleteTextView and a label TextView as final fields. Both inflate overloads end in
 * bind, which checks that each required child exists before the private constructor runs. As a
 * result, a returned instance never holds a null view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictAutocompleteTextBinding implements ViewBinding {
  /**
   * Same object as rootLayout; kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoComplete;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout rootLayout;

  private VerdictAutocompleteTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoComplete, @NonNull TextView label,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.label = label;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictAutocompleteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictAutocompleteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated view rather than parent, which
    // bind needs; parent still supplies layout parameters, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.verdict_autocomplete_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictAutocompleteTextBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup last tried, so a failed lookup breaks past the constructor and the
    // message names that view; for example, if auto_complete is found but label is not, id is
    // R.id.label when the exception is built.
    missingId: {
      id = R.id.auto_complete;
      MaterialAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; this cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new VerdictAutocompleteTextBinding((LinearLayout) rootView, autoComplete, label,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
