/*
 * Gives typed access to the two children of the feed_fight_prediction layout, an image and a text
 * under a RelativeLayout root. The inflate overloads differ only in whether a parent is given;
 * both hand the new root to bind. bind looks up the image first and the text second, then returns
 * the binding or throws with the resource name of whichever lookup came back null.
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

public final class FeedFightPredictionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedGlobalpredictionFighterimage;

  @NonNull
  public final TextView feedGlobalpredictionText;

  private FeedFightPredictionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedGlobalpredictionFighterimage,
      @NonNull TextView feedGlobalpredictionText) {
    this.rootView = rootView;
    this.feedGlobalpredictionFighterimage = feedGlobalpredictionFighterimage;
    this.feedGlobalpredictionText = feedGlobalpredictionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFightPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFightPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; it is done by addView only when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_fight_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFightPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, only this first id is reported, because the block is left at
      // the first null.
      id = R.id.feed_globalprediction_fighterimage;
      ImageView feedGlobalpredictionFighterimage = ViewBindings.findChildViewById(rootView, id);
      if (feedGlobalpredictionFighterimage == null) {
        break missingId;
      }

      id = R.id.feed_globalprediction_text;
      TextView feedGlobalpredictionText = ViewBindings.findChildViewById(rootView, id);
      if (feedGlobalpredictionText == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root must be a RelativeLayout or the cast throws.
      return new FeedFightPredictionBinding((RelativeLayout) rootView,
          feedGlobalpredictionFighterimage, feedGlobalpredictionText);
    }
    // The resource name of the last assigned id is used, for example feed_globalprediction_text
    // when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
