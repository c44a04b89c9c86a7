/*
 * Binds the plain chat bubble layout, a LinearLayout, and exposes its date, sender and message
 * text views as non-null fields. The inflate methods create the layout and pass its root to bind.
 * bind finds each view by id and throws, naming the first id it could not find, instead of
 * returning an incomplete binding.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ViewChatBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView viewChatBubbleDate;

  @NonNull
  public final CustomFontTextView viewChatBubbleSender;

  @NonNull
  public final CustomFontTextView viewChatBubbleText;

  private ViewChatBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView viewChatBubbleDate,
      @NonNull CustomFontTextView viewChatBubbleSender,
      @NonNull CustomFontTextView viewChatBubbleText) {
    this.rootView = rootView;
    this.viewChatBubbleDate = viewChatBubbleDate;
    this.viewChatBubbleSender = viewChatBubbleSender;
    this.viewChatBubbleText = viewChatBubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root is returned; parent only shapes its layout
    // params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBubbleBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Checked in the order date, sender, text; when several are missing, only the first of these
    // appears in the exception.
    missingId: {
      id = R.id.view_chat_bubble_date;
      CustomFontTextView viewChatBubbleDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBubbleDate == null) {
        break missingId;
      }

      id = R.id.view_chat_bubble_sender;
      CustomFontTextView viewChatBubbleSender = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBubbleSender == null) {
        break missingId;
      }

      id = R.id.view_chat_bubble_text;
      CustomFontTextView viewChatBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBubbleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ViewChatBubbleBinding((LinearLayout) rootView, viewChatBubbleDate,
          viewChatBubbleSender, viewChatBubbleText);
    }
    // id is the one whose lookup failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
