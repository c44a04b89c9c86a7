/*
 * View binding for the loading dialog layout, whose root is a FrameLayout with no child views
 * referenced, so binding only wraps the root.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class DialogsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogsLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to the parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialogs_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what keeps a null view from producing a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new DialogsLoadingBinding((FrameLayout) rootView);
  }
}
