/*
 * Binds the view_main_menu_buttons card layout to nine children: four ConstraintLayout buttons,
 * the fourth button's image and text, and three further text views. Both inflate overloads produce
 * the tree and pass it to bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the children in field order and calls the private constructor only after all nine are
 * found. The first absent id stops the search and is named in the thrown exception, so an instance
 * is never partly filled and every public field is final once built.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

public final class ViewMainMenuButtonsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed ConstraintLayout here, while view_horizontal_main_menu_buttons binds the same id as a
   * LinearLayout; each bind searches only its own root, so the two do not clash.
   */
  @NonNull
  public final ConstraintLayout firstMenuButton;

  @NonNull
  public final ImageView fourthButtonImage;

  @NonNull
  public final TextView fourthButtonText;

  @NonNull
  public final ConstraintLayout fourthMenuButton;

  @NonNull
  public final ConstraintLayout secondMenuButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout thirdMenuButton;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private ViewMainMenuButtonsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout firstMenuButton, @NonNull ImageView fourthButtonImage,
      @NonNull TextView fourthButtonText, @NonNull ConstraintLayout fourthMenuButton,
      @NonNull ConstraintLayout secondMenuButton, @NonNull TextView textView10,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ConstraintLayout thirdMenuButton) {
    this.rootView = rootView;
    this.firstMenuButton = firstMenuButton;
    this.fourthButtonImage = fourthButtonImage;
    this.fourthButtonText = fourthButtonText;
    this.fourthMenuButton = fourthMenuButton;
    this.secondMenuButton = secondMenuButton;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.thirdMenuButton = thirdMenuButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves both parent and attaching out, so the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only provides layout params, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_main_menu_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainMenuButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The sequence sorts names as text, so textView10 is checked before textView8 and textView9;
      // when several children are missing, the earliest in this sequence is the one reported.
      id = R.id.firstMenuButton;
      ConstraintLayout firstMenuButton = rootView.findViewById(id);
      if (firstMenuButton == null) {
        break missingId;
      }

      id = R.id.fourthButtonImage;
      ImageView fourthButtonImage = rootView.findViewById(id);
      if (fourthButtonImage == null) {
        break missingId;
      }

      id = R.id.fourthButtonText;
      TextView fourthButtonText = rootView.findViewById(id);
      if (fourthButtonText == null) {
        break missingId;
      }

      id = R.id.fourthMenuButton;
      ConstraintLayout fourthMenuButton = rootView.findViewById(id);
      if (fourthMenuButton == null) {
        break missingId;
      }

      id = R.id.secondMenuButton;
      ConstraintLayout secondMenuButton = rootView.findViewById(id);
      if (secondMenuButton == null) {
        break missingId;
      }

      // A view with this id must be a TextView or a subclass; a view of another type throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thirdMenuButton;
      ConstraintLayout thirdMenuButton = rootView.findViewById(id);
      if (thirdMenuButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ViewMainMenuButtonsBinding((MaterialCardView) rootView, firstMenuButton,
          fourthButtonImage, fourthButtonText, fourthMenuButton, secondMenuButton, textView10,
          textView8, textView9, thirdMenuButton);
    }
    // id still holds the failed lookup. For a missing thirdMenuButton, for example, the message
    // ends with a name of the form package:id/thirdMenuButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
