/*
 * Binds the fragment_collect_user_information layout to typed fields. The inflate methods build
 * the tree, then bind resolves fifteen required children in declaration order. Nine of them are
 * plain views stored as found. Six are roots of included layouts, and each is wrapped at once in
 * its own binding class. Those child bindings, not views, fill the countryLayout,
 * dateOfBirthLayout, legalFirstNameLayout, legalLastNameLayout, postalCodeLayout and toolbar
 * fields. An instance exists only when every lookup succeeds; otherwise bind throws an exception
 * naming the first id it could not find.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.ContactUsTextView;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentCollectUserInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressConfirmationText;

  @NonNull
  public final TextView addressPrivacyPolicy;

  @NonNull
  public final TextView addressTrustSignalMessage;

  @NonNull
  public final ContactUsTextView contactUsTv;

  /**
   * A binding object rather than a view: the views of the included country layout are reached
   * through its own fields.
   */
  @NonNull
  public final VerdictAutocompleteTextBinding countryLayout;

  /**
   * Four fields share VerdictEditTextBinding, each wrapping a different included subtree, so a
   * change to that one layout affects all four.
   */
  @NonNull
  public final VerdictEditTextBinding dateOfBirthLayout;

  @NonNull
  public final VerdictEditTextBinding legalFirstNameLayout;

  @NonNull
  public final VerdictEditTextBinding legalLastNameLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final VerdictEditTextBinding postalCodeLayout;

  @NonNull
  public final VDButton submitUserInformationButton;

  /**
   * Also a child binding; its views are reached through this object, not through findViewById on
   * the root.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final LinearLayout trustSignalLayout;

  @NonNull
  public final CardView verifyNotice;

  /**
   * Private, so instances come only from bind, after all fifteen lookups, including the child
   * bindings, have been made.
   */
  private FragmentCollectUserInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressConfirmationText, @NonNull TextView addressPrivacyPolicy,
      @NonNull TextView addressTrustSignalMessage, @NonNull ContactUsTextView contactUsTv,
      @NonNull VerdictAutocompleteTextBinding countryLayout,
      @NonNull VerdictEditTextBinding dateOfBirthLayout,
      @NonNull VerdictEditTextBinding legalFirstNameLayout,
      @NonNull VerdictEditTextBinding legalLastNameLayout, @NonNull LinearLayout locationLayout,
      @NonNull LinearLayout nameLayout, @NonNull VerdictEditTextBinding postalCodeLayout,
      @NonNull VDButton submitUserInformationButton, @NonNull ToolbarMainBinding toolbar,
      @NonNull LinearLayout trustSignalLayout, @NonNull CardView verifyNotice) {
    this.rootView = rootView;
    this.addressConfirmationText = addressConfirmationText;
    this.addressPrivacyPolicy = addressPrivacyPolicy;
    this.addressTrustSignalMessage = addressTrustSignalMessage;
    this.contactUsTv = contactUsTv;
    this.countryLayout = countryLayout;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.legalFirstNameLayout = legalFirstNameLayout;
    this.legalLastNameLayout = legalLastNameLayout;
    this.locationLayout = locationLayout;
    this.nameLayout = nameLayout;
    this.postalCodeLayout = postalCodeLayout;
    this.submitUserInformationButton = submitUserInformationButton;
    this.toolbar = toolbar;
    this.trustSignalLayout = trustSignalLayout;
    this.verifyNotice = verifyNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent, which bind's cast
    // requires, while parent still supplies layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_collect_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectUserInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first absent view; if both
    // date_of_birth_layout and toolbar are missing, the exception reports date_of_birth_layout.
    missingId: {
      id = R.id.address_confirmation_text;
      TextView addressConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmationText == null) {
        break missingId;
      }

      id = R.id.address_privacy_policy;
      TextView addressPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (addressPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.address_trust_signal_message;
      TextView addressTrustSignalMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressTrustSignalMessage == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      ContactUsTextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.country_layout;
      // Looked up as a plain View, since only the child binding created from it is stored in the
      // field.
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      // Built right after the null check and before the next lookup, so a child binding is created
      // only from a root that was found.
      VerdictAutocompleteTextBinding binding_countryLayout = VerdictAutocompleteTextBinding.bind(countryLayout);

      id = R.id.date_of_birth_layout;
      View dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }
      // The same step repeats for each included layout below: a null check on the found root, then
      // a binding built from it under a binding_ local name, since the plain name already holds
      // the View.
      VerdictEditTextBinding binding_dateOfBirthLayout = VerdictEditTextBinding.bind(dateOfBirthLayout);

      id = R.id.legal_first_name_layout;
      View legalFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalFirstNameLayout == null) {
        break missingId;
      }
      VerdictEditTextBinding binding_legalFirstNameLayout = VerdictEditTextBinding.bind(legalFirstNameLayout);

      id = R.id.legal_last_name_layout;
      View legalLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalLastNameLayout == null) {
        break missingId;
      }
      VerdictEditTextBinding binding_legalLastNameLayout = VerdictEditTextBinding.bind(legalLastNameLayout);

      id = R.id.location_layout;
      // A LinearLayout is stored directly; only included layouts get a child binding.
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.postalCode_layout;
      View postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }
      VerdictEditTextBinding binding_postalCodeLayout = VerdictEditTextBinding.bind(postalCodeLayout);

      id = R.id.submit_user_information_button;
      VDButton submitUserInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (submitUserInformationButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout too, so it becomes a ToolbarMainBinding rather than a
      // view field.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.trust_signal_layout;
      LinearLayout trustSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (trustSignalLayout == null) {
        break missingId;
      }

      id = R.id.verify_notice;
      CardView verifyNotice = ViewBindings.findChildViewById(rootView, id);
      if (verifyNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the six binding_ locals go where
      // the constructor expects child bindings, in parameter order.
      return new FragmentCollectUserInformationBinding((LinearLayout) rootView,
          addressConfirmationText, addressPrivacyPolicy, addressTrustSignalMessage, contactUsTv,
          binding_countryLayout, binding_dateOfBirthLayout, binding_legalFirstNameLayout,
          binding_legalLastNameLayout, locationLayout, nameLayout, binding_postalCodeLayout,
          submitUserInformationButton, binding_toolbar, trustSignalLayout, verifyNotice);
    }
    // getResourceName gives the full name of the failing id, such as package:id/verify_notice,
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
