/*
 * Gives typed access to the main container and the hidden edit text of the digital_input_view
 * layout, whose root is a LinearLayout. inflate builds the tree, optionally adds it to a parent,
 * and then binds it; bind finds the two children by id and builds the binding only if both are
 * present. Otherwise it throws a NullPointerException naming the first id that was not found,
 * checking digital_input_main_container before hidden.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;

public final class DigitalInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout digitalInputMainContainer;

  @NonNull
  public final CustomFontEditText hidden;

  private DigitalInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout digitalInputMainContainer, @NonNull CustomFontEditText hidden) {
    this.rootView = rootView;
    this.digitalInputMainContainer = digitalInputMainContainer;
    this.hidden = hidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.digital_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.digital_input_main_container;
      LinearLayout digitalInputMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalInputMainContainer == null) {
        break missingId;
      }

      id = R.id.hidden;
      CustomFontEditText hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed; it happens only after both
      // lookups returned views.
      return new DigitalInputViewBinding((LinearLayout) rootView, digitalInputMainContainer,
          hidden);
    }
    // The message carries the resource name of the failing id, which is whichever lookup last set
    // id before the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
