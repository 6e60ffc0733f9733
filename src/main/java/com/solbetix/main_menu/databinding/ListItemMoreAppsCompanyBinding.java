/*
 * Wraps the list_item_more_apps_company layout, a MaterialCardView root holding the companyName
 * TextView. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds companyName by id or throws NullPointerException carrying that id's resource
 * name, so a returned binding always has a non-null companyName.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

@SuppressWarnings({"CanBeFinal", "all"})
public final class ListItemMoreAppsCompanyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView companyName;

  private ListItemMoreAppsCompanyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView companyName) {
    this.rootView = rootView;
    this.companyName = companyName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreAppsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the card detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreAppsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate returns the card; if it attached, it would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_more_apps_company, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreAppsCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root and throws ClassCastException for any other
      // type.
      return new ListItemMoreAppsCompanyBinding((MaterialCardView) rootView, companyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
