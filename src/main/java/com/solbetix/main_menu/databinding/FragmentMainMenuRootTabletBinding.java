/*
 * Binds the tablet main-menu fragment layout: two FragmentContainerViews and a Guideline, all
 * required by ID, under a ConstraintLayout root exposed through getRoot and as rootLayout. inflate
 * builds the tree from R.layout.fragment_main_menu_root_tablet and delegates to bind. bind throws
 * for the first required view not present, so a returned binding holds no null field.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

public final class FragmentMainMenuRootTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FragmentContainerView masterFragment;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMainMenuRootTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerContent, @NonNull Guideline guideline,
      @NonNull FragmentContainerView masterFragment, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.guideline = guideline;
    this.masterFragment = masterFragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuRootTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuRootTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches. addView attaches when
    // asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_menu_root_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuRootTabletBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is containerContent, guideline, masterFragment. With both containers absent,
    // only containerContent is named, because the break happens on the first null.
    missingId: {
      id = R.id.containerContent;
      FragmentContainerView containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.masterFragment;
      FragmentContainerView masterFragment = rootView.findViewById(id);
      if (masterFragment == null) {
        break missingId;
      }

      // This cast is the only check on the root type; a root of another class throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMainMenuRootTabletBinding((ConstraintLayout) rootView, containerContent,
          guideline, masterFragment, rootLayout);
    }
    // For example, a layout without masterFragment yields a resource name ending in
    // id/masterFragment, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
