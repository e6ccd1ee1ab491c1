/*
 * Inflates the info dialog layout, or wraps an existing one, and exposes its close icon, title and
 * text views. Both inflate overloads end in bind, which finds each required view below the root
 * and throws a NullPointerException naming the first one it cannot find.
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

import com.obratia.verdict.R;

/**
 * Typed references to the views of fragment_dialog_info: a close icon, a title and the info text.
 */
public final class FragmentDialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Close control; the binding attaches no listener, so the caller must handle the tap that
   * dismisses the dialog.
   */
  @NonNull
  public final ImageView icClose;

  /**
   * Body text view, separate from title; both are TextViews, so only the constructor's argument
   * order keeps them apart.
   */
  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView title;

  private FragmentDialogInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView infoView, @NonNull TextView title) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.infoView = infoView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the layout_ attributes
    // on its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      // The lookup order is ic_close, infoView, title; if only title is missing, bind stops at the
      // third lookup and reports title.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, after all
      // three lookups have already passed.
      return new FragmentDialogInfoBinding((LinearLayout) rootView, icClose, infoView, title);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
