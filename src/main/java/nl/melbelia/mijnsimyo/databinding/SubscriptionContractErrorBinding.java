/*
 * Gives typed access to the icon, title, description, header and section-title views of the
 * subscription_contract_error layout, whose root must be a RelativeLayout. Both inflate overloads
 * create the tree and pass it to bind. bind looks up each required child by id in a fixed order
 * and throws on the first one missing, so a returned binding never has a null field.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SubscriptionContractErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView dateErrorDescription;

  @NonNull
  public final ImageView dateErrorIcon;

  @NonNull
  public final CustomFontTextView dateErrorTitle;

  @NonNull
  public final FrameLayout serviceMainHeader;

  @NonNull
  public final CustomFontTextView statuspageContractBundleSectionTitle;

  private SubscriptionContractErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView dateErrorDescription, @NonNull ImageView dateErrorIcon,
      @NonNull CustomFontTextView dateErrorTitle, @NonNull FrameLayout serviceMainHeader,
      @NonNull CustomFontTextView statuspageContractBundleSectionTitle) {
    this.rootView = rootView;
    this.dateErrorDescription = dateErrorDescription;
    this.dateErrorIcon = dateErrorIcon;
    this.dateErrorTitle = dateErrorTitle;
    this.serviceMainHeader = serviceMainHeader;
    this.statuspageContractBundleSectionTitle = statuspageContractBundleSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionContractErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is created detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionContractErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the parent supply layout parameters,
    // while attaching is done separately by addView. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_contract_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionContractErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. For
    // example, if date_error_icon is absent, id holds R.id.date_error_icon and the later lookups
    // never run.
    missingId: {
      id = R.id.date_error_description;
      CustomFontTextView dateErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorDescription == null) {
        break missingId;
      }

      id = R.id.date_error_icon;
      ImageView dateErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorIcon == null) {
        break missingId;
      }

      id = R.id.date_error_title;
      CustomFontTextView dateErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorTitle == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      FrameLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      id = R.id.statuspage_contract_bundle_section_title;
      CustomFontTextView statuspageContractBundleSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (statuspageContractBundleSectionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even though
      // every child was found.
      return new SubscriptionContractErrorBinding((RelativeLayout) rootView, dateErrorDescription,
          dateErrorIcon, dateErrorTitle, serviceMainHeader, statuspageContractBundleSectionTitle);
    }
    // getResourceName gives the full package:id/name form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
