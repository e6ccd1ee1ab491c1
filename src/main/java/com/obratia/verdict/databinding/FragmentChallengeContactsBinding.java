/*
 * Binds the fragment_challenge_contacts layout to typed, public, final fields. Either inflate
 * method builds the tree from that layout and hands its root to bind. bind looks up nine required
 * children in a fixed order and, only when all are found, builds one instance holding them with
 * the ConstraintLayout root. A binding therefore never has a null field, and callers reach each
 * view directly instead of searching by id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

public final class FragmentChallengeContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView challengeRv;

  @NonNull
  public final TextView contactPermissionText;

  @NonNull
  public final MaterialButton copyLink;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final VDButton requestContactPermissionButton;

  @NonNull
  public final LinearLayout requestContactsPermissionLayout;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentChallengeContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView challengeRv, @NonNull TextView contactPermissionText,
      @NonNull MaterialButton copyLink, @NonNull View divider, @NonNull TextView orLabel,
      @NonNull VDButton requestContactPermissionButton,
      @NonNull LinearLayout requestContactsPermissionLayout,
      @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchValue) {
    this.rootView = rootView;
    this.challengeRv = challengeRv;
    this.contactPermissionText = contactPermissionText;
    this.copyLink = copyLink;
    this.divider = divider;
    this.orLabel = orLabel;
    this.requestContactPermissionButton = requestContactPermissionButton;
    this.requestContactsPermissionLayout = requestContactsPermissionLayout;
    this.searchLayout = searchLayout;
    this.searchValue = searchValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent, which bind needs for its
    // cast, and parent still supplies the layout params; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_challenge_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first id not found;
    // if copy_link and divider are both absent, the block stops at copy_link and the message names
    // only that one.
    missingId: {
      id = R.id.challengeRv;
      // A null result means no view with this id exists under rootView, and the remaining lookups
      // are skipped.
      RecyclerView challengeRv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRv == null) {
        break missingId;
      }

      id = R.id.contact_permission_text;
      TextView contactPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionText == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialButton copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so a view of any class carrying this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.or_label;
      TextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.request_contact_permission_button;
      VDButton requestContactPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestContactPermissionButton == null) {
        break missingId;
      }

      id = R.id.request_contacts_permission_layout;
      LinearLayout requestContactsPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestContactsPermissionLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_value;
      TextInputEditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the arguments follow the
      // constructor's parameter order.
      return new FragmentChallengeContactsBinding((ConstraintLayout) rootView, challengeRv,
          contactPermissionText, copyLink, divider, orLabel, requestContactPermissionButton,
          requestContactsPermissionLayout, searchLayout, searchValue);
    }
    // getResourceName yields the full name, such as package:id/search_value, of the id that
    // failed, making the message point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
