/*
 * Binds the list_item_new_upgrade layout, a MaterialCardView root with a MaterialButton and two
 * TextViews, under the same field names that ListItemNewExamInPathBinding uses. inflate creates
 * the layout, optionally attaches it, and passes the root to bind. bind resolves the three
 * children by id in a fixed order and throws NullPointerException naming the first one absent, so
 * a returned binding never holds null.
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

@SuppressWarnings({"CanBeFinal", "all"})
public final class ListItemNewUpgradeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton checkInStoreButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView textView15;

  private ListItemNewUpgradeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton checkInStoreButton, @NonNull TextView messageTextView,
      @NonNull TextView textView15) {
    this.rootView = rootView;
    this.checkInStoreButton = checkInStoreButton;
    this.messageTextView = messageTextView;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card remains detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card; attaching here would make
    // inflate return the parent.
    View root = inflater.inflate(R.layout.list_item_new_upgrade, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Because id always holds the current lookup, a break reports the view that was missing; if
    // only textView15 is absent, the message names textView15.
    missingId: {
      id = R.id.checkInStoreButton;
      MaterialButton checkInStoreButton = rootView.findViewById(id);
      if (checkInStoreButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ListItemNewUpgradeBinding((MaterialCardView) rootView, checkInStoreButton,
          messageTextView, textView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
