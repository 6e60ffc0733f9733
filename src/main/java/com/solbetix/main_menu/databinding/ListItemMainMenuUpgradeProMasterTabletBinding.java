/*
 * Binds the list_item_main_menu_upgrade_pro_master_tablet layout, a ConstraintLayout root holding
 * a divider View, a selection indicator View and a title TextView. The root is also exposed as
 * rootLayout. inflate builds and optionally attaches the layout, then passes its root to bind.
 * bind finds the three children by id and throws NullPointerException naming the first absent one,
 * so a returned binding has no null fields.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

@SuppressWarnings({"CanBeFinal", "all"})
public final class ListItemMainMenuUpgradeProMasterTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final TextView titleTextView;

  private ListItemMainMenuUpgradeProMasterTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ConstraintLayout rootLayout,
      @NonNull View selectionIndicator, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.selectionIndicator = selectionIndicator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMainMenuUpgradeProMasterTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMainMenuUpgradeProMasterTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the returned view is the row root; attaching here
    // would return the parent to bind.
    View root = inflater.inflate(R.layout.list_item_main_menu_upgrade_pro_master_tablet, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMainMenuUpgradeProMasterTabletBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the missing view; if dividerView is present
    // but selectionIndicator is not, titleTextView is never searched and the message names
    // selectionIndicator.
    missingId: {
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // rootLayout is the root itself, not found by id, so it can never be reported missing;
      // getRoot and rootLayout give the same object, and a root of another type throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // selectionIndicator and dividerView are typed as plain View, so any view class with these
      // ids satisfies the lookup.
      id = R.id.selectionIndicator;
      View selectionIndicator = rootView.findViewById(id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemMainMenuUpgradeProMasterTabletBinding((ConstraintLayout) rootView,
          dividerView, rootLayout, selectionIndicator, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
