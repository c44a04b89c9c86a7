/*
 * Gives typed access to the views of one usage status card item, found once by ID and then kept in
 * final fields. bind searches the given root for every required child in a fixed order and throws
 * on the first one missing, so a returned binding never holds a null view. inflate adds the item
 * layout into a parent and binds against that parent, which then becomes the binding's root.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.BundleProgressIndicatorView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

/**
 * The class ViewUsageStatusCardItemBinding is used to represent the binding of the
 * view_usage_status_card_item layout in the Android app.
 */
public final class ViewUsageStatusCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout chevron;

  @NonNull
  public final CustomTextView daysLeft;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final CustomTextView giftLabel;

  @NonNull
  public final CustomTextView initial;

  @NonNull
  public final BundleProgressIndicatorView progress;

  @NonNull
  public final CustomTextView unlimitedSms;

  @NonNull
  public final CustomTextView usage;

  /**
   * Reachable only from bind, after all eight lookups have succeeded.
   */
  private ViewUsageStatusCardItemBinding(@NonNull View rootView, @NonNull FrameLayout chevron,
      @NonNull CustomTextView daysLeft, @NonNull LinearLayout giftContainer,
      @NonNull CustomTextView giftLabel, @NonNull CustomTextView initial,
      @NonNull BundleProgressIndicatorView progress, @NonNull CustomTextView unlimitedSms,
      @NonNull CustomTextView usage) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.daysLeft = daysLeft;
    this.giftContainer = giftContainer;
    this.giftLabel = giftLabel;
    this.initial = initial;
    this.progress = progress;
    this.unlimitedSms = unlimitedSms;
    this.usage = usage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageStatusCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent is then searched as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent given as root, the inflated views become its children, which is what
    // bind(parent) then searches.
    inflater.inflate(R.layout.view_usage_status_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUsageStatusCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure. For example, if gift_label is missing, id holds
    // R.id.gift_label at the break, and initial, progress, unlimited_sms and usage are never
    // searched.
    missingId: {
      id = R.id.chevron;
      // findChildViewById looks among the children of rootView, not at rootView itself. A root
      // that is not a ViewGroup yields null here, so bind throws for chevron.
      FrameLayout chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.days_left;
      CustomTextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gift_label;
      CustomTextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.initial;
      CustomTextView initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      id = R.id.progress;
      BundleProgressIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.unlimited_sms;
      CustomTextView unlimitedSms = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSms == null) {
        break missingId;
      }

      id = R.id.usage;
      CustomTextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      return new ViewUsageStatusCardItemBinding(rootView, chevron, daysLeft, giftContainer,
          giftLabel, initial, progress, unlimitedSms, usage);
    }
    // Converts the last ID tried into its resource name, so the exception names the specific view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
