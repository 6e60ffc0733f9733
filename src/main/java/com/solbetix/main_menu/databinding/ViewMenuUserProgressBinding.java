/*
 * Binds the view_menu_user_progress card layout to typed references for its attempted, correct,
 * remaining and today-practiced text views, two linear layouts and two further text views. It
 * follows the same path as the other binding: the inflate overloads create the tree and delegate
 * to bind, which resolves each child by ID and throws on the first missing one. rootElement
 * differs from the other fields in that it is not looked up by ID but is the root view itself, so
 * it and getRoot return the same object.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solbetix.main_menu.R;

public final class ViewMenuUserProgressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView attemptedTextView;

  @NonNull
  public final TextView correctTextView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView remainingTextView;

  /**
   * Same instance as rootView; bind sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final MaterialCardView rootElement;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView todayPracticedCountTextView;

  private ViewMenuUserProgressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView attemptedTextView, @NonNull TextView correctTextView,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView remainingTextView, @NonNull MaterialCardView rootElement,
      @NonNull TextView textView22, @NonNull TextView textView24,
      @NonNull TextView todayPracticedCountTextView) {
    this.rootView = rootView;
    this.attemptedTextView = attemptedTextView;
    this.correctTextView = correctTextView;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.remainingTextView = remainingTextView;
    this.rootElement = rootElement;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.todayPracticedCountTextView = todayPracticedCountTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuUserProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuUserProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root view rather than the parent is returned;
    // parent is added to only on request and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_user_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuUserProgressBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being looked up, so breaking out leaves the first missing ID for
    // the error below; lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.attemptedTextView;
      TextView attemptedTextView = rootView.findViewById(id);
      if (attemptedTextView == null) {
        break missingId;
      }

      id = R.id.correctTextView;
      TextView correctTextView = rootView.findViewById(id);
      if (correctTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      TextView remainingTextView = rootView.findViewById(id);
      if (remainingTextView == null) {
        break missingId;
      }

      // No lookup or null check for this entry, since the root itself serves as rootElement; the
      // cast throws ClassCastException if the layout root is not a MaterialCardView, and id still
      // holds remainingTextView's ID at this point.
      MaterialCardView rootElement = (MaterialCardView) rootView;

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.todayPracticedCountTextView;
      TextView todayPracticedCountTextView = rootView.findViewById(id);
      if (todayPracticedCountTextView == null) {
        break missingId;
      }

      return new ViewMenuUserProgressBinding((MaterialCardView) rootView, attemptedTextView,
          correctTextView, linearLayout4, linearLayout5, remainingTextView, rootElement, textView22,
          textView24, todayPracticedCountTextView);
    }
    // Reports the missing view by resource name, so a layout lacking textView24 yields a message
    // ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
