/*
 * Binds the feed_round_score layout, which has no child views exposed, so the binding holds only
 * its LinearLayout root.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obratia.verdict.R;

public final class FeedRoundScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeedRoundScoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedRoundScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedRoundScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView attaches the root when requested, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_round_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedRoundScoreBinding bind(@NonNull View rootView) {
    // This is the only guard on the input, since no lookup runs; without it, a null root would be
    // wrapped silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the root view is not a LinearLayout.
    return new FeedRoundScoreBinding((LinearLayout) rootView);
  }
}
