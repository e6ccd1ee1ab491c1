/*
 * Gives typed access to the seven named child views of a row layout whose root is a
 * RelativeLayout, so callers avoid repeated view lookups. Callers either call inflate, which
 * builds the view tree from the layout resource and passes it to bind, or call bind on a tree they
 * already have. bind looks up each child by id and stops at the first one missing. Only when all
 * are found does it build the object, so every public field is non-null once constructed.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obratia.verdict.R;
import com.obratia.verdict.ui.UserProfileImage;

public final class TwitterfriendsRowBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot. bind casts the passed root to RelativeLayout,
   * so a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ImageView beltIcon;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final UserProfileImage profileImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView username;

  private TwitterfriendsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addButton, @NonNull ImageView beltIcon,
      @NonNull FrameLayout followLayout, @NonNull UserProfileImage profileImage,
      @NonNull LinearLayout textLayout, @NonNull TextView userDescription,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.beltIcon = beltIcon;
    this.followLayout = followLayout;
    this.profileImage = profileImage;
    this.textLayout = textLayout;
    this.userDescription = userDescription;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwitterfriendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterfriendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build the
    // root's layout params without adding the root to it. Attaching happens in the next step, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.twitterfriends_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwitterfriendsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each lookup stores its id first, so after any
    // break the id variable names the view that was not found; for example, a layout lacking
    // username leaves id equal to R.id.username.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.beltIcon;
      ImageView beltIcon = ViewBindings.findChildViewById(rootView, id);
      if (beltIcon == null) {
        break missingId;
      }

      id = R.id.followLayout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      UserProfileImage profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.userDescription;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new TwitterfriendsRowBinding((RelativeLayout) rootView, addButton, beltIcon,
          followLayout, profileImage, textLayout, userDescription, username);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, and that name
    // is carried in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
