/*
 * Gives typed access to the pages_blank layout, which exposes no child views, only its
 * RelativeLayout root. inflate builds the layout and bind wraps the root after a null check.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class PagesBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PagesBlankBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pages_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesBlankBinding bind(@NonNull View rootView) {
    // Nothing else in this method touches rootView, and a cast of null succeeds. Without this
    // check, a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a RelativeLayout, or this cast throws.
    return new PagesBlankBinding((RelativeLayout) rootView);
  }
}
