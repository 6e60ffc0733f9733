/*
 * Gives typed access to the list_item_main_menu_item layout: a MaterialCardView root with an icon
 * ImageView and title and subtitle TextViews. inflate creates the layout, adds it to a parent only
 * on request, and forwards the root to bind. bind finds the icon, then the subtitle, then the
 * title by id, throwing NullPointerException with the resource name of the first one missing, so
 * every field of a returned instance is non-null.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

@SuppressWarnings({"CanBeFinal", "all"})
public final class ListItemMainMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ListItemMainMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching in this call would make it return the
    // parent instead of the card that bind needs.
    View root = inflater.inflate(R.layout.list_item_main_menu_item, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order with id updated before each, so if the icon and subtitle
    // exist but the title does not, the message names titleTextView.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ListItemMainMenuItemBinding((MaterialCardView) rootView, iconImageView,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
