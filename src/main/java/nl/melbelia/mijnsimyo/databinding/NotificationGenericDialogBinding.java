/*
 * Binds the notification_generic_dialog layout: an avatar, an icon inside its container, a title,
 * a description, a bundle container, and OK and cancel buttons under a RelativeLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves all eight children by id in a
 * fixed order and stops at the first one that is missing. The private constructor stores them as
 * non-null public fields, so the dialog code can fill them directly.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public final class NotificationGenericDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout bundleContainer;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final ReliefButton dialogButtonCancel;

  @NonNull
  public final ReliefButton dialogButtonOK;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private NotificationGenericDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatar, @NonNull LinearLayout bundleContainer,
      @NonNull CustomFontTextView description, @NonNull ReliefButton dialogButtonCancel,
      @NonNull ReliefButton dialogButtonOK, @NonNull ImageView icon,
      @NonNull FrameLayout iconContainer, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bundleContainer = bundleContainer;
    this.description = description;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOK = dialogButtonOK;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static NotificationGenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated. Attachment is done separately
    // so that the returned root is always the inflated layout's top view, not the parent.
    View root = inflater.inflate(R.layout.notification_generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGenericDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id and then searches below rootView. A null result jumps past the return to
    // the exception code with id unchanged. If avatar and bundle_container are found but
    // description is not, id stays R.id.description and the exception names it. The later lookups
    // are never tried.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bundle_container;
      LinearLayout bundleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleContainer == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The ids dialogButtonCancel and dialogButtonOK keep the camel case used in the layout,
      // unlike the underscored ids around them.
      id = R.id.dialogButtonCancel;
      ReliefButton dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialogButtonOK;
      ReliefButton dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must use that as its top element or a
      // ClassCastException is thrown.
      return new NotificationGenericDialogBinding((RelativeLayout) rootView, avatar, bundleContainer,
          description, dialogButtonCancel, dialogButtonOK, icon, iconContainer, title);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
