/*
 * Gives typed access to four required views of the calling-from-abroad expand view. inflate puts
 * the layout into the given parent, and bind treats that parent as the root and finds the children
 * under it. There is no detached inflate here, so a parent is always needed.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class CallingFromAbroadExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView phoneNumber;

  @NonNull
  public final CustomFontTextView title;

  private CallingFromAbroadExpandViewBinding(@NonNull View rootView,
      @NonNull CustomFontTextView content, @NonNull ImageView indicator,
      @NonNull CustomFontTextView phoneNumber, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingFromAbroadExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the name parent even when a caller ignores the @NonNull
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. That is why parent, not the inflated
    // view, is bound and later returned by getRoot.
    inflater.inflate(R.layout.calling_from_abroad_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CallingFromAbroadExpandViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups run content, indicator, phone_number, title. The first one not found under rootView
    // ends the block with id still naming it.
    missingId: {
      id = R.id.content;
      CustomFontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.phone_number;
      CustomFontTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast on the root can fail here.
      return new CallingFromAbroadExpandViewBinding(rootView, content, indicator, phoneNumber,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
