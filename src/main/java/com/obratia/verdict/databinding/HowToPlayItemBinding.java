/*
 * Binds the how_to_play_item layout: a RelativeLayout root with a LottieAnimationView and a
 * TextView. inflate creates the views from R.layout.how_to_play_item. bind then resolves both
 * children by ID, animation first and text second, before the private constructor stores them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obratia.verdict.R;

public final class HowToPlayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library. The binding only holds the reference; it
   * neither starts nor configures the animation.
   */
  @NonNull
  public final LottieAnimationView howToPlayLottieView;

  @NonNull
  public final TextView howToPlayTextView;

  private HowToPlayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView howToPlayLottieView, @NonNull TextView howToPlayTextView) {
    this.rootView = rootView;
    this.howToPlayLottieView = howToPlayLottieView;
    this.howToPlayTextView = howToPlayTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.how_to_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPlayItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // If the animation view is missing, the text view is never looked up, so the error names
      // howToPlayLottieView even when both are absent.
      id = R.id.howToPlayLottieView;
      LottieAnimationView howToPlayLottieView = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayLottieView == null) {
        break missingId;
      }

      id = R.id.howToPlayTextView;
      TextView howToPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayTextView == null) {
        break missingId;
      }

      return new HowToPlayItemBinding((RelativeLayout) rootView, howToPlayLottieView,
          howToPlayTextView);
    }
    // getResourceName resolves the ID against rootView's resources, giving a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
