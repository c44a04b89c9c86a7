/*
 * Binds the invoices container layout to typed view references: inflate turns the layout resource
 * into a view tree and hands its root to bind. bind finds five required child views by id, in a
 * fixed order, and stores them with the root in a binding whose fields are final. If any child is
 * missing, bind stops at the first one and throws a NullPointerException naming its resource id
 * instead of returning a partial binding.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class InvoicesContainerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to RelativeLayout, so binding a view
   * tree with another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout billingErrorLayout;

  @NonNull
  public final ExpandableListView billingExpandableList;

  @NonNull
  public final FrameLayout serviceMainHeader;

  @NonNull
  public final CustomFontTextView statuspageContractBundleSectionTitle;

  @NonNull
  public final CustomFontTextView txtNoBilling;

  private InvoicesContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout billingErrorLayout, @NonNull ExpandableListView billingExpandableList,
      @NonNull FrameLayout serviceMainHeader,
      @NonNull CustomFontTextView statuspageContractBundleSectionTitle,
      @NonNull CustomFontTextView txtNoBilling) {
    this.rootView = rootView;
    this.billingErrorLayout = billingErrorLayout;
    this.billingExpandableList = billingExpandableList;
    this.serviceMainHeader = serviceMainHeader;
    this.statuspageContractBundleSectionTitle = statuspageContractBundleSectionTitle;
    this.txtNoBilling = txtNoBilling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the inflated root itself, which
    // bind needs. The parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.invoices_container, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesContainerBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A failed lookup breaks out with id still naming that view, and the later views are never
    // searched. For example, if billing_expandable_list is absent, the message reports that id
    // even when txtNoBilling is missing too.
    missingId: {
      id = R.id.billing_error_layout;
      FrameLayout billingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingErrorLayout == null) {
        break missingId;
      }

      id = R.id.billing_expandable_list;
      ExpandableListView billingExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (billingExpandableList == null) {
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

      id = R.id.txtNoBilling;
      CustomFontTextView txtNoBilling = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBilling == null) {
        break missingId;
      }

      return new InvoicesContainerBinding((RelativeLayout) rootView, billingErrorLayout,
          billingExpandableList, serviceMainHeader, statuspageContractBundleSectionTitle,
          txtNoBilling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
