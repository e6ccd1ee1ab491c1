/*
 * Gives typed access to the fragment_base_webview layout. Its ConstraintLayout root holds a
 * ProgressBar, a WebView and an included toolbar, which is wrapped in its own ToolbarMainBinding.
 * inflate builds the tree and passes its root to bind. bind resolves the three ids and builds the
 * binding only when all are present.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class FragmentBaseWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final ToolbarMainBinding toolbar;

    @NonNull
    public final WebView webView;

    private FragmentBaseWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressCircular, @NonNull ToolbarMainBinding toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressCircular = progressCircular;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root reaches bind; the view is added to
        // parent separately, only when asked.
        View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.progressCircular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Bound before the webView lookup, so a failure inside the toolbar's own bind surfaces
            // before a missing webView could be reported.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Cast to ConstraintLayout here, so a root of another type fails with
            // ClassCastException even though every lookup succeeded.
            return new FragmentBaseWebviewBinding((ConstraintLayout) rootView, progressCircular,
                    binding_toolbar, webView);
        }
        // Resolves the id left by the break, such as webView when only that view is absent, into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
