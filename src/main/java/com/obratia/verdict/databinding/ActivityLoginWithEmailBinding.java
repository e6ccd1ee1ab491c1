/*
 * A view binding for activity_login_with_email. inflate always inflates detached, attaches through
 * addView when asked, and passes the root to bind. bind finds each required view by id in field
 * order, takes rootLayout from the root itself, and builds an immutable instance through the
 * private constructor. The first absent view aborts the whole bind with a NullPointerException
 * that names it, so a partly bound object never exists.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.verdict.R;
import com.obratia.verdict.components.VDButton;

/**
 * Typed references to the views of activity_login_with_email. rootLayout is the LinearLayout root
 * itself.
 */
public final class ActivityLoginWithEmailBinding implements ViewBinding {
  /**
   * The same object as rootLayout; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputEditText email;

  /**
   * Typed as the app's VDButton, so the view at email_sign_in_button must be that class or a
   * subclass.
   */
  @NonNull
  public final VDButton emailSignInButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Private, so each argument has already passed bind's null check.
   */
  private ActivityLoginWithEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextInputEditText email, @NonNull VDButton emailSignInButton,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.username = username;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and bind fail the same way on a layout that lacks a
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing view's id.
    int id;
    missingId: {
      // Lookups follow the field order. If both back_btn and username are absent, the exception
      // names back_btn.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      // A view of another type at this id fails with ClassCastException at this assignment, not
      // with the missing-view exception.
      VDButton emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than looked up and can never be
      // the reported missing id. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      // The androidx Toolbar. A view of another class at this id fails the implicit cast here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and rootLayout return the same
      // object.
      return new ActivityLoginWithEmailBinding((LinearLayout) rootView, backBtn, email,
          emailSignInButton, loginForm, loginProgress, rootLayout, toolbar, toolbarTitle, username,
          usernameInputLayout);
    }
    // The exception carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, although nothing was dereferenced, so code handling a bad layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
