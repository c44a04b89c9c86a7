/*
 * Binds a loadable text input layout: a RelativeLayout root holding a CustomFontEditText and a
 * ProgressBar. inflate produces the view and hands it to bind, which looks up both children by id.
 * bind returns a binding only when both exist, otherwise throwing with the name of the first
 * missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;

public final class ViewLoadableEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontEditText editTextView;

  @NonNull
  public final ProgressBar loader;

  private ViewLoadableEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontEditText editTextView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadableEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadableEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only supplies layout parameters, and
    // addView below attaches when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_loadable_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadableEdittextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.editTextView;
      // editTextView is checked before loader, so if both are absent the error names editTextView.
      CustomFontEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the inflated root is of a different
      // type.
      return new ViewLoadableEdittextBinding((RelativeLayout) rootView, editTextView, loader);
    }
    // id holds the id whose lookup returned null, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
