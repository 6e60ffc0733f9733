/*
 * Binds the list_item_similar_apps card layout, exposing a RecyclerView and one text view to the
 * code that fills them. inflate creates the view tree and forwards it to bind, and bind can also
 * be called directly on a view inflated elsewhere. Either way both children must be found, the
 * RecyclerView first, or an exception names the missing id.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

public final class ListItemSimilarAppsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView similarAppsRecyclerView;

  @NonNull
  public final TextView textView15;

  private ListItemSimilarAppsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView similarAppsRecyclerView, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.similarAppsRecyclerView = similarAppsRecyclerView;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimilarAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimilarAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_similar_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimilarAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.similarAppsRecyclerView;
      RecyclerView similarAppsRecyclerView = rootView.findViewById(id);
      if (similarAppsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ListItemSimilarAppsBinding((MaterialCardView) rootView, similarAppsRecyclerView,
          textView15);
    }
    // With both children missing, the message names similarAppsRecyclerView, because that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
