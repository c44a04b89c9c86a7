/*
 * Binds the invoices empty-state layout, whose LinearLayout root is also the only view the binding
 * exposes, so getRoot and invoicesEmptyStateContainer return the same object. inflate creates the
 * view tree and passes its root to bind, which only checks it and casts it.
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

public final class InvoicesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout invoicesEmptyStateContainer;

  private InvoicesEmptyStateBinding(@NonNull LinearLayout rootView,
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
  public static InvoicesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoices_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesEmptyStateBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The cast alone decides success and throws a ClassCastException
    // when the root is not a LinearLayout.
    LinearLayout invoicesEmptyStateContainer = (LinearLayout) rootView;

    return new InvoicesEmptyStateBinding((LinearLayout) rootView, invoicesEmptyStateContainer);
  }
}
