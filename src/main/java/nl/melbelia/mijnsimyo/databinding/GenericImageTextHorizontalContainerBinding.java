/*
 * Holds the image and title of a horizontal image-and-text layout with a LinearLayout root. Field
 * for field it matches GenericImageTextContainerBinding and looks up the same two ids; it differs
 * only in the layout resource it inflates, so both holders expose the same fields. bind finds both
 * children before building the holder and throws on the first one missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class GenericImageTextHorizontalContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genericImg;

  @NonNull
  public final CustomFontTextView genericTitle;

  private GenericImageTextHorizontalContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView genericImg, @NonNull CustomFontTextView genericTitle) {
    this.rootView = rootView;
    this.genericImg = genericImg;
    this.genericTitle = genericTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericImageTextHorizontalContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the layout detached; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericImageTextHorizontalContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_image_text_horizontal_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericImageTextHorizontalContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The image is checked first, so if both children are absent the error reports generic_img.
      id = R.id.generic_img;
      ImageView genericImg = ViewBindings.findChildViewById(rootView, id);
      if (genericImg == null) {
        break missingId;
      }

      id = R.id.generic_title;
      CustomFontTextView genericTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException after both
      // lookups pass.
      return new GenericImageTextHorizontalContainerBinding((LinearLayout) rootView, genericImg,
          genericTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
