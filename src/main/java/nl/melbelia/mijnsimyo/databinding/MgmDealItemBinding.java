/*
 * Gives typed access to the deal-item layout, a RelativeLayout root with two plain Views and three
 * CustomFontTextViews. Either inflate overload hands the new root to bind, which looks up the five
 * children in a fixed order and builds the instance only when all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class MgmDealItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for spacer.
   */
  @NonNull
  public final View bgr;

  @NonNull
  public final CustomFontTextView date;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final View spacer;

  @NonNull
  public final CustomFontTextView title;

  private MgmDealItemBinding(@NonNull RelativeLayout rootView, @NonNull View bgr,
      @NonNull CustomFontTextView date, @NonNull CustomFontTextView description,
      @NonNull View spacer, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.bgr = bgr;
    this.date = date;
    this.description = description;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false even when attachToParent is true. The parent only
    // supplies layout params, and the addView below does the attaching, so bind always receives
    // the item's own root.
    View root = inflater.inflate(R.layout.mgm_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmDealItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bgr;
      // findChildViewById is generic, so a view found under this id but of an unexpected class
      // would fail with ClassCastException at the assignment, not with the missing-view message.
      View bgr = ViewBindings.findChildViewById(rootView, id);
      if (bgr == null) {
        break missingId;
      }

      id = R.id.date;
      CustomFontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MgmDealItemBinding((RelativeLayout) rootView, bgr, date, description, spacer,
          title);
    }
    // Turns the failed id into its resource name. If date is found but description is not, the
    // message names description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
