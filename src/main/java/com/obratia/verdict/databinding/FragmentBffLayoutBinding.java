/*
 * Gives typed access to the fragment_bff_layout layout. Its FrameLayout root holds a LinearLayout
 * container, a loading ProgressBar, a NestedScrollView, a notice TextView, a SwipeRefreshLayout
 * and an included toolbar wrapped in a ToolbarMainBinding. inflate builds the tree and hands its
 * root to bind. bind looks up the six ids in a fixed order and creates the binding only when every
 * one resolves, so all fields are non-null on any instance.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentBffLayoutBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerLl;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final NestedScrollView nestedSv;

    @NonNull
    public final TextView noticeTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the nested binding of the included toolbar rather than a widget; views inside the
     * toolbar are reached through its fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbar;

    /**
     * Private, so only bind builds instances; it stores the references without further checks.
     */
    private FragmentBffLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerLl, @NonNull ProgressBar loadingIndicator,
            @NonNull NestedScrollView nestedSv, @NonNull TextView noticeTextView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.containerLl = containerLl;
        this.loadingIndicator = loadingIndicator;
        this.nestedSv = nestedSv;
        this.noticeTextView = noticeTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays unattached and gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBffLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToRoot false the inflater returns
        // this layout's root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.fragment_bff_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so it stays in the parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBffLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run container_ll, loadingIndicator, nested_sv, noticeTextView,
            // swipe_refresh_layout, then toolbar. When several are absent, the first in this order
            // is the one reported.
            id = R.id.container_ll;
            LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
            if (containerLl == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.nested_sv;
            NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
            if (nestedSv == null) {
                break missingId;
            }

            id = R.id.noticeTextView;
            TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeTextView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // The declared type sets what findChildViewById returns; a view with this id but
            // another class throws ClassCastException here rather than reaching the null check.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Called only after the null check; anything the toolbar's own bind throws passes out
            // of this method past the missing-id message.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            // The root is cast to FrameLayout only here, so a root of another type fails with
            // ClassCastException after all lookups have passed.
            return new FragmentBffLayoutBinding((FrameLayout) rootView, containerLl,
                    loadingIndicator, nestedSv, noticeTextView, swipeRefreshLayout,
                    binding_toolbar);
        }
        // Turns the id left by the break into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
