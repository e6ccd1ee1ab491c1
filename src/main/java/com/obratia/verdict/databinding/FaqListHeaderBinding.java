/*
 * Binds the faq_list_header layout, a CardView root with one title TextView. Each inflate overload
 * inflates the layout and calls bind, which stores the root and title when the title is found. If
 * the title is not found, bind throws a NullPointerException naming its ID.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FaqListHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView parentTextTitle;

  private FaqListHeaderBinding(@NonNull CardView rootView, @NonNull TextView parentTextTitle) {
    this.rootView = rootView;
    this.parentTextTitle = parentTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below runs only when attachToParent is true, and with a null parent it
    // throws.
    View root = inflater.inflate(R.layout.faq_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id as R.id.parent_text_title, the only ID checked, so the message
    // ends with package:id/parent_text_title.
    missingId: {
      id = R.id.parent_text_title;
      TextView parentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTextTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FaqListHeaderBinding((CardView) rootView, parentTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
