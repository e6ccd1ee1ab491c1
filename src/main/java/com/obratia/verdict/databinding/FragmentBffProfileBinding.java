/*
 * Gives typed access to the fragment_bff_profile layout. Its LinearLayout root is exposed both
 * through getRoot and as the rootLayout field, alongside an inner LinearLayout, a NestedScrollView
 * and an included toolbar wrapped in a ToolbarMainBinding. inflate builds the tree and passes it
 * to bind. bind looks up three ids and builds the binding only when all are found.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentBffProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView nestedSv;

    /**
     * The same object as rootView, not a separate child: rootLayout and getRoot() return one
     * instance.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ToolbarMainBinding toolbar;

    private FragmentBffProfileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedSv,
            @NonNull LinearLayout rootLayout, @NonNull ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.nestedSv = nestedSv;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBffProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If bind throws, a view already added
     * to parent stays there.
     */
    @NonNull
    public static FragmentBffProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bff_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBffProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nested_sv;
            NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
            if (nestedSv == null) {
                break missingId;
            }

            // Taken straight from rootView with no id lookup, so it can never be reported missing.
            // The cast throws ClassCastException if the root is not a LinearLayout, before the
            // toolbar lookup runs.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check; a failure inside the toolbar's own bind passes out
            // of this method unchanged.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            return new FragmentBffProfileBinding((LinearLayout) rootView, linearLayout, nestedSv,
                    rootLayout, binding_toolbar);
        }
        // Names the id left by the break: one of linear_layout, nested_sv or toolbar, whichever
        // was checked first and missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
