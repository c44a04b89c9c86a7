/*
 * Holds typed references to the seven required children of the history_buttons_container layout,
 * whose root is a LinearLayout, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind, which looks the children up in a fixed order.
 * The binding is built through the private constructor only when every child was found. Otherwise
 * bind throws a NullPointerException naming the missing resource, so this class and the layout
 * must agree on ids and view types.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontButton;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.CustomViewPager;

public final class HistoryButtonsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontButton historyBtnBellen;

  @NonNull
  public final CustomFontButton historyBtnData;

  @NonNull
  public final LinearLayout historyTabHeader;

  @NonNull
  public final CustomFontTextView historyTitle;

  @NonNull
  public final RelativeLayout historyTitleHeader;

  @NonNull
  public final CustomViewPager historyViewPager;

  /**
   * Private, so a binding can only come from bind, which passes each argument only after it was
   * found non-null in the tree.
   */
  private HistoryButtonsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull CustomFontButton historyBtnBellen,
      @NonNull CustomFontButton historyBtnData, @NonNull LinearLayout historyTabHeader,
      @NonNull CustomFontTextView historyTitle, @NonNull RelativeLayout historyTitleHeader,
      @NonNull CustomViewPager historyViewPager) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.historyBtnBellen = historyBtnBellen;
    this.historyBtnData = historyBtnData;
    this.historyTabHeader = historyTabHeader;
    this.historyTitle = historyTitle;
    this.historyTitleHeader = historyTitleHeader;
    this.historyViewPager = historyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryButtonsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryButtonsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent's
    // type while attachment happens below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_buttons_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a missing child still throws after parent
    // holds the new view.
    return bind(root);
  }

  @NonNull
  public static HistoryButtonsContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.history_btn_bellen;
      CustomFontButton historyBtnBellen = ViewBindings.findChildViewById(rootView, id);
      if (historyBtnBellen == null) {
        break missingId;
      }

      id = R.id.history_btn_data;
      CustomFontButton historyBtnData = ViewBindings.findChildViewById(rootView, id);
      if (historyBtnData == null) {
        break missingId;
      }

      id = R.id.historyTabHeader;
      LinearLayout historyTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyTabHeader == null) {
        break missingId;
      }

      id = R.id.history_title;
      CustomFontTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.historyTitleHeader;
      RelativeLayout historyTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleHeader == null) {
        break missingId;
      }

      id = R.id.historyViewPager;
      CustomViewPager historyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even when all seven children were found.
      return new HistoryButtonsContainerBinding((LinearLayout) rootView, headerBackButton,
          historyBtnBellen, historyBtnData, historyTabHeader, historyTitle, historyTitleHeader,
          historyViewPager);
    }
    // getResourceName returns the full package:type/name form, e.g.
    // "nl.melbelia.mijnsimyo:id/history_btn_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
