/*
 * Binds the view_main_menu_buttons_ex card layout to typed references for its four menu button
 * containers, the fourth button's image and text, and three further text views. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated tree to
 * bind. Both paths end in bind, which looks up each child by resource ID and throws on the first
 * one that is absent. The resulting object holds only final references, so it reflects the view
 * tree as it was at bind time.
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

public final class ViewMainMenuButtonsExBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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

  private ViewMainMenuButtonsExBinding(@NonNull MaterialCardView rootView,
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
  public static ViewMainMenuButtonsExBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainMenuButtonsExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the inflated root itself
    // rather than the parent; attaching is done by hand below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_main_menu_buttons_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainMenuButtonsExBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the first
    // missing view for the error message after the block; the return inside is reached only when
    // all nine lookups succeed.
    missingId: {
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

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewMainMenuButtonsExBinding((MaterialCardView) rootView, firstMenuButton,
          fourthButtonImage, fourthButtonText, fourthMenuButton, secondMenuButton, textView10,
          textView8, textView9, thirdMenuButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a layout
    // lacking thirdMenuButton is reported by that entry name; the NullPointerException is the only
    // failure signal callers get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
