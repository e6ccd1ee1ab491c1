/*
 * Exposes the image and text children of the feed_user_prediction layout, under a LinearLayout
 * root. Each inflate overload creates the root and passes it to bind, which can also wrap a tree
 * built elsewhere. bind checks the image id and then the text id. It returns a fully set binding,
 * or throws naming the first id with no matching view.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FeedUserPredictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedUserProfileimage;

  @NonNull
  public final TextView feedUserpredictionText;

  private FeedUserPredictionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedUserProfileimage, @NonNull TextView feedUserpredictionText) {
    this.rootView = rootView;
    this.feedUserProfileimage = feedUserProfileimage;
    this.feedUserpredictionText = feedUserpredictionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUserPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflated root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedUserPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the root is attached by addView afterwards, only if
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.feed_user_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUserPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feed_user_profileimage;
      // The found view is returned as ImageView. A view with this id of another type fails with
      // ClassCastException rather than breaking out of the block.
      ImageView feedUserProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (feedUserProfileimage == null) {
        break missingId;
      }

      id = R.id.feed_userprediction_text;
      TextView feedUserpredictionText = ViewBindings.findChildViewById(rootView, id);
      if (feedUserpredictionText == null) {
        break missingId;
      }

      // This is reached when both lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new FeedUserPredictionBinding((LinearLayout) rootView, feedUserProfileimage,
          feedUserpredictionText);
    }
    // id is whichever lookup failed, for example feed_userprediction_text when the image is
    // present but the text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
