/*
 * Gives typed access to the views of the fragment_add_credit_card layout: a RelativeLayout root
 * and fourteen child views, each kept in a final field. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds every required child by id and passes them all to
 * the private constructor, so an instance exists only when each view was found. The references are
 * set once and never refreshed, so they describe only the tree that was bound; inflating again
 * needs a new binding.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.verdict.R;

public final class FragmentAddCreditCardBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is assigned once by the constructor with a view that bind found. Because
     * bind throws instead of constructing when any lookup fails, none of these is null on a built
     * instance.
     */
    @NonNull
    public final TextInputLayout ccExpiry;

    @NonNull
    public final TextInputEditText ccExpiryValue;

    @NonNull
    public final TextInputLayout ccLocationCode;

    @NonNull
    public final LinearLayout ccLocationLayout;

    @NonNull
    public final TextInputLayout ccLocationState;

    @NonNull
    public final TextInputLayout ccName;

    @NonNull
    public final TextInputEditText ccNameValue;

    @NonNull
    public final TextInputLayout ccNumber;

    @NonNull
    public final TextInputEditText ccNumberValue;

    @NonNull
    public final TextInputLayout ccSecret;

    @NonNull
    public final TextInputEditText ccSecretValue;

    @NonNull
    public final LinearLayout ccSecurityLayout;

    @NonNull
    public final TextView depositCcBtn;

    @NonNull
    public final SwitchCompat saveCcSwitch;

    /**
     * Private, so bind is the only way to build an instance; it just stores references and makes
     * no checks of its own, relying on bind having rejected nulls.
     */
    private FragmentAddCreditCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputLayout ccExpiry, @NonNull TextInputEditText ccExpiryValue,
            @NonNull TextInputLayout ccLocationCode, @NonNull LinearLayout ccLocationLayout,
            @NonNull TextInputLayout ccLocationState, @NonNull TextInputLayout ccName,
            @NonNull TextInputEditText ccNameValue, @NonNull TextInputLayout ccNumber,
            @NonNull TextInputEditText ccNumberValue, @NonNull TextInputLayout ccSecret,
            @NonNull TextInputEditText ccSecretValue, @NonNull LinearLayout ccSecurityLayout,
            @NonNull TextView depositCcBtn, @NonNull SwitchCompat saveCcSwitch) {
        this.rootView = rootView;
        this.ccExpiry = ccExpiry;
        this.ccExpiryValue = ccExpiryValue;
        this.ccLocationCode = ccLocationCode;
        this.ccLocationLayout = ccLocationLayout;
        this.ccLocationState = ccLocationState;
        this.ccName = ccName;
        this.ccNameValue = ccNameValue;
        this.ccNumber = ccNumber;
        this.ccNumberValue = ccNumberValue;
        this.ccSecret = ccSecret;
        this.ccSecretValue = ccSecretValue;
        this.ccSecurityLayout = ccSecurityLayout;
        this.depositCcBtn = depositCcBtn;
        this.saveCcSwitch = saveCcSwitch;
    }

    /**
     * Returns the same view that was passed to bind, that is, the layout's top node, never a
     * parent it may have been added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached to anything, and without a
     * parent it gets no layout params from one.
     */
    @NonNull
    public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * would be called on null.
     */
    @NonNull
    public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater make layout params for the
        // parent's type while still returning the layout's own root. bind needs that root;
        // attaching here would instead return the parent.
        View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the parent keeps the new
            // child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout. The root is cast to RelativeLayout at
     * construction, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    public static FragmentAddCreditCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the message names
            // the first one reached. For example, with both cc_name and save_cc_switch absent it
            // reports cc_name.
            id = R.id.cc_expiry;
            // findChildViewById returns the type the call site asks for. A view with this id but a
            // different class therefore fails with ClassCastException on this assignment rather
            // than reaching the null check.
            TextInputLayout ccExpiry = ViewBindings.findChildViewById(rootView, id);
            if (ccExpiry == null) {
                break missingId;
            }

            id = R.id.cc_expiry_value;
            TextInputEditText ccExpiryValue = ViewBindings.findChildViewById(rootView, id);
            if (ccExpiryValue == null) {
                break missingId;
            }

            id = R.id.cc_location_code;
            TextInputLayout ccLocationCode = ViewBindings.findChildViewById(rootView, id);
            if (ccLocationCode == null) {
                break missingId;
            }

            id = R.id.cc_location_layout;
            LinearLayout ccLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (ccLocationLayout == null) {
                break missingId;
            }

            id = R.id.cc_location_state;
            TextInputLayout ccLocationState = ViewBindings.findChildViewById(rootView, id);
            if (ccLocationState == null) {
                break missingId;
            }

            id = R.id.cc_name;
            TextInputLayout ccName = ViewBindings.findChildViewById(rootView, id);
            if (ccName == null) {
                break missingId;
            }

            id = R.id.cc_name_value;
            TextInputEditText ccNameValue = ViewBindings.findChildViewById(rootView, id);
            if (ccNameValue == null) {
                break missingId;
            }

            id = R.id.cc_number;
            TextInputLayout ccNumber = ViewBindings.findChildViewById(rootView, id);
            if (ccNumber == null) {
                break missingId;
            }

            id = R.id.cc_number_value;
            TextInputEditText ccNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (ccNumberValue == null) {
                break missingId;
            }

            id = R.id.cc_secret;
            TextInputLayout ccSecret = ViewBindings.findChildViewById(rootView, id);
            if (ccSecret == null) {
                break missingId;
            }

            id = R.id.cc_secret_value;
            TextInputEditText ccSecretValue = ViewBindings.findChildViewById(rootView, id);
            if (ccSecretValue == null) {
                break missingId;
            }

            id = R.id.cc_security_layout;
            LinearLayout ccSecurityLayout = ViewBindings.findChildViewById(rootView, id);
            if (ccSecurityLayout == null) {
                break missingId;
            }

            id = R.id.deposit_cc_btn;
            TextView depositCcBtn = ViewBindings.findChildViewById(rootView, id);
            if (depositCcBtn == null) {
                break missingId;
            }

            id = R.id.save_cc_switch;
            SwitchCompat saveCcSwitch = ViewBindings.findChildViewById(rootView, id);
            if (saveCcSwitch == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded, so every argument here is
            // non-null.
            return new FragmentAddCreditCardBinding((RelativeLayout) rootView, ccExpiry,
                    ccExpiryValue, ccLocationCode, ccLocationLayout, ccLocationState, ccName,
                    ccNameValue, ccNumber, ccNumberValue, ccSecret, ccSecretValue,
                    ccSecurityLayout, depositCcBtn, saveCcSwitch);
        }
        // Converts the numeric id left by the break into its resource name, so the message shows a
        // readable package:type/name instead of a number. The label missingId and this local share
        // a name but live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
