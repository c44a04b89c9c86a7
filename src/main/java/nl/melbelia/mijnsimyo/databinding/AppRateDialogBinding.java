/*
 * Binds the rating dialog shell: a close image, a title text view and a LinearLayout container
 * under a FrameLayout root. inflate creates the layout and passes its root to bind, which resolves
 * the three children in order. bind either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class AppRateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final LinearLayout rateDlgContainer;

  @NonNull
  public final CustomFontTextView rateDlgTitle;

  private AppRateDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeDialog,
      @NonNull LinearLayout rateDlgContainer, @NonNull CustomFontTextView rateDlgTitle) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.rateDlgContainer = rateDlgContainer;
    this.rateDlgTitle = rateDlgTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because attachment goes through
    // addView on parent.
    View root = inflater.inflate(R.layout.app_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_dialog, rate_dlg_container, rate_dlg_title, and the first one that fails
    // is reported, because id holds the id that was just searched.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.rate_dlg_container;
      LinearLayout rateDlgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateDlgContainer == null) {
        break missingId;
      }

      id = R.id.rate_dlg_title;
      CustomFontTextView rateDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateDlgTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException is thrown.
      return new AppRateDialogBinding((FrameLayout) rootView, closeDialog, rateDlgContainer,
          rateDlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
