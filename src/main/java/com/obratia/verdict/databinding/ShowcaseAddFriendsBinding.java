/*
 * Binds the showcase_add_friends layout, a RelativeLayout root with three TextViews, to public
 * final fields. Both inflate overloads inflate detached, optionally add the root to parent, and
 * pass the root to bind. bind finds showcaseDimiss, showcaseText and showcaseTitle by ID in that
 * order. It throws a NullPointerException with the first one missing, so a binding is never
 * returned half filled.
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

public final class ShowcaseAddFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showcaseDimiss;

  @NonNull
  public final TextView showcaseText;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseAddFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView showcaseDimiss, @NonNull TextView showcaseText,
      @NonNull TextView showcaseTitle) {
    this.rootView = rootView;
    this.showcaseDimiss = showcaseDimiss;
    this.showcaseText = showcaseText;
    this.showcaseTitle = showcaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the inflated root rather than parent, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.showcase_add_friends, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseAddFriendsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched when break exits the block. Example: with showcase_text
    // absent, the block stops after the second lookup and the message names showcase_text.
    missingId: {
      id = R.id.showcase_dimiss;
      // Only descendants of rootView are searched; a view of another class under this ID fails the
      // assignment with ClassCastException.
      TextView showcaseDimiss = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDimiss == null) {
        break missingId;
      }

      id = R.id.showcase_text;
      TextView showcaseText = ViewBindings.findChildViewById(rootView, id);
      if (showcaseText == null) {
        break missingId;
      }

      id = R.id.showcase_title;
      TextView showcaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ShowcaseAddFriendsBinding((RelativeLayout) rootView, showcaseDimiss, showcaseText,
          showcaseTitle);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
