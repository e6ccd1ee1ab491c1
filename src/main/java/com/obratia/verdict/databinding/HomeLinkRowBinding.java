/*
 * Binds the home_link_row layout: a MaterialCardView root with a ConstraintLayout, an
 * AspectRatioImageView and title, subtitle and type label TextViews beneath it. Either inflate
 * overload builds the views from R.layout.home_link_row and passes the root to bind. bind finds
 * each child by ID and stores it in a public final field. The card root is exposed twice, through
 * getRoot() and through rootLayout, and both refer to the same object.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.AspectRatioImageView;

public final class HomeLinkRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AspectRatioImageView heroIv;

  /**
   * The same object as the private rootView. It is not looked up by ID, so it has no missing-view
   * case.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeLabel;

  private HomeLinkRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AspectRatioImageView heroIv,
      @NonNull MaterialCardView rootLayout, @NonNull TextView subTitleTv, @NonNull TextView titleTv,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.heroIv = heroIv;
    this.rootLayout = rootLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes yield no layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_link_row, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent must be passed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLinkRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The IDs here mix naming styles (hero_iv, subTitle_tv, typeLabel), and the field names are
      // camel-cased forms of them. A renamed ID must therefore be updated in its lookup here.
      id = R.id.hero_iv;
      AspectRatioImageView heroIv = ViewBindings.findChildViewById(rootView, id);
      if (heroIv == null) {
        break missingId;
      }

      // rootLayout comes from a direct cast of the root, not an ID lookup. A root that is not a
      // MaterialCardView throws ClassCastException here, before the remaining lookups run.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.subTitle_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      return new HomeLinkRowBinding((MaterialCardView) rootView, constraintLayout, heroIv,
          rootLayout, subTitleTv, titleTv, typeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
