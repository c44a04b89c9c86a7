/*
 * Wraps a RelativeLayout holding a single text view, found by the id generic_container_text.
 * Inflating creates the layout, optionally attaches it, and binds it. bind throws with the id's
 * name if the text view is absent.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class GenericTextContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView genericContainerText;

  private GenericTextContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView genericContainerText) {
    this.rootView = rootView;
    this.genericContainerText = genericContainerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind always receives the inflated root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTextContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.generic_container_text;
      // This is the only lookup, so any failure message names generic_container_text.
      CustomFontTextView genericContainerText = ViewBindings.findChildViewById(rootView, id);
      if (genericContainerText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GenericTextContainerBinding((RelativeLayout) rootView, genericContainerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
