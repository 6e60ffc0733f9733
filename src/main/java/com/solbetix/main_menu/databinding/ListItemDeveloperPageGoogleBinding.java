/*
 * Binds the list_item_developer_page_google layout, a MaterialCardView root holding a
 * MaterialButton and a TextView. inflate produces the view tree, optionally adds it to a parent,
 * and then calls bind on the root. bind resolves seeMoreButton before textView14 and throws
 * NullPointerException naming the first absent id, so callers get either a binding with both
 * children set or an exception.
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
public final class ListItemDeveloperPageGoogleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton seeMoreButton;

  @NonNull
  public final TextView textView14;

  private ListItemDeveloperPageGoogleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton seeMoreButton, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.seeMoreButton = seeMoreButton;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeveloperPageGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card stays detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeveloperPageGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached so that inflate returns it rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.list_item_developer_page_google, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeveloperPageGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a missing textView14 yields a message naming
    // textView14, while a missing seeMoreButton stops the search before textView14 is tried.
    missingId: {
      id = R.id.seeMoreButton;
      MaterialButton seeMoreButton = rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // Casting requires a MaterialCardView root; a different root type throws ClassCastException.
      return new ListItemDeveloperPageGoogleBinding((MaterialCardView) rootView, seeMoreButton,
          textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
