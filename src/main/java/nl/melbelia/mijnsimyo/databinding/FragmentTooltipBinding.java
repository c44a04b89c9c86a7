/*
 * Binds a tooltip's two arrow shapes, close icon, content container, title and body text to a root
 * that is the host view, not a view of its own. inflate adds the tooltip layout's views straight
 * into the given parent and then binds that parent, so the parent becomes the root. bind checks
 * six children in a fixed order and builds the holder only when all exist; otherwise it throws,
 * naming the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.shapes.PathShapeView;

public final class FragmentTooltipBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the host parent rather than a view
   * created from the layout; typed as plain View, so bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PathShapeView arrowBottom;

  @NonNull
  public final PathShapeView arrowTop;

  @NonNull
  public final ImageView close;

  /**
   * The id content is shared with GiveFeedbackBinding, where it is a text view; here the view
   * under that id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomTextView tooltipText;

  @NonNull
  public final CustomTextView tooltipTitle;

  private FragmentTooltipBinding(@NonNull View rootView, @NonNull PathShapeView arrowBottom,
      @NonNull PathShapeView arrowTop, @NonNull ImageView close, @NonNull LinearLayout content,
      @NonNull CustomTextView tooltipText, @NonNull CustomTextView tooltipTitle) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.close = close;
    this.content = content;
    this.tooltipText = tooltipText;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, parent is required here, because the layout's views go directly
   * into it.
   */
  @NonNull
  public static FragmentTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so afterwards the children
    // are found under parent itself.
    inflater.inflate(R.layout.fragment_tooltip, parent);
    // Binds parent, not the inflater's return value, so getRoot returns the host container.
    return bind(parent);
  }

  @NonNull
  public static FragmentTooltipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order decides the error: with both arrows missing, only arrow_bottom is reported.
      id = R.id.arrow_bottom;
      PathShapeView arrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrow_top;
      PathShapeView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      CustomTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      CustomTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      return new FragmentTooltipBinding(rootView, arrowBottom, arrowTop, close, content, tooltipText,
          tooltipTitle);
    }
    // id keeps the value from the lookup that failed, and getResourceName turns it into the
    // readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
