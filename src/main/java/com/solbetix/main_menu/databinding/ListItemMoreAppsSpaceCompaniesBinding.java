/*
 * Wraps the list_item_more_apps_space_companies layout, whose LinearLayout root is the only view
 * exposed. inflate creates it, attaches it only on request, and passes the root to bind, which
 * performs no child lookups and only checks and casts the root.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

import java.util.Objects;

@SuppressWarnings({"CanBeFinal", "all"})
public final class ListItemMoreAppsSpaceCompaniesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemMoreAppsSpaceCompaniesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreAppsSpaceCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreAppsSpaceCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.list_item_more_apps_space_companies, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreAppsSpaceCompaniesBinding bind(@NonNull View rootView) {
    // With no required children, a null root is the only failure checked, and it throws
    // NullPointerException with the message "rootView"; a non-LinearLayout root throws
    // ClassCastException in the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new ListItemMoreAppsSpaceCompaniesBinding((LinearLayout) rootView);
  }
}
