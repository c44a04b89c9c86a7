/*
 * Binds the history_first_use2 layout, whose root is a FrameLayout, unlike the LinearLayout roots
 * of the neighbouring history bindings. It holds a required CustomFontTextView and a required
 * ImageView. inflate builds the tree and calls bind, which checks the text first, then the image,
 * and builds the binding only if both are found. A missing child ends in a NullPointerException
 * naming its resource.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class HistoryFirstUse2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView historyFirstUseTxt;

  @NonNull
  public final ImageView imgStatuspageInfodialogCredit;

  private HistoryFirstUse2Binding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView historyFirstUseTxt,
      @NonNull ImageView imgStatuspageInfodialogCredit) {
    this.rootView = rootView;
    this.historyFirstUseTxt = historyFirstUseTxt;
    this.imgStatuspageInfodialogCredit = imgStatuspageInfodialogCredit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFirstUse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFirstUse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_first_use2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFirstUse2Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.history_first_use_txt;
      CustomFontTextView historyFirstUseTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyFirstUseTxt == null) {
        break missingId;
      }

      // The same id is used in history_first_use1, but each lookup searches only below its own
      // root, so the two layouts do not interfere.
      id = R.id.img_statuspage_infodialog_credit;
      ImageView imgStatuspageInfodialogCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgStatuspageInfodialogCredit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after both lookups
      // succeed.
      return new HistoryFirstUse2Binding((FrameLayout) rootView, historyFirstUseTxt,
          imgStatuspageInfodialogCredit);
    }
    // The message carries the full resource name, e.g.
    // "nl.melbelia.mijnsimyo:id/history_first_use_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
