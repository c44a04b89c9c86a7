/*
 * Wraps the settings_login_content layout, which exposes no child views, so the binding only holds
 * and returns its LinearLayout root. inflate builds the view unattached, optionally adds it to the
 * parent, and passes it to bind.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class SettingsLoginContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsLoginContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView so
    // that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.settings_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoginContentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; a root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsLoginContentBinding((LinearLayout) rootView);
  }
}
