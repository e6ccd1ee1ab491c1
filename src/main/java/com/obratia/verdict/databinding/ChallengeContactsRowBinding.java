/*
 * Binds the challenge_contacts_row layout. Its ConstraintLayout root is exposed both through
 * getRoot and as challengeRow, alongside a TextView and an ImageView looked up by id. Both inflate
 * overloads end in bind, which fails with the first missing id.
 */
package com.obratia.verdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obratia.verdict.R;

public final class ChallengeContactsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned by cast in bind.
   */
  @NonNull
  public final ConstraintLayout challengeRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView sendSmsButton;

  private ChallengeContactsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout challengeRow, @NonNull TextView nameText,
      @NonNull ImageView sendSmsButton) {
    this.rootView = rootView;
    this.challengeRow = challengeRow;
    this.nameText = nameText;
    this.sendSmsButton = sendSmsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeContactsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeContactsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.challenge_contacts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeContactsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      ConstraintLayout challengeRow = (ConstraintLayout) rootView;

      // The XML ids are snake_case (name_text, send_sms_button) while the fields are camelCase. A
      // missing view is therefore reported under the XML form, e.g.
      // "com.obratia.verdict:id/name_text".
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.send_sms_button;
      ImageView sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      // rootView and challengeRow receive the same ConstraintLayout object.
      return new ChallengeContactsRowBinding((ConstraintLayout) rootView, challengeRow, nameText,
          sendSmsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
