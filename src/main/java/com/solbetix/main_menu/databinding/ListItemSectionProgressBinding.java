/*
 * Holds typed references to the views inside the list_item_section_progress layout, so callers can
 * fill them without repeated lookups. Both inflate overloads create the view tree and end in bind,
 * and bind can also be called directly on a view inflated elsewhere. bind searches the tree for
 * twelve child ids in a fixed order. Only when every one is found does it hand them, with the root
 * card, to the private constructor, so an instance never exists with an unfilled field. A missing
 * child stops the search at the first gap and raises an exception naming that id.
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

public final class ListItemSectionProgressBinding implements ViewBinding {
  /**
   * The inflated view itself. bind casts it to MaterialCardView, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up as a LinearLayout. If the view carrying this id has another type, the assignment in
   * bind throws ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final LinearLayout containerAnswersStatistics;

  @NonNull
  public final TextView correctAnswersTextView;

  @NonNull
  public final TextView examWeightTextView;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unAnsweredTextView;

  @NonNull
  public final TextView userProgressTextView;

  @NonNull
  public final TextView wrongAnswersTextView;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and relies on
   * bind to have proved each argument non-null.
   */
  private ListItemSectionProgressBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerAnswersStatistics, @NonNull TextView correctAnswersTextView,
      @NonNull TextView examWeightTextView, @NonNull TextView textView25,
      @NonNull TextView textView27, @NonNull TextView textView29, @NonNull TextView textView31,
      @NonNull TextView textView34, @NonNull TextView titleTextView,
      @NonNull TextView unAnsweredTextView, @NonNull TextView userProgressTextView,
      @NonNull TextView wrongAnswersTextView) {
    this.rootView = rootView;
    this.containerAnswersStatistics = containerAnswersStatistics;
    this.correctAnswersTextView = correctAnswersTextView;
    this.examWeightTextView = examWeightTextView;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.titleTextView = titleTextView;
    this.unAnsweredTextView = unAnsweredTextView;
    this.userProgressTextView = userProgressTextView;
    this.wrongAnswersTextView = wrongAnswersTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are created for the
    // root until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only shapes layout params;
    // attaching happens by hand below. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_section_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the sequence is reported; if all are absent, that is containerAnswersStatistics.
      id = R.id.containerAnswersStatistics;
      LinearLayout containerAnswersStatistics = rootView.findViewById(id);
      if (containerAnswersStatistics == null) {
        break missingId;
      }

      id = R.id.correctAnswersTextView;
      TextView correctAnswersTextView = rootView.findViewById(id);
      if (correctAnswersTextView == null) {
        break missingId;
      }

      id = R.id.examWeightTextView;
      TextView examWeightTextView = rootView.findViewById(id);
      if (examWeightTextView == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unAnsweredTextView;
      TextView unAnsweredTextView = rootView.findViewById(id);
      if (unAnsweredTextView == null) {
        break missingId;
      }

      id = R.id.userProgressTextView;
      TextView userProgressTextView = rootView.findViewById(id);
      if (userProgressTextView == null) {
        break missingId;
      }

      id = R.id.wrongAnswersTextView;
      TextView wrongAnswersTextView = rootView.findViewById(id);
      if (wrongAnswersTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new ListItemSectionProgressBinding((MaterialCardView) rootView,
          containerAnswersStatistics, correctAnswersTextView, examWeightTextView, textView25,
          textView27, textView29, textView31, textView34, titleTextView, unAnsweredTextView,
          userProgressTextView, wrongAnswersTextView);
    }
    // id still holds the lookup that failed. For example, a missing examWeightTextView yields a
    // message ending in its full resource name, of the form package:id/examWeightTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
