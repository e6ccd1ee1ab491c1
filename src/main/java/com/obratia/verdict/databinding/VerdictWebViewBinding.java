/*
 * Binds the web view screen layout: a RelativeLayout root with a Toolbar, a title TextView, close
 * and share icons, a ProgressBar, a WebView and a LinearLayout container. inflate creates the tree
 * from R.layout.verdict_web_view, and bind resolves seven child IDs in sequence. If one is
 * missing, bind throws NullPointerException with that ID's resource name. Otherwise it hands all
 * seven views to the private constructor. The root is exposed only through getRoot; there is no
 * rootLayout field.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

@SuppressWarnings("javadoc")
public final class VerdictWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webviewContainer;

  private VerdictWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView icShare, @NonNull ProgressBar progressCircular,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull WebView webView,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.icShare = icShare;
    this.progressCircular = progressCircular;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerdictWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerdictWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verdict_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerdictWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow ic_close, ic_share, progressCircular, title_tv, toolbar, webView,
    // webview_container. Each stores its ID in id before searching, so a break reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the AndroidX appcompat class, so the view with this ID must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_container;
      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after every lookup has succeeded.
      return new VerdictWebViewBinding((RelativeLayout) rootView, icClose, icShare,
          progressCircular, titleTv, toolbar, webView, webviewContainer);
    }
    // For example, with only webview_container absent, the six earlier lookups pass and the
    // message ends with the resource name of R.id.webview_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
