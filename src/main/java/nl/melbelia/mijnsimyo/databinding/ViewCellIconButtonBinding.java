/*
 * Binds the view cell icon button layout, a LinearLayout root with a text label, a badge, an icon,
 * an icon container and a chevron image. inflate creates the tree and hands it to bind, which
 * finds the five children by id and keeps them in final fields with the root. bind throws naming
 * the first id it cannot find.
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

@SuppressWarnings("all")
public final class ViewCellIconButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five field names repeat the view_cell_icon_button prefix of their ids; bind maps each id
   * to the field with the same suffix.
   */
  @NonNull
  public final CustomFontTextView viewCellIconButtonBadge;

  @NonNull
  public final ImageView viewCellIconButtonChevron;

  @NonNull
  public final ImageView viewCellIconButtonIcon;

  /**
   * Kept as its own field, so the container can be handled apart from viewCellIconButtonIcon.
   */
  @NonNull
  public final FrameLayout viewCellIconButtonIconContainer;

  @NonNull
  public final CustomFontTextView viewCellIconButtonText;

  private ViewCellIconButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView viewCellIconButtonBadge,
      @NonNull ImageView viewCellIconButtonChevron, @NonNull ImageView viewCellIconButtonIcon,
      @NonNull FrameLayout viewCellIconButtonIconContainer,
      @NonNull CustomFontTextView viewCellIconButtonText) {
    this.rootView = rootView;
    this.viewCellIconButtonBadge = viewCellIconButtonBadge;
    this.viewCellIconButtonChevron = viewCellIconButtonChevron;
    this.viewCellIconButtonIcon = viewCellIconButtonIcon;
    this.viewCellIconButtonIconContainer = viewCellIconButtonIconContainer;
    this.viewCellIconButtonText = viewCellIconButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCellIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCellIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the addView below is the only place
    // the root joins parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_cell_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCellIconButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The checks run in the order badge, chevron, icon, icon container, text; a break leaves id at
    // the first absent one.
    missingId: {
      id = R.id.view_cell_icon_button_badge;
      CustomFontTextView viewCellIconButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewCellIconButtonBadge == null) {
        break missingId;
      }

      id = R.id.view_cell_icon_button_chevron;
      ImageView viewCellIconButtonChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewCellIconButtonChevron == null) {
        break missingId;
      }

      id = R.id.view_cell_icon_button_icon;
      ImageView viewCellIconButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCellIconButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_cell_icon_button_icon_container;
      FrameLayout viewCellIconButtonIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCellIconButtonIconContainer == null) {
        break missingId;
      }

      id = R.id.view_cell_icon_button_text;
      CustomFontTextView viewCellIconButtonText = ViewBindings.findChildViewById(rootView, id);
      if (viewCellIconButtonText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new ViewCellIconButtonBinding((LinearLayout) rootView, viewCellIconButtonBadge,
          viewCellIconButtonChevron, viewCellIconButtonIcon, viewCellIconButtonIconContainer,
          viewCellIconButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
