/*
 * Wraps the inquiry_country_list_item layout, which holds one required label, in a holder exposing
 * that label and the ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds the label by id among the root's children and throws, naming the id, if it is absent.
 */
package com.jalrador.sdk.inquiry.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryCountryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewInquiryCountrylistlabel;

  private InquiryCountryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewInquiryCountrylistlabel) {
    this.rootView = rootView;
    this.textviewInquiryCountrylistlabel = textviewInquiryCountrylistlabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives and getRoot later returns. A true attachToParent
    // adds it to parent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.inquiry_country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryCountryListItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textview_inquiry_countrylistlabel;
      TextView textviewInquiryCountrylistlabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewInquiryCountrylistlabel == null) {
        break missingId;
      }

      return new InquiryCountryListItemBinding((ConstraintLayout) rootView,
          textviewInquiryCountrylistlabel);
    }
    // Only reached by the break, so id is the label's id and the message names it, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
