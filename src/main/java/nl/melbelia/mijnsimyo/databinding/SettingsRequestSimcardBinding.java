/*
 * Binds the SIM-card request layout: a LinearLayout root holding change-address and order buttons,
 * a header back button, and a radio group with current-address and add-address options. inflate
 * builds the view and passes it to bind. bind looks up each required child by id and either
 * returns a binding holding all six views or throws, naming the first id it could not find. The
 * fields are final and set once, so a binding reflects the views present at bind time.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomRadioButton;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class SettingsRequestSimcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnChangeAddress;

  @NonNull
  public final ReliefButton btnOrder;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomRadioButton radioAddAddress;

  @NonNull
  public final CustomRadioButton radioCurrentAddress;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private SettingsRequestSimcardBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnChangeAddress, @NonNull ReliefButton btnOrder,
      @NonNull ImageView headerBackButton, @NonNull CustomRadioButton radioAddAddress,
      @NonNull CustomRadioButton radioCurrentAddress, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnChangeAddress = btnChangeAddress;
    this.btnOrder = btnOrder;
    this.headerBackButton = headerBackButton;
    this.radioAddAddress = radioAddAddress;
    this.radioCurrentAddress = radioCurrentAddress;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRequestSimcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRequestSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the detached root; parent, when given, only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.settings_request_simcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRequestSimcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception
    int id;
    // Labelled block: any missing view breaks out to the throw after it and skips the return. The
    // lookups run in a fixed order, so when several views are missing only the first is reported,
    // with btn_change_address checked before btn_order and so on.
    missingId: {
      id = R.id.btn_change_address;
      ReliefButton btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.btn_order;
      ReliefButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.radio_add_address;
      CustomRadioButton radioAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioAddAddress == null) {
        break missingId;
      }

      id = R.id.radio_current_address;
      CustomRadioButton radioCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioCurrentAddress == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails if the layout root is not a
      // LinearLayout.
      return new SettingsRequestSimcardBinding((LinearLayout) rootView, btnChangeAddress, btnOrder,
          headerBackButton, radioAddAddress, radioCurrentAddress, radioGroup);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failing lookup;
    // for example, if only the radio group is absent, it names radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
