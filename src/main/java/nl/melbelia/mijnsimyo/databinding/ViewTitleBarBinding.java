/*
 * Holds direct references to the six child views of the title bar layout, so callers reach them
 * without repeated lookups. A binding comes only from bind, which looks up each child by ID under
 * a given root and throws if any is absent. inflate first adds the layout's views into a parent
 * and then binds against that same parent. getRoot returns whatever view was passed to bind, so
 * after inflate it is the parent itself.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.AvatarView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

/**
 * The `ViewTitleBarBinding` class is used for binding UI elements in the view_title_bar layout.
 */
public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView dropMenuArrow;

  @NonNull
  public final FrameLayout extraContent;

  @NonNull
  public final ImageView titleBarBackButton;

  @NonNull
  public final ImageView titleBarRightIcon;

  @NonNull
  public final CustomTextView titleBarTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ViewTitleBarBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull ImageView dropMenuArrow, @NonNull FrameLayout extraContent,
      @NonNull ImageView titleBarBackButton, @NonNull ImageView titleBarRightIcon,
      @NonNull CustomTextView titleBarTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dropMenuArrow = dropMenuArrow;
    this.extraContent = extraContent;
    this.titleBarBackButton = titleBarBackButton;
    this.titleBarRightIcon = titleBarRightIcon;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent then serves as the root searched by bind, so
    // there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this call adds the layout's views as children of parent rather than
    // returning a separate tree.
    inflater.inflate(R.layout.view_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if both avatar and title_bar_title are absent, only
    // avatar is reported.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.drop_menu_arrow;
      ImageView dropMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuArrow == null) {
        break missingId;
      }

      id = R.id.extra_content;
      FrameLayout extraContent = ViewBindings.findChildViewById(rootView, id);
      if (extraContent == null) {
        break missingId;
      }

      id = R.id.title_bar_back_button;
      ImageView titleBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackButton == null) {
        break missingId;
      }

      id = R.id.title_bar_right_icon;
      ImageView titleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      CustomTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new ViewTitleBarBinding(rootView, avatar, dropMenuArrow, extraContent,
          titleBarBackButton, titleBarRightIcon, titleBarTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
