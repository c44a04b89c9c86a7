/*
 * Binds an input field layout: a RelativeLayout root with a text bubble, a check image and an
 * editable text field. inflate produces the view and optionally adds it to a parent; bind then
 * finds the three children by id. bind builds the binding only if all are present, and otherwise
 * throws with the name of the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ValidationInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView validationInputViewBubble;

  @NonNull
  public final ImageView validationInputViewCheck;

  /**
   * The editable text field is a CustomFontEditText; the other two children are a
   * CustomFontTextView and a plain ImageView.
   */
  @NonNull
  public final CustomFontEditText validationInputViewEdit;

  private ValidationInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView validationInputViewBubble,
      @NonNull ImageView validationInputViewCheck,
      @NonNull CustomFontEditText validationInputViewEdit) {
    this.rootView = rootView;
    this.validationInputViewBubble = validationInputViewBubble;
    this.validationInputViewCheck = validationInputViewCheck;
    this.validationInputViewEdit = validationInputViewEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if given, only shapes layout
    // parameters, and addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.validation_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The bubble is looked up first, then the check image, then the edit field. That order
      // decides which id is reported when more than one is missing.
      id = R.id.validation_input_view_bubble;
      CustomFontTextView validationInputViewBubble = ViewBindings.findChildViewById(rootView, id);
      if (validationInputViewBubble == null) {
        break missingId;
      }

      id = R.id.validation_input_view_check;
      ImageView validationInputViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (validationInputViewCheck == null) {
        break missingId;
      }

      id = R.id.validation_input_view_edit;
      CustomFontEditText validationInputViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (validationInputViewEdit == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance, and it passes
      // only non-null children. The RelativeLayout cast throws ClassCastException for any other
      // root type.
      return new ValidationInputViewBinding((RelativeLayout) rootView, validationInputViewBubble,
          validationInputViewCheck, validationInputViewEdit);
    }
    // Reaching this line means a break occurred, so id is the unresolved child; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
