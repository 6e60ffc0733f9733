/*
 * Binds the main-menu activity layout, which has no required children, so bind never throws a
 * missing-view error. Both fragment containers are stored as found or as null, and the root view
 * is used as rootLayout. inflate builds the tree from R.layout.activity_main_menu and passes the
 * root to bind, so callers must null-check fragment3 and mainMenuRootFragment before using them.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final FragmentContainerView fragment3;

  @Nullable
  public final FragmentContainerView mainMenuRootFragment;

  @NonNull
  public final View rootLayout;

  private ActivityMainMenuBinding(@NonNull View rootView, @Nullable FragmentContainerView fragment3,
      @Nullable FragmentContainerView mainMenuRootFragment, @NonNull View rootLayout) {
    this.rootView = rootView;
    this.fragment3 = fragment3;
    this.mainMenuRootFragment = mainMenuRootFragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Either container may be absent from the layout, so both may be null.
    FragmentContainerView fragment3 = rootView.findViewById(R.id.fragment3);
    FragmentContainerView mainMenuRootFragment = rootView.findViewById(R.id.mainMenuRootFragment);
    // rootView is passed twice, once as the object getRoot returns and once as rootLayout, so both
    // name the same view.
    return new ActivityMainMenuBinding(rootView, fragment3, mainMenuRootFragment, rootView);
  }
}
