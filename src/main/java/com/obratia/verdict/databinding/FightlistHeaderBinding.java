/*
 * Gives typed access to the five children of the fightlist_header layout, two images and three
 * text views under a RelativeLayout root. Both inflate overloads create the root and defer to
 * bind, which can also wrap an existing tree. bind resolves the ids in the fixed order beltIcon,
 * beltLevelText, expPerEvent, expPerFight, helpIcon. It returns a binding only when all five are
 * present, and otherwise throws naming the first absent id.
 */
package com.obratia.verdict.databinding;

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

import com.obratia.verdict.R;

public final class FightlistHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final TextView beltLevelText;

  @NonNull
  public final TextView expPerEvent;

  @NonNull
  public final TextView expPerFight;

  @NonNull
  public final ImageView helpIcon;

  private FightlistHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beltIcon,
      @NonNull TextView beltLevelText, @NonNull TextView expPerEvent, @NonNull TextView expPerFight,
      @NonNull ImageView helpIcon) {
    this.rootView = rootView;
    this.beltIcon = beltIcon;
    this.beltLevelText = beltLevelText;
    this.expPerEvent = expPerEvent;
    this.expPerFight = expPerFight;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FightlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FightlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater attaches nothing. The root is added
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fightlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FightlistHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beltIcon;
      // Each lookup returns the view as its declared type. A view with a matching id but a
      // different class raises ClassCastException here instead of a break.
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.beltLevelText;
      TextView beltLevelText = ViewBindings.findChildViewById(rootView, id);
      if (beltLevelText == null) {
        break missingId;
      }

      id = R.id.expPerEvent;
      TextView expPerEvent = ViewBindings.findChildViewById(rootView, id);
      if (expPerEvent == null) {
        break missingId;
      }

      id = R.id.expPerFight;
      TextView expPerFight = ViewBindings.findChildViewById(rootView, id);
      if (expPerFight == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      // helpIcon is checked last, so it is reported only when the four earlier lookups all
      // succeeded.
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // All five lookups returned views here; the root must be a RelativeLayout for the cast.
      return new FightlistHeaderBinding((RelativeLayout) rootView, beltIcon, beltLevelText,
          expPerEvent, expPerFight, helpIcon);
    }
    // id still holds the failing lookup's id, e.g. R.id.expPerEvent when beltIcon and
    // beltLevelText exist but expPerEvent does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
