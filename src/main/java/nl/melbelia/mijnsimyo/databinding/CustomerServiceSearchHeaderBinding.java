/*
 * Gives typed access to the header text, the hint text and the divider view of the
 * customer_service_search_header layout, whose root is a RelativeLayout. Either inflate overload
 * creates the view tree and hands its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks each required child up by id and throws at the first one that is absent,
 * so an instance exists only when all three views were found.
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

public final class CustomerServiceSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final CustomFontTextView hint;

  @NonNull
  public final View spaceLine;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private CustomerServiceSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView header, @NonNull CustomFontTextView hint,
      @NonNull View spaceLine) {
    this.rootView = rootView;
    this.header = header;
    this.hint = hint;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the next step; attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.customer_service_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.header;
      CustomFontTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      CustomFontTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws a ClassCastException.
      return new CustomerServiceSearchHeaderBinding((RelativeLayout) rootView, header, hint,
          spaceLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
