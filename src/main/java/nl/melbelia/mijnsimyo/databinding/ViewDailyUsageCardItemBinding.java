/*
 * Binds a daily usage card row whose views are inflated straight into a caller-supplied parent.
 * That parent then serves as the binding's root. It holds a chevron image plus six arrow-and-value
 * pairs for cost, data, day, SMS, top-up and voice. The single inflate method adds the layout's
 * views to the parent and calls bind on the parent. bind resolves all thirteen views by id and
 * throws on the first one it cannot find.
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

public final class ViewDailyUsageCardItemBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because after inflate it is the caller's parent rather than
   * a root the layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView costArrow;

  @NonNull
  public final CustomTextView costValue;

  @NonNull
  public final ImageView dataArrow;

  @NonNull
  public final CustomTextView dataValue;

  @NonNull
  public final ImageView dayArrow;

  @NonNull
  public final CustomTextView dayValue;

  @NonNull
  public final ImageView smsArrow;

  @NonNull
  public final CustomTextView smsValue;

  @NonNull
  public final ImageView topUpArrow;

  @NonNull
  public final CustomTextView topUpValue;

  @NonNull
  public final ImageView voiceArrow;

  @NonNull
  public final CustomTextView voiceValue;

  /**
   * Private so instances come only from bind, once all thirteen lookups are non-null.
   */
  private ViewDailyUsageCardItemBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull ImageView costArrow, @NonNull CustomTextView costValue,
      @NonNull ImageView dataArrow, @NonNull CustomTextView dataValue,
      @NonNull ImageView dayArrow, @NonNull CustomTextView dayValue,
      @NonNull ImageView smsArrow, @NonNull CustomTextView smsValue,
      @NonNull ImageView topUpArrow, @NonNull CustomTextView topUpValue,
      @NonNull ImageView voiceArrow, @NonNull CustomTextView voiceValue) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.costArrow = costArrow;
    this.costValue = costValue;
    this.dataArrow = dataArrow;
    this.dataValue = dataValue;
    this.dayArrow = dayArrow;
    this.dayValue = dayValue;
    this.smsArrow = smsArrow;
    this.smsValue = smsValue;
    this.topUpArrow = topUpArrow;
    this.topUpValue = topUpValue;
    this.voiceArrow = voiceArrow;
    this.voiceValue = voiceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent passed in, not a separate layout root.
    return rootView;
  }

  @NonNull
  public static ViewDailyUsageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails fast with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate with a non-null root and no attach flag attaches the inflated content to
    // parent. No single-argument overload exists, because the content has nowhere to go without a
    // parent.
    inflater.inflate(R.layout.view_daily_usage_card_item, parent);
    // Binding against parent means lookups search everything under it, so ids in this layout must
    // not clash with other views already in that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewDailyUsageCardItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups run in alphabetical id order; when several are missing, only the first in this order
    // is named.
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

      id = R.id.data_arrow;
      ImageView dataArrow = ViewBindings.findChildViewById(rootView, id);
      if (dataArrow == null) {
        break missingId;
      }

      id = R.id.data_value;
      CustomTextView dataValue = ViewBindings.findChildViewById(rootView, id);
      if (dataValue == null) {
        break missingId;
      }

      id = R.id.day_arrow;
      ImageView dayArrow = ViewBindings.findChildViewById(rootView, id);
      if (dayArrow == null) {
        break missingId;
      }

      id = R.id.day_value;
      CustomTextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.sms_arrow;
      ImageView smsArrow = ViewBindings.findChildViewById(rootView, id);
      if (smsArrow == null) {
        break missingId;
      }

      id = R.id.sms_value;
      CustomTextView smsValue = ViewBindings.findChildViewById(rootView, id);
      if (smsValue == null) {
        break missingId;
      }

      id = R.id.top_up_arrow;
      ImageView topUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (topUpArrow == null) {
        break missingId;
      }

      id = R.id.top_up_value;
      CustomTextView topUpValue = ViewBindings.findChildViewById(rootView, id);
      if (topUpValue == null) {
        break missingId;
      }

      id = R.id.voice_arrow;
      ImageView voiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (voiceArrow == null) {
        break missingId;
      }

      id = R.id.voice_value;
      CustomTextView voiceValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceValue == null) {
        break missingId;
      }

      // No cast is applied, so any View, including a plain ViewGroup parent, is accepted as the
      // root.
      return new ViewDailyUsageCardItemBinding(rootView, chevron, costArrow, costValue, dataArrow,
          dataValue, dayArrow, dayValue, smsArrow, smsValue, topUpArrow, topUpValue, voiceArrow,
          voiceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
