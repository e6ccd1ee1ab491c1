/*
 * Builds a binding for the button layout: a RelativeLayout root holding a button TextView, a left
 * ImageView and a LottieAnimationView progress indicator. inflate creates the view tree from
 * R.layout.verdict_button_layout and passes it to bind. bind resolves the three children in a
 * fixed order and throws if one is absent. The private constructor then stores them, so callers
 * only obtain instances with every view present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LottieAnimationView progressIndicator;

  @NonNull
  public final RelativeLayout rootLayout;

  private VerdictButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull ImageView leftImage,
      @NonNull LottieAnimationView progressIndicator, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.leftImage = leftImage;
    this.progressIndicator = progressIndicator;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_button_layout, parent, false);
    // Only when attachToParent is true is parent used for more than layout parameters; addView
    // then places the root after its existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run button_text, leftImage, progress_indicator in that order; if two are missing, the
    // earlier one in this order is the one reported.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LottieAnimationView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // rootLayout and rootView end up as the same RelativeLayout; a root of another type fails
      // here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new VerdictButtonLayoutBinding((RelativeLayout) rootView, buttonText, leftImage,
          progressIndicator, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
