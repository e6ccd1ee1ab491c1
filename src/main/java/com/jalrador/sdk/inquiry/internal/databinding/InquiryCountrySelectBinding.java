/*
 * Wraps the inquiry_country_select layout in a holder with typed final fields for ten required
 * children: a button, an image view, a nested scroll view, a recycler view, two plain views and
 * four text views. The inflate overloads turn that layout into a view tree and hand its root to
 * bind, which can also bind a tree inflated elsewhere. bind checks the ten ids one at a time in a
 * fixed order and throws naming the first id that is missing. Otherwise it builds the holder
 * around the root cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk.inquiry.internal.R;

public final class InquiryCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countryDefault;

  /**
   * Typed only as View, so bind accepts any view class for this id; only its presence is checked.
   */
  @NonNull
  public final View countryListShadow;

  @NonNull
  public final Button countrySelect;

  @NonNull
  public final NestedScrollView listContent;

  /**
   * bind only finds this list by id; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewInquiryCountrylist;

  @NonNull
  public final TextView selectorLabel;

  @NonNull
  public final TextView textviewCountryselectBody;

  @NonNull
  public final TextView textviewCountryselectTitle;

  @NonNull
  public final View viewCountryselectSelector;

  private InquiryCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView countryDefault, @NonNull View countryListShadow,
      @NonNull Button countrySelect, @NonNull NestedScrollView listContent,
      @NonNull RecyclerView recyclerviewInquiryCountrylist, @NonNull TextView selectorLabel,
      @NonNull TextView textviewCountryselectBody, @NonNull TextView textviewCountryselectTitle,
      @NonNull View viewCountryselectSelector) {
    this.rootView = rootView;
    this.close = close;
    this.countryDefault = countryDefault;
    this.countryListShadow = countryListShadow;
    this.countrySelect = countrySelect;
    this.listContent = listContent;
    this.recyclerviewInquiryCountrylist = recyclerviewInquiryCountrylist;
    this.selectorLabel = selectorLabel;
    this.textviewCountryselectBody = textviewCountryselectBody;
    this.textviewCountryselectTitle = textviewCountryselectTitle;
    this.viewCountryselectSelector = viewCountryselectSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view, which bind needs. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.inquiry_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryCountrySelectBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.country_default;
      TextView countryDefault = ViewBindings.findChildViewById(rootView, id);
      if (countryDefault == null) {
        break missingId;
      }

      id = R.id.country_list_shadow;
      View countryListShadow = ViewBindings.findChildViewById(rootView, id);
      if (countryListShadow == null) {
        break missingId;
      }

      id = R.id.country_select;
      Button countrySelect = ViewBindings.findChildViewById(rootView, id);
      if (countrySelect == null) {
        break missingId;
      }

      id = R.id.list_content;
      // Typed lookups check the class at assignment. A view with this id that is not a
      // NestedScrollView ends bind with a ClassCastException, not the missing-view message.
      NestedScrollView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.recyclerview_inquiry_countrylist;
      RecyclerView recyclerviewInquiryCountrylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInquiryCountrylist == null) {
        break missingId;
      }

      id = R.id.selector_label;
      TextView selectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectorLabel == null) {
        break missingId;
      }

      id = R.id.textview_countryselect_body;
      TextView textviewCountryselectBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountryselectBody == null) {
        break missingId;
      }

      id = R.id.textview_countryselect_title;
      TextView textviewCountryselectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountryselectTitle == null) {
        break missingId;
      }

      id = R.id.view_countryselect_selector;
      View viewCountryselectSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryselectSelector == null) {
        break missingId;
      }

      // All ten lookups succeeded to get here. The argument order must match the private
      // constructor, whose several TextView and View parameters would swap silently if reordered.
      return new InquiryCountrySelectBinding((ConstraintLayout) rootView, close, countryDefault,
          countryListShadow, countrySelect, listContent, recyclerviewInquiryCountrylist,
          selectorLabel, textviewCountryselectBody, textviewCountryselectTitle,
          viewCountryselectSelector);
    }
    // The break leaves id on the first missing lookup. With both country_select and selector_label
    // absent, country_select is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
