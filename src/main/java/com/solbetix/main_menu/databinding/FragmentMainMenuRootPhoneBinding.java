/*
 * Binds the phone main-menu fragment layout: a BottomNavigationView and a FragmentContainerView,
 * both required by ID, under a ConstraintLayout root that also serves as rootLayout. inflate
 * builds the tree from R.layout.fragment_main_menu_root_phone and hands it to bind. bind either
 * returns a complete binding or throws naming the absent view.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbetix.main_menu.R;

public final class FragmentMainMenuRootPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMainMenuRootPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuRootPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuRootPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_menu_root_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuRootPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Checks bottom_navigation_view, then fragment_container. id always holds the ID just
    // searched, so the break reports the first one not found.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root itself is the rootLayout. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after both child lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMainMenuRootPhoneBinding((ConstraintLayout) rootView,
          bottomNavigationView, fragmentContainer, rootLayout);
    }
    // If fragment_container is the missing view, the resource name ends in id/fragment_container
    // and becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
