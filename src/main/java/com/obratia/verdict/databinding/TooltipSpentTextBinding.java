/*
 * Wraps the tooltip_spent_text layout, a RelativeLayout root with one required TextView held in a
 * public field. The inflate overloads create the views and delegate to bind. bind confirms the
 * text view exists before building the binding, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class TooltipSpentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tooltipText;

  private TooltipSpentTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipSpentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipSpentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses a non-null
    // parent only for layout params. The addView below attaches it on request and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.tooltip_spent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipSpentTextBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break leaves the block with id still holding
    // R.id.tooltip_text, so the message after the block reports that id.
    missingId: {
      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new TooltipSpentTextBinding((RelativeLayout) rootView, tooltipText);
    }
    // The numeric id is converted to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
