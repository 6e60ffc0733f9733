/*
 * Binds the view_horizontal_main_menu_buttons layout, whose root is a CardView, to seven child
 * views: four LinearLayout buttons, the fourth button's image and text, and one more text view.
 * Callers inflate through either inflate overload or pass an existing view to bind, and both
 * routes end in bind. bind resolves each child by id in alphabetical field order and builds the
 * binding only after all are found. The first id that resolves to nothing stops the lookup and is
 * reported in the thrown exception, so a layout edit that drops or renames a child fails at bind
 * time rather than leaving a null field.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;

public final class ViewHorizontalMainMenuButtonsBinding implements ViewBinding {
  /**
   * Typed as androidx CardView rather than MaterialCardView. Since bind casts to CardView, any
   * CardView subclass used as the layout root passes the cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The buttons are LinearLayouts here; the same ids in view_main_menu_buttons resolve to
   * ConstraintLayouts, which works because each bind searches only inside its own root.
   */
  @NonNull
  public final LinearLayout firstMenuButton;

  @NonNull
  public final ImageView fourthButtonImageView;

  @NonNull
  public final TextView fourthButtonTextView;

  @NonNull
  public final LinearLayout fourthMenuButton;

  @NonNull
  public final LinearLayout secondMenuButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout thirdMenuButton;

  /**
   * Private, so every instance comes from bind with all seven children already confirmed non-null.
   */
  private ViewHorizontalMainMenuButtonsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout firstMenuButton, @NonNull ImageView fourthButtonImageView,
      @NonNull TextView fourthButtonTextView, @NonNull LinearLayout fourthMenuButton,
      @NonNull LinearLayout secondMenuButton, @NonNull TextView textView2,
      @NonNull LinearLayout thirdMenuButton) {
    this.rootView = rootView;
    this.firstMenuButton = firstMenuButton;
    this.fourthButtonImageView = fourthButtonImageView;
    this.fourthButtonTextView = fourthButtonTextView;
    this.fourthMenuButton = fourthMenuButton;
    this.secondMenuButton = secondMenuButton;
    this.textView2 = textView2;
    this.thirdMenuButton = thirdMenuButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalMainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalMainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes layout params, and attaching is
    // done by addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_horizontal_main_menu_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalMainMenuButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if the whole set of children is absent the exception names
      // firstMenuButton.
      id = R.id.firstMenuButton;
      LinearLayout firstMenuButton = rootView.findViewById(id);
      if (firstMenuButton == null) {
        break missingId;
      }

      // Both fourth-button children are looked up separately from fourthMenuButton, so a layout
      // missing only the image still fails here even when the button itself exists.
      id = R.id.fourthButtonImageView;
      ImageView fourthButtonImageView = rootView.findViewById(id);
      if (fourthButtonImageView == null) {
        break missingId;
      }

      id = R.id.fourthButtonTextView;
      TextView fourthButtonTextView = rootView.findViewById(id);
      if (fourthButtonTextView == null) {
        break missingId;
      }

      id = R.id.fourthMenuButton;
      LinearLayout fourthMenuButton = rootView.findViewById(id);
      if (fourthMenuButton == null) {
        break missingId;
      }

      id = R.id.secondMenuButton;
      LinearLayout secondMenuButton = rootView.findViewById(id);
      if (secondMenuButton == null) {
        break missingId;
      }

      // A view with this id must be a TextView or a subclass, or the assignment throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.thirdMenuButton;
      LinearLayout thirdMenuButton = rootView.findViewById(id);
      if (thirdMenuButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a CardView.
      return new ViewHorizontalMainMenuButtonsBinding((CardView) rootView, firstMenuButton,
          fourthButtonImageView, fourthButtonTextView, fourthMenuButton, secondMenuButton, textView2,
          thirdMenuButton);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
