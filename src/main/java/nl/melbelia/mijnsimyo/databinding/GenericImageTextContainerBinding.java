/*
 * Wraps a LinearLayout holding one image and one title text, found by the ids generic_img and
 * generic_title. inflate creates the layout, adds it to a parent only when asked, and passes the
 * root to bind. bind returns the holder or throws, naming the first missing id.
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

public final class GenericImageTextContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genericImg;

  @NonNull
  public final CustomFontTextView genericTitle;

  private GenericImageTextContainerBinding(@NonNull LinearLayout rootView,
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
  public static GenericImageTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller is left to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericImageTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.generic_image_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericImageTextContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // GenericImageTextHorizontalContainerBinding looks up the same two ids, so which layout is
      // used depends only on which class's inflate is called.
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

      return new GenericImageTextContainerBinding((LinearLayout) rootView, genericImg, genericTitle);
    }
    // If the image is missing, the title is never looked up and the message names generic_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
