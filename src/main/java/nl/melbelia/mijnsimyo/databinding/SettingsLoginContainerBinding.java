/*
 * Wraps the settings_login_container layout so callers get typed references to its header views
 * instead of repeated lookups. Both inflate overloads build the layout without attaching it,
 * optionally add it to the parent, and then pass the root to bind, the one place where views are
 * resolved. bind either returns a binding with every field set or throws, so no public field of an
 * instance is null.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SettingsLoginContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  /**
   * Private so instances come only from bind, which has already found every view before calling
   * it.
   */
  private SettingsLoginContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull CustomFontTextView headerTitle,
      @NonNull RelativeLayout serviceMainHeader) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerTitle = headerTitle;
    this.serviceMainHeader = serviceMainHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true and adds the view
    // afterwards, so bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoginContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id naming the first
    // missing view; if header_title is absent, id still holds R.id.header_title when the exception
    // is built.
    missingId: {
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomFontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingsLoginContainerBinding((LinearLayout) rootView, headerBackButton,
          headerTitle, serviceMainHeader);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
