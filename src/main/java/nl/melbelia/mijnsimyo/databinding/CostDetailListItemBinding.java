/*
 * Gives typed access to a cost detail list item: a RelativeLayout root with five required text
 * views. inflate builds the layout without attaching it, adds it to the parent only when asked,
 * and hands the root to bind. bind resolves description, durationLabel, price, timestamp and value
 * in that order and builds the binding only after all five are found.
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

public final class CostDetailListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView durationLabel;

  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final CustomFontTextView timestamp;

  @NonNull
  public final CustomFontTextView value;

  private CostDetailListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView description, @NonNull CustomFontTextView durationLabel,
      @NonNull CustomFontTextView price, @NonNull CustomFontTextView timestamp,
      @NonNull CustomFontTextView value) {
    this.rootView = rootView;
    this.description = description;
    this.durationLabel = durationLabel;
    this.price = price;
    this.timestamp = timestamp;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, parent only supplies layout params to the root. The explicit
    // addView does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.cost_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostDetailListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // If price is absent, description and durationLabel were already found, so the block breaks
    // with id still set to price and the message names it.
    missingId: {
      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      CustomFontTextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timestamp;
      CustomFontTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.value;
      CustomFontTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CostDetailListItemBinding((RelativeLayout) rootView, description, durationLabel,
          price, timestamp, value);
    }
    // getResourceName yields the full package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
