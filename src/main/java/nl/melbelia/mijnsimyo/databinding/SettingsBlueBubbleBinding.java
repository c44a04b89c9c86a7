/*
 * Binds the settings_blue_bubble layout. Its LinearLayout root doubles as the blueBubble field,
 * and its one looked-up child is the errorMessage text view. bind throws naming error_message when
 * that child is absent.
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

public final class SettingsBlueBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to it rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout blueBubble;

  @NonNull
  public final CustomFontTextView errorMessage;

  private SettingsBlueBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blueBubble, @NonNull CustomFontTextView errorMessage) {
    this.rootView = rootView;
    this.blueBubble = blueBubble;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBlueBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBlueBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_blue_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBlueBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so whenever the throw below runs, id is R.id.error_message.
    missingId: {
      // The root is taken as blueBubble directly; findChildViewById searches only below the view
      // it is given, so the root could not be found that way.
      LinearLayout blueBubble = (LinearLayout) rootView;

      id = R.id.error_message;
      CustomFontTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new SettingsBlueBubbleBinding((LinearLayout) rootView, blueBubble, errorMessage);
    }
    // Reached only when error_message is missing; the message ends in :id/error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
