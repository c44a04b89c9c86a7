/*
 * Binds the history_page_container layout, a LinearLayout root with twelve required children:
 * three ImageViews, four LinearLayouts, two RelativeLayouts, two CustomFontTextViews and one plain
 * View. inflate builds the tree and hands it to bind, which resolves the children one by one in a
 * fixed order. The fields are set once by the private constructor only after all twelve are found,
 * so a binding never holds a partial set. Any absent child stops the scan with a
 * NullPointerException naming that id.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class HistoryPageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView curtainLeft;

  @NonNull
  public final ImageView curtainRight;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout graphContainer;

  @NonNull
  public final LinearLayout graphDetailContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout historyPageMain;

  @NonNull
  public final CustomFontTextView historySubTitle;

  @NonNull
  public final CustomFontTextView historyTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Typed as plain View, so bind accepts a view of any class under the overlay id.
   */
  @NonNull
  public final View overlay;

  /**
   * Parameters follow bind's lookup order. Several share a type (four LinearLayouts, three
   * ImageViews), so swapping two of them would still compile but bind the wrong views.
   */
  private HistoryPageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView curtainLeft, @NonNull ImageView curtainRight,
      @NonNull LinearLayout footer, @NonNull LinearLayout graphContainer,
      @NonNull LinearLayout graphDetailContainer, @NonNull RelativeLayout header,
      @NonNull LinearLayout historyPageMain, @NonNull CustomFontTextView historySubTitle,
      @NonNull CustomFontTextView historyTitle, @NonNull ImageView icon,
      @NonNull RelativeLayout mainContainer, @NonNull View overlay) {
    this.rootView = rootView;
    this.curtainLeft = curtainLeft;
    this.curtainRight = curtainRight;
    this.footer = footer;
    this.graphContainer = graphContainer;
    this.graphDetailContainer = graphDetailContainer;
    this.header = header;
    this.historyPageMain = historyPageMain;
    this.historySubTitle = historySubTitle;
    this.historyTitle = historyTitle;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so its layout_ attributes yield no LayoutParams
    // until the caller attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.history_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null stops the scan, so later ids are never checked: a layout lacking both
   * curtain_right and overlay reports only curtain_right.
   */
  @NonNull
  public static HistoryPageContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.curtain_left;
      ImageView curtainLeft = ViewBindings.findChildViewById(rootView, id);
      if (curtainLeft == null) {
        break missingId;
      }

      id = R.id.curtain_right;
      ImageView curtainRight = ViewBindings.findChildViewById(rootView, id);
      if (curtainRight == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.graph_container;
      LinearLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.graph_detail_container;
      LinearLayout graphDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphDetailContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.history_page_main;
      LinearLayout historyPageMain = ViewBindings.findChildViewById(rootView, id);
      if (historyPageMain == null) {
        break missingId;
      }

      id = R.id.history_sub_title;
      CustomFontTextView historySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySubTitle == null) {
        break missingId;
      }

      // history_title is also looked up by HistoryButtonsContainerBinding; each binding resolves
      // it only below its own root.
      id = R.id.history_title;
      CustomFontTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      // findChildViewById is generic over the target type, so no cast is needed for the View-typed
      // overlay.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; a root that is not a LinearLayout
      // still throws ClassCastException here.
      return new HistoryPageContainerBinding((LinearLayout) rootView, curtainLeft, curtainRight,
          footer, graphContainer, graphDetailContainer, header, historyPageMain, historySubTitle,
          historyTitle, icon, mainContainer, overlay);
    }
    // id still holds the failed lookup, e.g. "nl.melbelia.mijnsimyo:id/graph_container" if that child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
