/*
 * Binds the progress fragment layout, which holds an ImageView, a MaterialCardView, a TextView and
 * a RecyclerView, all required by ID under a ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_main_menu_progress and passes its root to bind. bind returns a binding only
 * when all four children exist; otherwise it throws, naming the first one missing.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

public final class FragmentMainMenuProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView readinessExamPercentageTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView sectionsProgressRecyclerView;

  private FragmentMainMenuProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView readinessExamPercentageTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView sectionsProgressRecyclerView) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.materialCardView2 = materialCardView2;
    this.readinessExamPercentageTextView = readinessExamPercentageTextView;
    this.rootLayout = rootLayout;
    this.sectionsProgressRecyclerView = sectionsProgressRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_menu_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_icon, materialCardView2, readiness_exam_percentage_text_view, then
    // sections_progress_recycler_view. Several XML IDs use underscores while the fields are camel
    // case, so the R.id names, not the field names, must match the layout.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = rootView.findViewById(id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.readiness_exam_percentage_text_view;
      TextView readinessExamPercentageTextView = rootView.findViewById(id);
      if (readinessExamPercentageTextView == null) {
        break missingId;
      }

      // The root doubles as rootLayout. The cast throws ClassCastException before the recycler
      // check if the root is another view type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sections_progress_recycler_view;
      RecyclerView sectionsProgressRecyclerView = rootView.findViewById(id);
      if (sectionsProgressRecyclerView == null) {
        break missingId;
      }

      return new FragmentMainMenuProgressBinding((ConstraintLayout) rootView, imageIcon,
          materialCardView2, readinessExamPercentageTextView, rootLayout,
          sectionsProgressRecyclerView);
    }
    // For example, a missing percentage view leaves id at
    // R.id.readiness_exam_percentage_text_view, and the message ends with
    // id/readiness_exam_percentage_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
