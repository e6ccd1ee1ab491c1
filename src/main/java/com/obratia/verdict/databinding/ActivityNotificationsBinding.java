/*
 * A view binding for activity_notifications. inflate loads the layout detached, attaches it when
 * asked, and hands the root to bind. bind looks up fragmentContent, ic_close and mainToolbar in
 * that order and builds the instance through the private constructor, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of activity_notifications: a toolbar with a close icon and the
 * container for the preference fragment.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Declared from the id ic_close, converted to camel case.
   */
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Private, so every argument has passed a null check in bind.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull ImageView icClose,
      @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.icClose = icClose;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent still supplies layout params. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both fragmentContent and mainToolbar are absent, the exception names fragmentContent,
      // which is looked up first.
      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout fails this cast with ClassCastException, after all
      // three children were found.
      return new ActivityNotificationsBinding((LinearLayout) rootView, fragmentContent, icClose,
          mainToolbar);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, although nothing was dereferenced, so code handling a bad layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
