/*
 * Binds the tooltip frame layout to four typed fields on an immutable instance. inflate builds the
 * tree and passes its root to bind. bind looks up ivTriangle, llContent and rlParentForAnimate by
 * id and takes rlOutsideBackground from the root itself, so rlOutsideBackground and getRoot return
 * the same RelativeLayout. A missing child makes bind throw a NullPointerException naming it, so a
 * returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * A view binding class for the layout file tooltip_layout.xml.
 * Provides access to the views in the layout.
 */
public final class TooltipLayoutBinding implements ViewBinding {
  /**
   * Shared with rlOutsideBackground; both are set from the same root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlOutsideBackground;

  @NonNull
  public final RelativeLayout rlParentForAnimate;

  /**
   * Private; only bind calls it, once all three child lookups have succeeded.
   */
  private TooltipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlOutsideBackground,
      @NonNull RelativeLayout rlParentForAnimate) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
    this.rlOutsideBackground = rlOutsideBackground;
    this.rlParentForAnimate = rlParentForAnimate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so parent only yields layout params. The addView that follows
    // attaches the root once.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block names the view that failed.
    int id;
    // A failed lookup breaks out of this labeled block to the single throw below; reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast throws ClassCastException for a
      // non-RelativeLayout root, but only after ivTriangle and llContent have been found.
      RelativeLayout rlOutsideBackground = (RelativeLayout) rootView;

      // Searched after the root cast, so a root of the wrong type is reported before a missing
      // rlParentForAnimate.
      id = R.id.rlParentForAnimate;
      RelativeLayout rlParentForAnimate = ViewBindings.findChildViewById(rootView, id);
      if (rlParentForAnimate == null) {
        break missingId;
      }

      return new TooltipLayoutBinding((RelativeLayout) rootView, ivTriangle, llContent,
          rlOutsideBackground, rlParentForAnimate);
    }
    // The message reads e.g. "Missing required view with ID: com.obratia.verdict:id/llContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
