/*
 * Turns the info_card_basic_row layout into an object with typed references to its five child
 * views and its MaterialCardView root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by ID in a fixed order and builds the object only if every one
 * is found. Otherwise it throws, naming the first ID that was not found, so callers can use the
 * public fields directly with no null checks.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obratia.verdict.R;

public final class InfoCardBasicRowBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the card type itself so callers need
   * no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView infoImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private InfoCardBasicRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView infoImage, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBasicRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBasicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_card_basic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBasicRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.infoImage;
      ShapeableImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new InfoCardBasicRowBinding((MaterialCardView) rootView, infoImage, infoLayout,
          rootLayout, subtitle, title);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // both subtitle and title are absent, subtitle is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
