/*
 * Wraps the prepaid usage list row layout, a LinearLayout root under which bind finds text views
 * for header, description, detail, time and price, three image views and an inner LinearLayout
 * with id row. Either inflate overload ends in bind, which resolves all nine children by id and
 * hands them to the private constructor. Callers then set content through the public final fields.
 * bind throws on the first child it cannot find, so a binding never exists with a null field.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

@SuppressWarnings("all")
public final class UsagePrepaidListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView detail;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final CustomFontTextView price;

  /**
   * Separate from rootView: this is a child LinearLayout found by R.id.row, not the root itself.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final CustomFontTextView time;

  /**
   * Only bind calls this, and only after each of the nine lookups has returned non-null.
   */
  private UsagePrepaidListRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView description, @NonNull CustomFontTextView detail,
      @NonNull CustomFontTextView header, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView iconArrow, @NonNull CustomFontTextView price, @NonNull LinearLayout row,
      @NonNull CustomFontTextView time) {
    this.rootView = rootView;
    this.description = description;
    this.detail = detail;
    this.header = header;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.iconArrow = iconArrow;
    this.price = price;
    this.row = row;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagePrepaidListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is returned detached, with no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsagePrepaidListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout parameters for the root without attaching
    // it; addView then attaches when asked, and throws NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.usage_prepaid_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsagePrepaidListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, description through time, and the first null stops the block
    // with id still naming that view; views after it are never searched.
    missingId: {
      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.header;
      CustomFontTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.time;
      CustomFontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind must be given the root of this row layout, not an
      // arbitrary container.
      return new UsagePrepaidListRowBinding((LinearLayout) rootView, description, detail, header,
          icon1, icon2, iconArrow, price, row, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
