/*
 * Holds typed references to the views of the fragment_notice layout: a RelativeLayout root, an
 * action LinearLayout, a back button, an image, two text views and a nested toolbar binding.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up every child by
 * id and creates the instance, or throws if any child is missing. bind can also wrap a tree that
 * was inflated elsewhere. The instance keeps no state beyond these final references, which the
 * private constructor sets once.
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

import com.google.android.material.button.MaterialButton;
import com.obratia.verdict.R;

/**
 * Every public field is non-null for the life of the instance, because bind only calls the
 * constructor after each lookup has succeeded.
 */
public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialButton backAction;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * This is a nested binding, not a view, so callers reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private FragmentNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull MaterialButton backAction,
      @NonNull ImageView noticeImage, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.backAction = backAction;
    this.noticeImage = noticeImage;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root.
    // attachToRoot stays false and attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first view
    // that was not found. For example, if back_action is absent, id still holds R.id.back_action
    // when control reaches the throw.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.back_action;
      MaterialButton backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentNoticeBinding((RelativeLayout) rootView, actionLayout, backAction,
          noticeImage, subTitle, title, binding_toolbar);
    }
    // Reached only through a break. The numeric id left from the failed step is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
