/*
 * Gives typed access to the four views of the overview_costs_detail layout: a close button, a
 * list, a page title and a total. Either inflate overload builds the layout and hands its root to
 * bind. bind finds the children by id and throws if any is absent, so a binding only exists with
 * every field set. getRoot returns the LinearLayout root.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class OverviewCostsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ListView detailList;

  @NonNull
  public final CustomFontTextView pageTitle;

  @NonNull
  public final CustomFontTextView total;

  private OverviewCostsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull ListView detailList,
      @NonNull CustomFontTextView pageTitle, @NonNull CustomFontTextView total) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.detailList = detailList;
    this.pageTitle = pageTitle;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCostsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens by hand below, so bind always receives this layout's root rather than the parent.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.overview_costs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCostsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if detail_list is
    // missing, close_button has already been found and the exception names detail_list.
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_list;
      ListView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.page_title;
      CustomFontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.total;
      CustomFontTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new OverviewCostsDetailBinding((LinearLayout) rootView, closeButton, detailList,
          pageTitle, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
