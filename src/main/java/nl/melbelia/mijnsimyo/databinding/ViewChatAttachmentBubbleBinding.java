/*
 * Wraps the chat attachment bubble layout, whose root is a LinearLayout, in an object with typed
 * references to its date, sender, filename and file-size text views and its document image and
 * download icon. Both inflate methods build the layout and hand its root to bind. bind looks up
 * each child by id once, so callers read fields instead of searching the hierarchy again. If any
 * child is absent, bind throws rather than returning a partly filled binding, so every public
 * field is non-null on any instance.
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

public final class ViewChatAttachmentBubbleBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; the caller must add it to a hierarchy unless
   * inflate attached it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView viewChatAttachmentBubbleDate;

  @NonNull
  public final ImageView viewChatAttachmentBubbleDocumentImage;

  @NonNull
  public final ImageView viewChatAttachmentBubbleDownloadIcon;

  @NonNull
  public final CustomFontTextView viewChatAttachmentBubbleFileSize;

  @NonNull
  public final CustomFontTextView viewChatAttachmentBubbleFilename;

  @NonNull
  public final CustomFontTextView viewChatAttachmentBubbleSender;

  /**
   * Private so instances come only from bind, after all six lookups have succeeded.
   */
  private ViewChatAttachmentBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView viewChatAttachmentBubbleDate,
      @NonNull ImageView viewChatAttachmentBubbleDocumentImage,
      @NonNull ImageView viewChatAttachmentBubbleDownloadIcon,
      @NonNull CustomFontTextView viewChatAttachmentBubbleFileSize,
      @NonNull CustomFontTextView viewChatAttachmentBubbleFilename,
      @NonNull CustomFontTextView viewChatAttachmentBubbleSender) {
    this.rootView = rootView;
    this.viewChatAttachmentBubbleDate = viewChatAttachmentBubbleDate;
    this.viewChatAttachmentBubbleDocumentImage = viewChatAttachmentBubbleDocumentImage;
    this.viewChatAttachmentBubbleDownloadIcon = viewChatAttachmentBubbleDownloadIcon;
    this.viewChatAttachmentBubbleFileSize = viewChatAttachmentBubbleFileSize;
    this.viewChatAttachmentBubbleFilename = viewChatAttachmentBubbleFilename;
    this.viewChatAttachmentBubbleSender = viewChatAttachmentBubbleSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatAttachmentBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's own root layout attributes get no container to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatAttachmentBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become params suited to it;
    // attachToRoot is false so the layout root, not parent, comes back. Attaching happens below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_attachment_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatAttachmentBubbleBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups run in this fixed order, so if several views are absent only the first one in this
    // order is named.
    missingId: {
      id = R.id.view_chat_attachment_bubble_date;
      CustomFontTextView viewChatAttachmentBubbleDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleDate == null) {
        break missingId;
      }

      id = R.id.view_chat_attachment_bubble_document_image;
      ImageView viewChatAttachmentBubbleDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleDocumentImage == null) {
        break missingId;
      }

      id = R.id.view_chat_attachment_bubble_download_icon;
      ImageView viewChatAttachmentBubbleDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleDownloadIcon == null) {
        break missingId;
      }

      id = R.id.view_chat_attachment_bubble_file_size;
      CustomFontTextView viewChatAttachmentBubbleFileSize = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleFileSize == null) {
        break missingId;
      }

      id = R.id.view_chat_attachment_bubble_filename;
      CustomFontTextView viewChatAttachmentBubbleFilename = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleFilename == null) {
        break missingId;
      }

      id = R.id.view_chat_attachment_bubble_sender;
      CustomFontTextView viewChatAttachmentBubbleSender = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAttachmentBubbleSender == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other view type ends in a
      // ClassCastException here.
      return new ViewChatAttachmentBubbleBinding((LinearLayout) rootView,
          viewChatAttachmentBubbleDate, viewChatAttachmentBubbleDocumentImage,
          viewChatAttachmentBubbleDownloadIcon, viewChatAttachmentBubbleFileSize,
          viewChatAttachmentBubbleFilename, viewChatAttachmentBubbleSender);
    }
    // Reached only through a break, when id still holds the failed lookup's id; its name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
