/*
 * View binding for the highlight dialog layout. inflate adds the layout's views directly into the
 * given parent and then binds that parent itself, so the binding root is the parent as a plain
 * View, not a new container. bind looks up the arrow shape, button image, message, message
 * container, title and view image under the root. It returns only when all six are found and
 * otherwise throws, naming the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.shapes.PathShapeView;

public final class DialogHighlightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PathShapeView dialogHighlightArrow;

  @NonNull
  public final ImageView dialogHighlightButton;

  @NonNull
  public final CustomTextView dialogHighlightMessage;

  @NonNull
  public final FrameLayout dialogHighlightMessageContainer;

  @NonNull
  public final CustomTextView dialogHighlightTitle;

  @NonNull
  public final ImageView dialogHighlightViewImage;

  private DialogHighlightBinding(@NonNull View rootView,
      @NonNull PathShapeView dialogHighlightArrow, @NonNull ImageView dialogHighlightButton,
      @NonNull CustomTextView dialogHighlightMessage,
      @NonNull FrameLayout dialogHighlightMessageContainer,
      @NonNull CustomTextView dialogHighlightTitle, @NonNull ImageView dialogHighlightViewImage) {
    this.rootView = rootView;
    this.dialogHighlightArrow = dialogHighlightArrow;
    this.dialogHighlightButton = dialogHighlightButton;
    this.dialogHighlightMessage = dialogHighlightMessage;
    this.dialogHighlightMessageContainer = dialogHighlightMessageContainer;
    this.dialogHighlightTitle = dialogHighlightTitle;
    this.dialogHighlightViewImage = dialogHighlightViewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are inflated straight into it; the annotation alone
    // does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.dialog_highlight, parent);
    // Binds the parent, so getRoot returns the caller's container, which may hold other children
    // besides the dialog views.
    return bind(parent);
  }

  @NonNull
  public static DialogHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id then holds that view's id
    // for the message below.
    missingId: {
      id = R.id.dialog_highlight_arrow;
      PathShapeView dialogHighlightArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightArrow == null) {
        break missingId;
      }

      id = R.id.dialog_highlight_button;
      ImageView dialogHighlightButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightButton == null) {
        break missingId;
      }

      id = R.id.dialog_highlight_message;
      CustomTextView dialogHighlightMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightMessage == null) {
        break missingId;
      }

      id = R.id.dialog_highlight_message_container;
      FrameLayout dialogHighlightMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightMessageContainer == null) {
        break missingId;
      }

      id = R.id.dialog_highlight_title;
      CustomTextView dialogHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightTitle == null) {
        break missingId;
      }

      id = R.id.dialog_highlight_view_image;
      ImageView dialogHighlightViewImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogHighlightViewImage == null) {
        break missingId;
      }

      // The root is kept as a View with no cast, so any container type works.
      return new DialogHighlightBinding(rootView, dialogHighlightArrow, dialogHighlightButton,
          dialogHighlightMessage, dialogHighlightMessageContainer, dialogHighlightTitle,
          dialogHighlightViewImage);
    }
    // An id missing from resources would make getResourceName itself throw before this message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
