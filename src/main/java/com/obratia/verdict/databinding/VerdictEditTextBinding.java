/*
 * Wraps the edit-text layout, a LinearLayout root holding a label TextView and a
 * TextInputEditText. Callers either inflate R.layout.verdict_edit_text or pass an existing view to
 * bind. Either way, bind finds edit_text and then label, and builds the binding only if both
 * exist.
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

import com.google.android.material.textfield.TextInputEditText;
import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout rootLayout;

  private VerdictEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextView label,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictEditTextBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break lands after this block with id still set to the missing view's
    // ID. getResourceName turns it into a name of the form package:id/edit_text for the exception
    // message.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootLayout and rootView refer to the same LinearLayout instance.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new VerdictEditTextBinding((LinearLayout) rootView, editText, label, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
