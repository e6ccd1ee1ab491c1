/*
 * Holds typed references to the views of the withdrawal fragment layout so callers can reach them
 * without repeated lookups. Both inflate methods inflate R.layout.fragment_withdrawal and pass the
 * resulting root to bind. bind finds every required child by ID, wraps the three included
 * sub-layouts in their own binding classes and passes everything to the private constructor. An
 * instance can therefore be obtained only through inflate or bind, and its fields do not change
 * after construction. If a required view is absent, bind throws instead of returning a partly
 * filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.ContactUsTextView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactUsTextView contactUsTv;

  @NonNull
  public final VDButton continueButton;

  @NonNull
  public final TextView faqHeader;

  @NonNull
  public final RecyclerView faqRv;

  @NonNull
  public final ImageView info;

  /**
   * An included layout is exposed through its own binding class rather than as a raw View, so its
   * inner views are reached through that object's fields; toolbar and withdrawInputLayout work the
   * same way.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextView optionLabel;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextView totalBalanceLabel;

  @NonNull
  public final VerdictEditTextBinding withdrawInputLayout;

  @NonNull
  public final NestedScrollView withdrawLayout;

  @NonNull
  public final TextView withdrawableBalanceLabel;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactUsTextView contactUsTv, @NonNull VDButton continueButton,
      @NonNull TextView faqHeader, @NonNull RecyclerView faqRv, @NonNull ImageView info,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull TextView optionLabel,
      @NonNull RelativeLayout rootLayout, @NonNull ToolbarMainBinding toolbar,
      @NonNull TextView totalBalanceLabel, @NonNull VerdictEditTextBinding withdrawInputLayout,
      @NonNull NestedScrollView withdrawLayout, @NonNull TextView withdrawableBalanceLabel) {
    this.rootView = rootView;
    this.contactUsTv = contactUsTv;
    this.continueButton = continueButton;
    this.faqHeader = faqHeader;
    this.faqRv = faqRv;
    this.info = info;
    this.loadingIndicator = loadingIndicator;
    this.optionLabel = optionLabel;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.totalBalanceLabel = totalBalanceLabel;
    this.withdrawInputLayout = withdrawInputLayout;
    this.withdrawLayout = withdrawLayout;
    this.withdrawableBalanceLabel = withdrawableBalanceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply, but attaching is always false
    // here. With false, inflate returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_us_tv;
      // findChildViewById is generic, so this assignment casts. A view with this ID but of another
      // class throws ClassCastException instead of being reported as missing.
      ContactUsTextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VDButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.faq_header;
      TextView faqHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader == null) {
        break missingId;
      }

      id = R.id.faq_rv;
      RecyclerView faqRv = ViewBindings.findChildViewById(rootView, id);
      if (faqRv == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout is reported by that binding's exception, not this one's.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.option_label;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The same cast is repeated
      // for the constructor's first argument.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.total_balance_label;
      TextView totalBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLabel == null) {
        break missingId;
      }

      id = R.id.withdraw_input_layout;
      View withdrawInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInputLayout == null) {
        break missingId;
      }
      VerdictEditTextBinding binding_withdrawInputLayout = VerdictEditTextBinding.bind(withdrawInputLayout);

      id = R.id.withdraw_layout;
      NestedScrollView withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.withdrawable_balance_label;
      TextView withdrawableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawableBalanceLabel == null) {
        break missingId;
      }

      return new FragmentWithdrawalBinding((RelativeLayout) rootView, contactUsTv, continueButton,
          faqHeader, faqRv, info, binding_loadingIndicator, optionLabel, rootLayout,
          binding_toolbar, totalBalanceLabel, binding_withdrawInputLayout, withdrawLayout,
          withdrawableBalanceLabel);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
