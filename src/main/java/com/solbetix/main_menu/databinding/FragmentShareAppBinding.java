/*
 * Binds the fragment_share_app layout, whose root is a ConstraintLayout, exposing its two
 * MaterialButtons, one TextView and the root itself a second time as rootLayout. inflate builds
 * the view tree, attaches it to the given parent only on request, and hands the root to bind. bind
 * looks the children up by id in order and throws NullPointerException naming the first one
 * absent, so a returned binding never holds a null field.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.solbetix.main_menu.R;

@SuppressWarnings({"CanBeFinal", "all"})
public final class FragmentShareAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton copyLinkButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView textView5;

  private FragmentShareAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton copyLinkButton, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton shareButton, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.copyLinkButton = copyLinkButton;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root keeps no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because true would make inflate return the parent, not the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_share_app, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true fails in
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break the message below names exactly the view
    // that was missing, for example textView5 when both buttons were found.
    missingId: {
      id = R.id.copyLinkButton;
      MaterialButton copyLinkButton = rootView.findViewById(id);
      if (copyLinkButton == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a lookup, so it can never be the missing
      // id; getRoot and rootLayout return the same object, and a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      MaterialButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new FragmentShareAppBinding((ConstraintLayout) rootView, copyLinkButton, rootLayout,
          shareButton, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
