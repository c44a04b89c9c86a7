/*
 * Wraps the simple_icon_text_child_item layout, whose root is a FrameLayout, with a typed field
 * for its single text view. Each inflate overload creates the root and ends in bind. bind finds
 * the text child by id and throws an exception naming the id if it is absent.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SimpleIconTextChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView text;

  private SimpleIconTextChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleIconTextChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleIconTextChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params, then adds the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_icon_text_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleIconTextChildItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of the labeled block with id set, and the exception below
    // reports it.
    missingId: {
      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SimpleIconTextChildItemBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
