/*
 * Binds the more-apps fragment layout: a RecyclerView and a ProgressBar required by ID under a
 * LinearLayout root, which is also exposed as activityMoreApps. inflate builds the tree from
 * R.layout.fragment_more_apps and passes it to bind, which throws naming the first absent child.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

public final class FragmentMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMoreApps;

  @NonNull
  public final RecyclerView applicationContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentMoreAppsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMoreApps, @NonNull RecyclerView applicationContainer,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.activityMoreApps = activityMoreApps;
    this.applicationContainer = applicationContainer;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any ID lookup. No break can happen before id is set below.
      LinearLayout activityMoreApps = (LinearLayout) rootView;

      id = R.id.applicationContainer;
      RecyclerView applicationContainer = rootView.findViewById(id);
      if (applicationContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new FragmentMoreAppsBinding((LinearLayout) rootView, activityMoreApps,
          applicationContainer, loadingProgress);
    }
    // When loadingProgress is absent, id still holds R.id.loadingProgress, and the message ends
    // with its name in package:id/loadingProgress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
