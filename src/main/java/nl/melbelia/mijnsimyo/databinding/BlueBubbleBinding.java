/*
 * Binds the bubble layout, whose views are inflated directly into a caller-supplied parent; the
 * binding's root is that parent rather than a view of its own. Only the bubble text view is
 * resolved.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class BlueBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView bubbleText;

  private BlueBubbleBinding(@NonNull View rootView, @NonNull CustomFontTextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: it becomes the binding's root, and the inflated views have nowhere else
    // to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent, so bind then
    // searches parent for bubble_text.
    inflater.inflate(R.layout.blue_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static BlueBubbleBinding bind(@NonNull View rootView) {
    CustomFontTextView bubbleText = ViewBindings.findChildViewById(rootView, R.id.bubble_text);
    if (bubbleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bubble_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // getRoot() returns whichever view was passed in, which after inflate is the caller's parent.
    return new BlueBubbleBinding(rootView, bubbleText);
  }
}
