/*
 * Wraps the inquiry_start layout in a holder with typed final fields for a button, a nested scroll
 * container, an image and three text views. The inflate overloads create the tree and hand its
 * root to bind, which also works on a tree inflated elsewhere. bind looks the six children up by
 * id in a fixed order and throws naming the first id that is missing. Otherwise it builds the
 * holder around the root cast to ConstraintLayout.
 */
package com.jalrador.sdk.inquiry.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInquiryStart;

  /**
   * Found by id among the root's descendants, so it may sit at any depth; only its presence and
   * class are checked.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView imageviewInquiryStarthero;

  @NonNull
  public final TextView textviewInquiryStartBody;

  @NonNull
  public final TextView textviewInquiryStartPrivacyPolicy;

  @NonNull
  public final TextView textviewInquiryStartTitle;

  private InquiryStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInquiryStart, @NonNull NestedScrollView content,
      @NonNull ImageView imageviewInquiryStarthero, @NonNull TextView textviewInquiryStartBody,
      @NonNull TextView textviewInquiryStartPrivacyPolicy,
      @NonNull TextView textviewInquiryStartTitle) {
    this.rootView = rootView;
    this.buttonInquiryStart = buttonInquiryStart;
    this.content = content;
    this.imageviewInquiryStarthero = imageviewInquiryStarthero;
    this.textviewInquiryStartBody = textviewInquiryStartBody;
    this.textviewInquiryStartPrivacyPolicy = textviewInquiryStartPrivacyPolicy;
    this.textviewInquiryStartTitle = textviewInquiryStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, which bind requires.
    // Attaching, when asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.inquiry_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryStartBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_inquiry_start;
      Button buttonInquiryStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonInquiryStart == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview_inquiry_starthero;
      ImageView imageviewInquiryStarthero = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInquiryStarthero == null) {
        break missingId;
      }

      id = R.id.textview_inquiry_start_body;
      TextView textviewInquiryStartBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewInquiryStartBody == null) {
        break missingId;
      }

      id = R.id.textview_inquiry_start_privacy_policy;
      TextView textviewInquiryStartPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textviewInquiryStartPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textview_inquiry_start_title;
      TextView textviewInquiryStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInquiryStartTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Several parameters share the TextView type, so
      // swapping arguments here would still type-check and bind the wrong views.
      return new InquiryStartBinding((ConstraintLayout) rootView, buttonInquiryStart, content,
          imageviewInquiryStarthero, textviewInquiryStartBody, textviewInquiryStartPrivacyPolicy,
          textviewInquiryStartTitle);
    }
    // id still holds the lookup that broke out: if content and the title text are both absent,
    // content is reported since it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
