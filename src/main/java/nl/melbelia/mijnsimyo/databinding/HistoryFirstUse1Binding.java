/*
 * Binds the history_first_use1 layout, a LinearLayout root holding a required ImageView and a
 * required CustomFontTextView. Both inflate overloads build the tree and hand it to bind, which
 * checks the image first and the text second. The binding is constructed only if both exist. An
 * absent child produces a NullPointerException carrying its resource name, so the ids listed here
 * must match those in the layout.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class HistoryFirstUse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatuspageInfodialogCredit;

  @NonNull
  public final CustomFontTextView statuspageContractBundleSectionTitle;

  /**
   * Private; bind is the only caller, and it passes each argument only after finding it non-null.
   */
  private HistoryFirstUse1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatuspageInfodialogCredit,
      @NonNull CustomFontTextView statuspageContractBundleSectionTitle) {
    this.rootView = rootView;
    this.imgStatuspageInfodialogCredit = imgStatuspageInfodialogCredit;
    this.statuspageContractBundleSectionTitle = statuspageContractBundleSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFirstUse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFirstUse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, since addView is called on
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.history_first_use1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFirstUse1Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.img_statuspage_infodialog_credit;
      ImageView imgStatuspageInfodialogCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgStatuspageInfodialogCredit == null) {
        break missingId;
      }

      id = R.id.statuspage_contract_bundle_section_title;
      CustomFontTextView statuspageContractBundleSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (statuspageContractBundleSectionTitle == null) {
        break missingId;
      }

      // If both children are missing, id still holds img_statuspage_infodialog_credit when the
      // block exits, so only that one is named in the exception.
      return new HistoryFirstUse1Binding((LinearLayout) rootView, imgStatuspageInfodialogCredit,
          statuspageContractBundleSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
