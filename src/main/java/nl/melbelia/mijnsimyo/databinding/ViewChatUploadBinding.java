/*
 * Binds the chat upload row, a LinearLayout holding a filename text view and a progress bar. The
 * inflate methods build the layout and pass its root to bind. bind finds both views by id and
 * either returns a complete binding or throws with the name of the missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ViewChatUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView viewChatUploadFilename;

  @NonNull
  public final ProgressBar viewChatUploadProgress;

  private ViewChatUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView viewChatUploadFilename,
      @NonNull ProgressBar viewChatUploadProgress) {
    this.rootView = rootView;
    this.viewChatUploadFilename = viewChatUploadFilename;
    this.viewChatUploadProgress = viewChatUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; parent only supplies layout
    // params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatUploadBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // The filename is checked before the progress bar, so if both are missing only the filename id
    // is reported.
    missingId: {
      id = R.id.view_chat_upload_filename;
      CustomFontTextView viewChatUploadFilename = ViewBindings.findChildViewById(rootView, id);
      if (viewChatUploadFilename == null) {
        break missingId;
      }

      id = R.id.view_chat_upload_progress;
      ProgressBar viewChatUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewChatUploadProgress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewChatUploadBinding((LinearLayout) rootView, viewChatUploadFilename,
          viewChatUploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
