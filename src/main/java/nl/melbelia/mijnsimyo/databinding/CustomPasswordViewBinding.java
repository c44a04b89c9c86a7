/*
 * View binding for the custom password view layout: a RelativeLayout root with an error bubble
 * text view and a password edit box. inflate builds the tree and hands it to bind, which looks up
 * both children. The first missing child stops the lookup and raises an exception naming its
 * resource.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class CustomPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView errorBubble;

  @NonNull
  public final CustomFontTextPasswordView passwordEditbox;

  private CustomPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView errorBubble,
      @NonNull CustomFontTextPasswordView passwordEditbox) {
    this.rootView = rootView;
    this.errorBubble = errorBubble;
    this.passwordEditbox = passwordEditbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // The error bubble is checked first, so when both children are missing the message names
    // error_bubble.
    missingId: {
      id = R.id.error_bubble;
      CustomFontTextView errorBubble = ViewBindings.findChildViewById(rootView, id);
      if (errorBubble == null) {
        break missingId;
      }

      id = R.id.password_editbox;
      CustomFontTextPasswordView passwordEditbox = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditbox == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a RelativeLayout.
      return new CustomPasswordViewBinding((RelativeLayout) rootView, errorBubble,
          passwordEditbox);
    }
    // Turns the missing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
