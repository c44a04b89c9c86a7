/*
 * Gives typed access to the five views of the esim_unsupported_device_screen layout: an
 * ExpandableView, a ReliefButton, a close ImageView and two text views. Both inflate overloads
 * reach bind, which looks up each ID in order and creates the binding only if all five exist, so
 * its public fields are never null. A missing view turns into a NullPointerException with the
 * resource name, and bind requires a LinearLayout root because it casts to that type.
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
import nl.melbelia.mijnsimyo.view.ExpandableView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class EsimUnsupportedDeviceScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableView abroadComponent;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btnCall;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView title;

  private EsimUnsupportedDeviceScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableView abroadComponent, @NonNull CustomFontTextView body,
      @NonNull ReliefButton btnCall, @NonNull ImageView closeButton,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.abroadComponent = abroadComponent;
    this.body = body;
    this.btnCall = btnCall;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived layout params; the caller must add
   * getRoot to a hierarchy.
   */
  @NonNull
  public static EsimUnsupportedDeviceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimUnsupportedDeviceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.esim_unsupported_device_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimUnsupportedDeviceScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned ahead of each lookup so that, after a break, it holds the first missing ID;
    // for example, it is R.id.abroad_component if that view is absent, before any other view is
    // checked.
    missingId: {
      id = R.id.abroad_component;
      ExpandableView abroadComponent = ViewBindings.findChildViewById(rootView, id);
      if (abroadComponent == null) {
        break missingId;
      }

      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ReliefButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EsimUnsupportedDeviceScreenBinding((LinearLayout) rootView, abroadComponent, body,
          btnCall, closeButton, title);
    }
    // Converts the ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
