/*
 * Binds bff_toast, a MaterialCardView with an inner RelativeLayout, a left image, a title and an
 * action image, into typed fields. The inflate overloads inflate the layout and hand it to bind.
 * bind finds the four children by id, reuses the card root as rootLayout, and throws naming the
 * first child it cannot find.
 */
package com.obratia.verdict.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

/** A view binding for {@code R.layout.bff_toast} layout. */
public final class BffToastBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ImageView action;

  @NonNull public final RelativeLayout innerLayout;

  @NonNull public final ImageView leftImage;

  /**
   * Same object as rootView; only innerLayout is a separate layout view.
   */
  @NonNull public final MaterialCardView rootLayout;

  @NonNull public final TextView title;

  private BffToastBinding(@NonNull MaterialCardView rootView, @NonNull ImageView action,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView leftImage,
      @NonNull MaterialCardView rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.innerLayout = innerLayout;
    this.leftImage = leftImage;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BffToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static BffToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies LayoutParams during inflation; a true attachToParent also requires parent to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.bff_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BffToastBinding.bind(root);
  }

  @SuppressLint({"DiscouragedId", "UseCompatLoadingForDrawables"})
  @NonNull
  public static BffToastBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the message built after the labelled block names
    // whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // Cast instead of a lookup: a root that is not a MaterialCardView throws ClassCastException,
      // not the missing-id exception.
      @SuppressWarnings("UnnecessaryLocalVariable")
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once action, innerLayout, leftImage and title have all resolved, so every
      // field is non-null.
      return new BffToastBinding((MaterialCardView) rootView, action, innerLayout, leftImage,
          rootLayout, title);
    }
    // Example: a layout lacking leftImage gets past action and innerLayout, breaks with id equal
    // to R.id.leftImage, and the exception reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
