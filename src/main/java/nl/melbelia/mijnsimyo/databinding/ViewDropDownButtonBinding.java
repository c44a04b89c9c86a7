/*
 * Binds the drop-down button layout, a LinearLayout root containing a chevron, an inner content
 * LinearLayout, an icon, and title, text and error text views. The inflate methods create the
 * layout and hand its root to bind. bind looks up all six children by id and returns a binding
 * only when every one is present. Otherwise it throws, naming the first missing id.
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
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class ViewDropDownButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomTextView errorText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView title;

  private ViewDropDownButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull LinearLayout content, @NonNull CustomTextView errorText, @NonNull ImageView icon,
      @NonNull CustomTextView text, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.content = content;
    this.errorText = errorText;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not applied as params, and the view must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent only informs its
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_drop_down_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownButtonBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Checks run as chevron, content, error text, icon, text, title, and this order decides which
    // missing id is reported.
    missingId: {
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

      id = R.id.error_text;
      CustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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

      // rootView must be a LinearLayout, or the cast throws.
      return new ViewDropDownButtonBinding((LinearLayout) rootView, chevron, content, errorText,
          icon, text, title);
    }
    // Only a break leads here, so id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
