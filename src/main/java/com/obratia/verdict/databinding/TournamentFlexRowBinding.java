/*
 * Wraps the views of the tournament_flex_row layout: a MaterialCardView root with a title and
 * subtitle text, a chevron image, a RelativeLayout and an icon LinearLayout found below it.
 * inflate builds the tree from that layout and bind fills each field. bind throws
 * NullPointerException with the resource name of the first child not found. The root doubles as
 * rootLayout.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obratia.verdict.R;

public final class TournamentFlexRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, since bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final RelativeLayout flexLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Called by bind only once chevron, flex_layout, icon_layout, subtitle and title are all found.
   */
  private TournamentFlexRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView chevron,
      @NonNull RelativeLayout flexLayout, @NonNull LinearLayout iconLayout,
      @NonNull MaterialCardView rootLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.flexLayout = flexLayout;
    this.iconLayout = iconLayout;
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
  public static TournamentFlexRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFlexRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's root is returned even when a parent is given. The
    // parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.tournament_flex_row, parent, false);
    // A true flag needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentFlexRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup lands after this block, where id still names the failed
    // child.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      RelativeLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root needs no lookup because it is cast. A root that is not a MaterialCardView throws
      // ClassCastException once the first three lookups pass.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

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

      return new TournamentFlexRowBinding((MaterialCardView) rootView, chevron, flexLayout,
          iconLayout, rootLayout, subtitle, title);
    }
    // Example: with subtitle absent, id is R.id.subtitle when the block is left. The exception
    // then reads "Missing required view with ID: " followed by a name of the form
    // package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
