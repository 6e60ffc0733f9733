/*
 * Binds the view_communication_cell card layout to three fields: two text views and a
 * MaterialButton. The inflate overloads produce the view tree and delegate to bind. bind looks up
 * the children in field order and constructs the binding only when all three are present, so
 * callers may use every field without null checks. A missing child ends the lookup and raises a
 * NullPointerException carrying the resource name of that id.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

public final class ViewCommunicationCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bonusNumberTextView;

  /**
   * Typed as MaterialButton, so the view with this id in the layout must be a MaterialButton or a
   * subclass; a plain TextView there makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonTextTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Private; bind is the single place that creates instances, after all three lookups succeeded.
   */
  private ViewCommunicationCellBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bonusNumberTextView, @NonNull MaterialButton buttonTextTextView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.bonusNumberTextView = bonusNumberTextView;
    this.buttonTextTextView = buttonTextTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunicationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunicationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below. Passing attachToParent true requires a non-null
    // parent, or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_communication_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunicationCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bonusNumberTextView;
      TextView bonusNumberTextView = rootView.findViewById(id);
      if (bonusNumberTextView == null) {
        break missingId;
      }

      id = R.id.buttonTextTextView;
      MaterialButton buttonTextTextView = rootView.findViewById(id);
      if (buttonTextTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, or it throws ClassCastException.
      return new ViewCommunicationCellBinding((MaterialCardView) rootView, bonusNumberTextView,
          buttonTextTextView, messageTextView);
    }
    // getResourceName turns the failed int id back into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
