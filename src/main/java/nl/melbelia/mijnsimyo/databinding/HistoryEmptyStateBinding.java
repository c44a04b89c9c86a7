/*
 * Binds the history_empty_state layout, a LinearLayout root with one required CustomFontTextView
 * child. inflate creates the tree and calls bind, which either returns a binding holding the root
 * and that child or throws a NullPointerException ending in the child's full resource name.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class HistoryEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView historyEmptyStateDescription;

  private HistoryEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView historyEmptyStateDescription) {
    this.rootView = rootView;
    this.historyEmptyStateDescription = historyEmptyStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the addView below does it instead; a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.history_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryEmptyStateBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.history_empty_state_description;
      CustomFontTextView historyEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyStateDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; bind on any other view type throws
      // ClassCastException here.
      return new HistoryEmptyStateBinding((LinearLayout) rootView, historyEmptyStateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
