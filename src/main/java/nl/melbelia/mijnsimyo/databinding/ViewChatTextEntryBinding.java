/*
 * Binds the chat text entry row, a LinearLayout root holding an attach image, a frame container, a
 * font-styled edit text and a send image. The inflate methods create that layout and pass its root
 * to bind. bind resolves all four children by id and returns a binding only when every one is
 * present. Otherwise it throws with the resource name of the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;

public final class ViewChatTextEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewChatEntryAttach;

  @NonNull
  public final FrameLayout viewChatEntryContainer;

  @NonNull
  public final CustomFontEditText viewChatEntryEditText;

  @NonNull
  public final ImageView viewChatEntrySend;

  private ViewChatTextEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewChatEntryAttach, @NonNull FrameLayout viewChatEntryContainer,
      @NonNull CustomFontEditText viewChatEntryEditText, @NonNull ImageView viewChatEntrySend) {
    this.rootView = rootView;
    this.viewChatEntryAttach = viewChatEntryAttach;
    this.viewChatEntryContainer = viewChatEntryContainer;
    this.viewChatEntryEditText = viewChatEntryEditText;
    this.viewChatEntrySend = viewChatEntrySend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into params, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is a separate step below. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_chat_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTextEntryBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // The order here, attach, container, edit text, send, decides which id is reported when more
    // than one is missing.
    missingId: {
      id = R.id.view_chat_entry_attach;
      ImageView viewChatEntryAttach = ViewBindings.findChildViewById(rootView, id);
      if (viewChatEntryAttach == null) {
        break missingId;
      }

      id = R.id.view_chat_entry_container;
      FrameLayout viewChatEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChatEntryContainer == null) {
        break missingId;
      }

      id = R.id.view_chat_entry_edit_text;
      CustomFontEditText viewChatEntryEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewChatEntryEditText == null) {
        break missingId;
      }

      id = R.id.view_chat_entry_send;
      ImageView viewChatEntrySend = ViewBindings.findChildViewById(rootView, id);
      if (viewChatEntrySend == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ViewChatTextEntryBinding((LinearLayout) rootView, viewChatEntryAttach,
          viewChatEntryContainer, viewChatEntryEditText, viewChatEntrySend);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
