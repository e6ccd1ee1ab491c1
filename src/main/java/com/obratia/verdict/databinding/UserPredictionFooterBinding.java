/*
 * Gives typed access to the two text views of the user_prediction_footer layout under a
 * RelativeLayout root. inflate creates the tree, and bind checks both ids in order before building
 * the object.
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

public final class UserPredictionFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text fields are found by id among the root's descendants, so they must be nested inside
   * the root rather than be the root itself.
   */
  @NonNull
  public final TextView footerBetText;

  @NonNull
  public final TextView footerViewingUserText;

  private UserPredictionFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerBetText, @NonNull TextView footerViewingUserText) {
    this.rootView = rootView;
    this.footerBetText = footerBetText;
    this.footerViewingUserText = footerViewingUserText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPredictionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPredictionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_prediction_footer, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPredictionFooterBinding bind(@NonNull View rootView) {
    int id;
    // If footerBetText is missing, the break fires before footerViewingUserText is checked, so the
    // message names footerBetText even when both are absent.
    missingId: {
      id = R.id.footerBetText;
      TextView footerBetText = ViewBindings.findChildViewById(rootView, id);
      if (footerBetText == null) {
        break missingId;
      }

      id = R.id.footerViewingUserText;
      TextView footerViewingUserText = ViewBindings.findChildViewById(rootView, id);
      if (footerViewingUserText == null) {
        break missingId;
      }

      return new UserPredictionFooterBinding((RelativeLayout) rootView, footerBetText,
          footerViewingUserText);
    }
    // Converts the id left after the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
