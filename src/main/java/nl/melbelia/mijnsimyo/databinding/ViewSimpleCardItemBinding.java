/*
 * Binds a simple card item whose views are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding root. Its children are three CustomTextView fields, two
 * ImageView fields and a LinearLayout content area. inflate requires a non-null parent, adds the
 * layout to it and calls bind on that parent. bind checks six ids in turn and throws with the name
 * of the first one missing.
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

public final class ViewSimpleCardItemBinding implements ViewBinding {
  /**
   * Typed as a plain View, not a layout class, because the root is whatever parent the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView additionalText;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView title;

  private ViewSimpleCardItemBinding(@NonNull View rootView,
      @NonNull CustomTextView additionalText, @NonNull ImageView chevron,
      @NonNull LinearLayout content, @NonNull ImageView icon, @NonNull CustomTextView text,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.chevron = chevron;
    this.content = content;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming parent, since this
    // layout can only be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.view_simple_card_item, parent);
    // Binds parent rather than a newly inflated root, so getRoot returns the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewSimpleCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run additional_text, chevron, content, icon, text, title, and the first one not
      // found ends the search.
      id = R.id.additional_text;
      CustomTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted as long as all six children
      // are found under it.
      return new ViewSimpleCardItemBinding(rootView, additionalText, chevron, content, icon, text,
          title);
    }
    // Turns the first unresolved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
