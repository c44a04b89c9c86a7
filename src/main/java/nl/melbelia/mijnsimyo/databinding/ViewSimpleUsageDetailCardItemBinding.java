/*
 * Binds a usage detail row to seven typed fields: a chevron, a label with its arrow, and cost and
 * volume values each with an arrow image. inflate attaches the layout to a parent and binds that
 * parent; bind wraps an existing view. bind looks up the seven children one by one and builds an
 * instance only when every one is found, so each public field is non-null once construction
 * completes.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class ViewSimpleUsageDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView costArrow;

  @NonNull
  public final CustomTextView costValue;

  @NonNull
  public final CustomTextView label;

  @NonNull
  public final ImageView labelArrow;

  @NonNull
  public final ImageView volumeArrow;

  @NonNull
  public final CustomTextView volumeValue;

  /**
   * Private and reached only from bind, after all seven children have passed their null checks;
   * the arguments arrive in the same order the lookups run.
   */
  private ViewSimpleUsageDetailCardItemBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull ImageView costArrow, @NonNull CustomTextView costValue,
      @NonNull CustomTextView label, @NonNull ImageView labelArrow,
      @NonNull ImageView volumeArrow, @NonNull CustomTextView volumeValue) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.costArrow = costArrow;
    this.costValue = costValue;
    this.label = label;
    this.labelArrow = labelArrow;
    this.volumeArrow = volumeArrow;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleUsageDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent, so
    // getRoot returns it.
    inflater.inflate(R.layout.view_simple_usage_detail_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSimpleUsageDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a break jumps out the throw reports the first
    // missing view; with both cost_value and label missing, for example, only cost_value is named
    // because it is checked first.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.cost_arrow;
      ImageView costArrow = ViewBindings.findChildViewById(rootView, id);
      if (costArrow == null) {
        break missingId;
      }

      id = R.id.cost_value;
      CustomTextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.label;
      CustomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_arrow;
      ImageView labelArrow = ViewBindings.findChildViewById(rootView, id);
      if (labelArrow == null) {
        break missingId;
      }

      id = R.id.volume_arrow;
      ImageView volumeArrow = ViewBindings.findChildViewById(rootView, id);
      if (volumeArrow == null) {
        break missingId;
      }

      id = R.id.volume_value;
      CustomTextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      return new ViewSimpleUsageDetailCardItemBinding(rootView, chevron, costArrow, costValue,
          label, labelArrow, volumeArrow, volumeValue);
    }
    // Only reached by a break; the message is the fixed prefix joined to a name such as the
    // package name followed by id/label_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
