/*
 * Maps the deal-list header layout, a LinearLayout root, to typed fields for one ReliefButton and
 * seven CustomFontTextViews. Both inflate overloads route the new root into bind, which resolves
 * the eight children one after another and calls the private constructor only once all are found.
 * A missing child stops the search and throws NullPointerException naming that child. Callers then
 * reach the children through the public fields and attach getRoot() where needed.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MgmDealListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnShare;

  @NonNull
  public final CustomFontTextView hintLink;

  @NonNull
  public final CustomFontTextView lblCurrent;

  @NonNull
  public final CustomFontTextView lblHint;

  @NonNull
  public final CustomFontTextView lblMonth;

  @NonNull
  public final CustomFontTextView lblTotal;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView userName;

  /**
   * Private, with bind as the only caller, so all eight arguments are already known to be non-null
   * whenever an instance exists.
   */
  private MgmDealListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnShare, @NonNull CustomFontTextView hintLink,
      @NonNull CustomFontTextView lblCurrent, @NonNull CustomFontTextView lblHint,
      @NonNull CustomFontTextView lblMonth, @NonNull CustomFontTextView lblTotal,
      @NonNull CustomFontTextView subtitle, @NonNull CustomFontTextView userName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.hintLink = hintLink;
    this.lblCurrent = lblCurrent;
    this.lblHint = lblHint;
    this.lblMonth = lblMonth;
    this.lblTotal = lblTotal;
    this.subtitle = subtitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmDealListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves placing getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmDealListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the addView call below does the attaching
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mgm_deal_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmDealListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_share;
      // Lookups run in the order written, btn_share first and user_name last. If only user_name
      // were absent, the seven earlier lookups would still run before the throw.
      ReliefButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.hint_link;
      // Each lookup is generic, so a view with this id but a class other than CustomFontTextView
      // fails with ClassCastException rather than with the missing-view message.
      CustomFontTextView hintLink = ViewBindings.findChildViewById(rootView, id);
      if (hintLink == null) {
        break missingId;
      }

      id = R.id.lbl_current;
      CustomFontTextView lblCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrent == null) {
        break missingId;
      }

      id = R.id.lbl_hint;
      CustomFontTextView lblHint = ViewBindings.findChildViewById(rootView, id);
      if (lblHint == null) {
        break missingId;
      }

      id = R.id.lbl_month;
      CustomFontTextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      CustomFontTextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      CustomFontTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MgmDealListHeaderBinding((LinearLayout) rootView, btnShare, hintLink, lblCurrent,
          lblHint, lblMonth, lblTotal, subtitle, userName);
    }
    // id holds the first lookup that failed, so the message names exactly one child even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
