/*
 * Binds the settings_address_review_content layout, whose root is a ScrollView holding four plain
 * TextViews for city, house number, postcode and street name. Either inflate overload inflates the
 * layout and passes its root to bind. bind must find all four views before it builds an instance,
 * and throws naming the first missing id otherwise.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class SettingsAddressReviewContentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView settingsAddressReviewCity;

  @NonNull
  public final TextView settingsAddressReviewHousenumber;

  @NonNull
  public final TextView settingsAddressReviewPostcode;

  @NonNull
  public final TextView settingsAddressReviewStreetname;

  /**
   * Private, so every instance comes from bind with four non-null TextViews.
   */
  private SettingsAddressReviewContentBinding(@NonNull ScrollView rootView,
      @NonNull TextView settingsAddressReviewCity,
      @NonNull TextView settingsAddressReviewHousenumber,
      @NonNull TextView settingsAddressReviewPostcode,
      @NonNull TextView settingsAddressReviewStreetname) {
    this.rootView = rootView;
    this.settingsAddressReviewCity = settingsAddressReviewCity;
    this.settingsAddressReviewHousenumber = settingsAddressReviewHousenumber;
    this.settingsAddressReviewPostcode = settingsAddressReviewPostcode;
    this.settingsAddressReviewStreetname = settingsAddressReviewStreetname;
  }

  /**
   * Returns ScrollView instead of ViewBinding's View, so scroll methods are usable without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAddressReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAddressReviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ScrollView itself rather than parent. When attachToParent is
    // true, the view is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_address_review_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAddressReviewContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four ids are checked in alphabetical order: city, housenumber, postcode, streetname.
    // Each one sets id before the search, so a break leaves id on the first absent view.
    missingId: {
      id = R.id.settings_address_review_city;
      TextView settingsAddressReviewCity = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddressReviewCity == null) {
        break missingId;
      }

      id = R.id.settings_address_review_housenumber;
      TextView settingsAddressReviewHousenumber = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddressReviewHousenumber == null) {
        break missingId;
      }

      id = R.id.settings_address_review_postcode;
      TextView settingsAddressReviewPostcode = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddressReviewPostcode == null) {
        break missingId;
      }

      id = R.id.settings_address_review_streetname;
      TextView settingsAddressReviewStreetname = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddressReviewStreetname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new SettingsAddressReviewContentBinding((ScrollView) rootView,
          settingsAddressReviewCity, settingsAddressReviewHousenumber,
          settingsAddressReviewPostcode, settingsAddressReviewStreetname);
    }
    // For example, if postcode is missing, the message ends in
    // :id/settings_address_review_postcode; streetname is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
