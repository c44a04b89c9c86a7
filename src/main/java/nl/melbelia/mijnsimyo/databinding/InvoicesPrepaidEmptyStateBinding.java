/*
 * Binds the prepaid invoices empty-state layout, whose LinearLayout root also serves as
 * invoicesEmptyStateContainer, so both references point to one view. inflate creates the tree and
 * passes its root to bind, which checks it for null and casts it without searching any children.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class InvoicesPrepaidEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout invoicesEmptyStateContainer;

  private InvoicesPrepaidEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invoicesEmptyStateContainer) {
    this.rootView = rootView;
    this.invoicesEmptyStateContainer = invoicesEmptyStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesPrepaidEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesPrepaidEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent. The
    // parent, if given, only supplies layout params. A true attachToParent then needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.invoices_prepaid_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesPrepaidEmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout invoicesEmptyStateContainer = (LinearLayout) rootView;

    return new InvoicesPrepaidEmptyStateBinding((LinearLayout) rootView,
        invoicesEmptyStateContainer);
  }
}
