/*
 * Inflates or wraps the smart_dialog layout and exposes its eleven named child views as fields,
 * with the root held as a FrameLayout. Both inflate overloads end in bind. bind looks up every
 * child by id and builds the binding only once all of them are found. Otherwise it throws, naming
 * the first id that could not be found. Callers then reach the views through the public fields
 * instead of searching the hierarchy themselves.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class SmartDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bundleContainer;

  @NonNull
  public final FrameLayout customContent;

  @NonNull
  public final View customContentDivider;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final ReliefButton dialogButtonCancel;

  @NonNull
  public final ReliefButton dialogButtonOK;

  @NonNull
  public final CustomFontTextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CustomFontTextView title;

  private SmartDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bundleContainer,
      @NonNull FrameLayout customContent, @NonNull View customContentDivider,
      @NonNull CustomFontTextView description, @NonNull ReliefButton dialogButtonCancel,
      @NonNull ReliefButton dialogButtonOK, @NonNull CustomFontTextView footer,
      @NonNull ImageView icon, @NonNull FrameLayout iconContainer, @NonNull ProgressBar loader,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.bundleContainer = bundleContainer;
    this.customContent = customContent;
    this.customContentDivider = customContentDivider;
    this.description = description;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOK = dialogButtonOK;
    this.footer = footer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.loader = loader;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is then done by hand so that bind still receives the dialog's root
    // view.
    View root = inflater.inflate(R.layout.smart_dialog, parent, false);
    // With attachToParent true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; reaching
    // the return inside it means every view was found.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, the break leaves it
      // holding exactly the id that was missing.
      id = R.id.bundle_container;
      LinearLayout bundleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleContainer == null) {
        break missingId;
      }

      id = R.id.custom_content;
      FrameLayout customContent = ViewBindings.findChildViewById(rootView, id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.custom_content_divider;
      View customContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (customContentDivider == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.footer;
      CustomFontTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SmartDialogBinding((FrameLayout) rootView, bundleContainer, customContent,
          customContentDivider, description, dialogButtonCancel, dialogButtonOK, footer, icon,
          iconContainer, loader, title);
    }
    // Only reached through a break. Lookups run in field order, so if both footer and title are
    // absent the message names footer, the first one checked. getResourceName gives the full name
    // of the id, with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
