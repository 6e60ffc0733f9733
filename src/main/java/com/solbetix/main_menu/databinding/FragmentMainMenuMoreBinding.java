/*
 * Binds the more-menu fragment layout to a RecyclerView and a MaterialToolbar found by ID, with
 * the ConstraintLayout root doubling as rootLayout. inflate builds the tree from
 * R.layout.fragment_main_menu_more and defers all lookups to bind, which throws on the first
 * absent required view.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetix.main_menu.R;

public final class FragmentMainMenuMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuItemsRecycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMainMenuMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuItemsRecycler, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.menuItemsRecycler = menuItemsRecycler;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment is done by addView, so
    // passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_main_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuMoreBinding bind(@NonNull View rootView) {
    int id;
    // menuItemsRecycler is checked before toolbar, so a layout missing both reports
    // menuItemsRecycler. The root cast sits between the two checks, so a wrong root type surfaces
    // only after the recycler is found.
    missingId: {
      id = R.id.menuItemsRecycler;
      RecyclerView menuItemsRecycler = rootView.findViewById(id);
      if (menuItemsRecycler == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMainMenuMoreBinding((ConstraintLayout) rootView, menuItemsRecycler,
          rootLayout, toolbar);
    }
    // getResourceName gives the package:type/entry name of the last ID tried, for example one
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
