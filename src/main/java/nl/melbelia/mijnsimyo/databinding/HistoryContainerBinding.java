/*
 * Binds the history_container layout, a LinearLayout root with two required children: a
 * RelativeLayout and a FrameLayout. inflate creates the tree and defers to bind, which checks both
 * children in order and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class HistoryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout historyEmptyStateHeader;

  @NonNull
  public final FrameLayout historyLayout;

  private HistoryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyEmptyStateHeader, @NonNull FrameLayout historyLayout) {
    this.rootView = rootView;
    this.historyEmptyStateHeader = historyEmptyStateHeader;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's LayoutParams; attaching is done just below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Checked before history_layout, so if both are absent the exception names
      // history_empty_state_header.
      id = R.id.history_empty_state_header;
      RelativeLayout historyEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyStateHeader == null) {
        break missingId;
      }

      id = R.id.history_layout;
      FrameLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new HistoryContainerBinding((LinearLayout) rootView, historyEmptyStateHeader,
          historyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
