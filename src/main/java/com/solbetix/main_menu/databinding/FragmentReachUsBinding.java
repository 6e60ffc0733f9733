/*
 * Gives typed access to the three CommunicationCellView children of the fragment_reach_us layout,
 * whose root is a LinearLayout. Callers either call inflate, which builds the layout and passes
 * its root to bind, or call bind themselves on a view already inflated from that layout. bind
 * looks up each child by id in a fixed order and throws NullPointerException naming the first id
 * it cannot find, so every field of a returned instance is non-null.
 */
package com.solbetix.main_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetix.main_menu.R;
import com.solbetix.main_menu.customUi.CommunicationCellView;

@SuppressWarnings({"CanBeFinal", "all"})
public final class FragmentReachUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommunicationCellView followUsFb;

  @NonNull
  public final CommunicationCellView sendEmail;

  @NonNull
  public final CommunicationCellView writeReview;

  private FragmentReachUsBinding(@NonNull LinearLayout rootView,
      @NonNull CommunicationCellView followUsFb, @NonNull CommunicationCellView sendEmail,
      @NonNull CommunicationCellView writeReview) {
    this.rootView = rootView;
    this.followUsFb = followUsFb;
    this.sendEmail = sendEmail;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent rather than the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_reach_us, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachUsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out leaves it on the missing view; if
    // followUsFb is found but sendEmail is not, the message names sendEmail and writeReview is
    // never searched.
    missingId: {
      id = R.id.followUsFb;
      CommunicationCellView followUsFb = rootView.findViewById(id);
      if (followUsFb == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      CommunicationCellView sendEmail = rootView.findViewById(id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.writeReview;
      CommunicationCellView writeReview = rootView.findViewById(id);
      if (writeReview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentReachUsBinding((LinearLayout) rootView, followUsFb, sendEmail,
          writeReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
