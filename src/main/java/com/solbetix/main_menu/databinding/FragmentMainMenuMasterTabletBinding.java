/*
 * Binds the tablet master-list fragment layout. inflate builds the tree from
 * R.layout.fragment_main_menu_master_tablet and hands the root to bind. bind requires a Guideline
 * and a RecyclerView by ID and requires the root to be a ConstraintLayout, which is exposed both
 * through getRoot and as rootLayout.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

public final class FragmentMainMenuMasterTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView menuItemsRecycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMainMenuMasterTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull RecyclerView menuItemsRecycler,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.menuItemsRecycler = menuItemsRecycler;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuMasterTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuMasterTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; the parent supplies layout params only, and
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_menu_master_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuMasterTabletBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out with id still set to that view's ID, so guideline2 is
    // reported before menuItemsRecycler when both are missing.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.menuItemsRecycler;
      RecyclerView menuItemsRecycler = rootView.findViewById(id);
      if (menuItemsRecycler == null) {
        break missingId;
      }

      // No lookup happens here; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMainMenuMasterTabletBinding((ConstraintLayout) rootView, guideline2,
          menuItemsRecycler, rootLayout);
    }
    // Builds the message from the resource name of the failing ID, for example a name ending in
    // id/menuItemsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
