/*
 * Binds the prepaid_overview_topup_upgrade layout: an amount field and its container, four action
 * buttons, four bundle labels, and text views for a label, the new balance and the title. Callers
 * inflate through either inflate overload or bind a view they already hold. Both paths end in
 * bind, which must find all thirteen children before it calls the private constructor. Fields are
 * public, final and never null, so screen code can write to them directly once it has an instance.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PrepaidOverviewTopupUpgradeBinding implements ViewBinding {
  /**
   * Private; read through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText amountBox;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final ReliefButton btnCancel;

  @NonNull
  public final ReliefButton btnChooseBank;

  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final ReliefButton btnSubmit;

  /**
   * bundle0 to bundle3 are four separate views with ids bundle_0 to bundle_3. They are fixed
   * fields, so adding a fifth label means changing this class as well as the layout.
   */
  @NonNull
  public final CustomFontTextView bundle0;

  @NonNull
  public final CustomFontTextView bundle1;

  @NonNull
  public final CustomFontTextView bundle2;

  @NonNull
  public final CustomFontTextView bundle3;

  @NonNull
  public final CustomFontTextView idealLabel;

  @NonNull
  public final CustomFontTextView newBalance;

  @NonNull
  public final CustomFontTextView pageTitle;

  /**
   * Fourteen parameters: the root plus thirteen views, matching the order bind passes them.
   * Because it is private, an instance with a null view cannot be built from outside.
   */
  private PrepaidOverviewTopupUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText amountBox, @NonNull LinearLayout amountContainer,
      @NonNull ReliefButton btnCancel, @NonNull ReliefButton btnChooseBank,
      @NonNull FrameLayout btnExit, @NonNull ReliefButton btnSubmit,
      @NonNull CustomFontTextView bundle0, @NonNull CustomFontTextView bundle1,
      @NonNull CustomFontTextView bundle2, @NonNull CustomFontTextView bundle3,
      @NonNull CustomFontTextView idealLabel, @NonNull CustomFontTextView newBalance,
      @NonNull CustomFontTextView pageTitle) {
    this.rootView = rootView;
    this.amountBox = amountBox;
    this.amountContainer = amountContainer;
    this.btnCancel = btnCancel;
    this.btnChooseBank = btnChooseBank;
    this.btnExit = btnExit;
    this.btnSubmit = btnSubmit;
    this.bundle0 = bundle0;
    this.bundle1 = bundle1;
    this.bundle2 = bundle2;
    this.bundle3 = bundle3;
    this.idealLabel = idealLabel;
    this.newBalance = newBalance;
    this.pageTitle = pageTitle;
  }

  /**
   * Returns the root already typed as LinearLayout, overriding ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is returned unattached and lacks
   * parent-derived layout params.
   */
  @NonNull
  public static PrepaidOverviewTopupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidOverviewTopupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout instead of parent, which is what
    // bind must cast. Attaching happens by hand right after, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.prepaid_overview_topup_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidOverviewTopupUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups in alphabetical id order, amount_box to page_title. Each one records id
    // before searching, so a failed search exits the block with id set to the missing view.
    // Nothing after the first failure is checked.
    missingId: {
      id = R.id.amount_box;
      CustomFontEditText amountBox = ViewBindings.findChildViewById(rootView, id);
      if (amountBox == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ReliefButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_bank;
      ReliefButton btnChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBank == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ReliefButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The bundle ids are looked up one by one like the others; any one of the four missing stops
      // the whole bind.
      id = R.id.bundle_0;
      CustomFontTextView bundle0 = ViewBindings.findChildViewById(rootView, id);
      if (bundle0 == null) {
        break missingId;
      }

      id = R.id.bundle_1;
      CustomFontTextView bundle1 = ViewBindings.findChildViewById(rootView, id);
      if (bundle1 == null) {
        break missingId;
      }

      id = R.id.bundle_2;
      CustomFontTextView bundle2 = ViewBindings.findChildViewById(rootView, id);
      if (bundle2 == null) {
        break missingId;
      }

      id = R.id.bundle_3;
      CustomFontTextView bundle3 = ViewBindings.findChildViewById(rootView, id);
      if (bundle3 == null) {
        break missingId;
      }

      id = R.id.ideal_label;
      CustomFontTextView idealLabel = ViewBindings.findChildViewById(rootView, id);
      if (idealLabel == null) {
        break missingId;
      }

      id = R.id.new_balance;
      CustomFontTextView newBalance = ViewBindings.findChildViewById(rootView, id);
      if (newBalance == null) {
        break missingId;
      }

      id = R.id.page_title;
      CustomFontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass. Casting the root throws ClassCastException if it
      // is not a LinearLayout.
      return new PrepaidOverviewTopupUpgradeBinding((LinearLayout) rootView, amountBox,
          amountContainer, btnCancel, btnChooseBank, btnExit, btnSubmit, bundle0, bundle1, bundle2,
          bundle3, idealLabel, newBalance, pageTitle);
    }
    // The local name matches the label but lives in a separate namespace. For example, a missing
    // new_balance yields a message ending in :id/new_balance, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
