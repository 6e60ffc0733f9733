/*
 * Holds the home menu's root LinearLayout and five child views looked up by id. inflate builds the
 * layout and then calls bind. bind looks up each view in a fixed order and either builds the
 * binding or throws, naming the first missing id. The private constructor leaves these two methods
 * as the only ways to get a binding.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetix.main_menu.R;
import com.solbetix.main_menu.customUi.SelfAdsBannerView;
import com.solbetix.main_menu.customUi.UserProgressView;

/**
 * Binds the home menu layout; bind fails unless every view below is found under the root.
 */
public final class FragmentMainMenuPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelfAdsBannerView bannerSelfAds;

  @NonNull
  public final RecyclerView menuButtons;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final UserProgressView userProgress;

  private FragmentMainMenuPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull SelfAdsBannerView bannerSelfAds, @NonNull RecyclerView menuButtons,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull UserProgressView userProgress) {
    this.rootView = rootView;
    this.bannerSelfAds = bannerSelfAds;
    this.menuButtons = menuButtons;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
    this.userProgress = userProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_main_menu_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was missing: with
    // no toolbar, the message names R.id.toolbar even though the earlier views were found.
    missingId: {
      id = R.id.bannerSelfAds;
      SelfAdsBannerView bannerSelfAds = rootView.findViewById(id);
      // Views are checked in field order, so only the first missing one is reported.
      if (bannerSelfAds == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      RecyclerView menuButtons = rootView.findViewById(id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = rootView.findViewById(id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userProgress;
      UserProgressView userProgress = rootView.findViewById(id);
      if (userProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentMainMenuPracticeBinding((LinearLayout) rootView, bannerSelfAds,
          menuButtons, swipeToRefreshLayout, toolbar, userProgress);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
