/*
 * Binds the trophy_row layout, whose root is a LinearLayout rather than a card, to typed
 * references for six child views and the root itself. inflate creates the tree without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind looks up each id in order and
 * throws a NullPointerException naming the first one not found.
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

public final class TrophyRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type, and bind fails with ClassCastException if
   * the layout's top element is another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final MaterialCardView badgeLayout;

  @NonNull
  public final RelativeLayout flexLayout;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, reachable by name as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private TrophyRowBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeCount,
      @NonNull MaterialCardView badgeLayout, @NonNull RelativeLayout flexLayout,
      @NonNull ImageView icon, @NonNull LinearLayout rootLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeLayout = badgeLayout;
    this.flexLayout = flexLayout;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrophyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrophyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trophy_row, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate always passes null
    // with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophyRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badgeCount;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      // A card nested inside the row; the root here is the LinearLayout, not this view.
      MaterialCardView badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      RelativeLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, because the lookup searches only below rootView.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      return new TrophyRowBinding((LinearLayout) rootView, badgeCount, badgeLayout, flexLayout, icon,
          rootLayout, subtitle, title);
    }
    // Reached by break only, so id is the id last assigned; for example, if subtitle and title are
    // both missing, subtitle is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
