/*
 * A view binding for activity_new_splashpage. inflate builds the layout detached, adds it to the
 * parent only when asked, and calls bind. bind casts the root to CoordinatorLayout, then finds
 * fourteen required children by id in field order. bind is all-or-nothing: it returns a binding
 * with every field set, or it throws a NullPointerException naming the first absent id. Each field
 * name is the layout id in camel case, so email_btn becomes emailBtn, while emailButtonLayout is
 * unchanged.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

/**
 * Typed references to the views of activity_new_splashpage, the launcher screen. The root is the
 * CoordinatorLayout that coordinatorLayout also refers to.
 */
public final class ActivityNewSplashpageBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since both are the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Declared as TextView, so a Button at this id also satisfies it, since Button extends TextView.
   */
  @NonNull
  public final TextView emailBtn;

  @NonNull
  public final LinearLayout emailButtonLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView googleBtn;

  @NonNull
  public final TextView loginSubtextTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearLayout, separate from googleBtn, and both ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout signInWithGoogle;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final LinearLayout splashPage;

  @NonNull
  public final LinearLayout twitterButtonLayout;

  @NonNull
  public final TextView twitterLoginButton;

  @NonNull
  public final ImageView verdictLogo;

  /**
   * Typed as android.webkit.WebView, so the view at R.id.webView must be one.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private ActivityNewSplashpageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emailBtn,
      @NonNull LinearLayout emailButtonLayout, @NonNull TextView footerText,
      @NonNull TextView googleBtn, @NonNull TextView loginSubtextTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout signInWithGoogle,
      @NonNull LinearLayout signupLayout, @NonNull LinearLayout splashPage,
      @NonNull LinearLayout twitterButtonLayout, @NonNull TextView twitterLoginButton,
      @NonNull ImageView verdictLogo, @NonNull WebView webView, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emailBtn = emailBtn;
    this.emailButtonLayout = emailButtonLayout;
    this.footerText = footerText;
    this.googleBtn = googleBtn;
    this.loginSubtextTv = loginSubtextTv;
    this.progressBar = progressBar;
    this.signInWithGoogle = signInWithGoogle;
    this.signupLayout = signupLayout;
    this.splashPage = splashPage;
    this.twitterButtonLayout = twitterButtonLayout;
    this.twitterLoginButton = twitterLoginButton;
    this.verdictLogo = verdictLogo;
    this.webView = webView;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The covariant return type gives callers a CoordinatorLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewSplashpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSplashpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the return value is the layout root. A null parent
    // with attachToParent set to true throws on addView.
    View root = inflater.inflate(R.layout.activity_new_splashpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so both entry points check the layout the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityNewSplashpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // coordinatorLayout is the root view itself, so it is cast rather than looked up and can
      // never be the reported missing id. A root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // email_btn is the first id that can be reported, since coordinatorLayout is not looked up.
      id = R.id.email_btn;
      TextView emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase. Each is matched exactly as written in the layout.
      id = R.id.emailButtonLayout;
      LinearLayout emailButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailButtonLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.google_btn;
      TextView googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.login_subtext_tv;
      TextView loginSubtextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtextTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInWithGoogle;
      LinearLayout signInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      id = R.id.signup_layout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.splashPage;
      LinearLayout splashPage = ViewBindings.findChildViewById(rootView, id);
      if (splashPage == null) {
        break missingId;
      }

      id = R.id.twitterButtonLayout;
      LinearLayout twitterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterButtonLayout == null) {
        break missingId;
      }

      id = R.id.twitterLoginButton;
      TextView twitterLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterLoginButton == null) {
        break missingId;
      }

      id = R.id.verdictLogo;
      ImageView verdictLogo = ViewBindings.findChildViewById(rootView, id);
      if (verdictLogo == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view of another class at this id fails with ClassCastException here instead of with the
      // missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // rootView is cast a second time as the root, so getRoot() and coordinatorLayout are one
      // object.
      return new ActivityNewSplashpageBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emailBtn, emailButtonLayout, footerText, googleBtn, loginSubtextTv, progressBar,
          signInWithGoogle, signupLayout, splashPage, twitterButtonLayout, twitterLoginButton,
          verdictLogo, webView, welcomeText);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, although nothing was dereferenced, so code handling a bad layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
