/*
 * Connects the government-ID failure layout, with its retry button, image, title and body text, to
 * typed final fields. The inflate overloads inflate the layout and pass its root to bind, which
 * finds all four views and only then builds the instance, or throws naming the first one it could
 * not find.
 */
package com.jalrador.sdk.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.governmentid.R;

public final class GovernmentidFailedBinding implements ViewBinding {
  /**
   * Exposed through getRoot and filled with the root given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGovernmentidRetry;

  @NonNull
  public final ImageView imageviewGovernmentidFailed;

  @NonNull
  public final TextView textviewGovernmentidFailedBody;

  @NonNull
  public final TextView textviewGovernmentidFailedTitle;

  /**
   * Only bind calls this, once every view has been found.
   */
  private GovernmentidFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGovernmentidRetry, @NonNull ImageView imageviewGovernmentidFailed,
      @NonNull TextView textviewGovernmentidFailedBody,
      @NonNull TextView textviewGovernmentidFailedTitle) {
    this.rootView = rootView;
    this.buttonGovernmentidRetry = buttonGovernmentidRetry;
    this.imageviewGovernmentidFailed = imageviewGovernmentidFailed;
    this.textviewGovernmentidFailedBody = textviewGovernmentidFailedBody;
    this.textviewGovernmentidFailedTitle = textviewGovernmentidFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentidFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovernmentidFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so inflate returns the layout root, not the
    // parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.governmentid_failed, parent, false);
    // parent is dereferenced here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovernmentidFailedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if the retry button and any later view are both absent the error names
      // button_governmentid_retry.
      id = R.id.button_governmentid_retry;
      Button buttonGovernmentidRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonGovernmentidRetry == null) {
        break missingId;
      }

      id = R.id.imageview_governmentid_failed;
      ImageView imageviewGovernmentidFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGovernmentidFailed == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_failed_body;
      TextView textviewGovernmentidFailedBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidFailedBody == null) {
        break missingId;
      }

      id = R.id.textview_governmentid_failed_title;
      TextView textviewGovernmentidFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGovernmentidFailedTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all four lookups
      // succeeded.
      return new GovernmentidFailedBinding((ConstraintLayout) rootView, buttonGovernmentidRetry,
          imageviewGovernmentidFailed, textviewGovernmentidFailedBody,
          textviewGovernmentidFailedTitle);
    }
    // id still holds the id whose lookup broke out of the block, resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
