/*
 * Binds the overview_costs_main layout, whose RelativeLayout root contains the nine views named by
 * the public fields: buttons, icons, titles, a footer and an expandable list. inflate builds the
 * layout and delegates to bind. bind looks the views up in declared order and does one of two
 * things: it returns a binding with every field non-null, or it throws a NullPointerException
 * naming the first id it could not find. Nothing is cached; each call to bind performs all the
 * lookups again.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

/**
 * Field names follow the layout ids in camel case, for example ideal_total becomes idealTotal and
 * header_back_button becomes headerBackButton.
 */
public final class OverviewCostsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReliefButton btnIdealPayment;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final RelativeLayout idealFooter;

  @NonNull
  public final ImageView idealIcon;

  @NonNull
  public final CustomFontTextView idealTitle;

  @NonNull
  public final CustomFontTextView idealTotal;

  @NonNull
  public final AnimatedExpandableListView listView;

  @NonNull
  public final CustomFontTextView overviewCostsTitle;

  private OverviewCostsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ReliefButton btnIdealPayment, @NonNull ImageView downloadIcon,
      @NonNull ImageView headerBackButton, @NonNull RelativeLayout idealFooter,
      @NonNull ImageView idealIcon, @NonNull CustomFontTextView idealTitle,
      @NonNull CustomFontTextView idealTotal, @NonNull AnimatedExpandableListView listView,
      @NonNull CustomFontTextView overviewCostsTitle) {
    this.rootView = rootView;
    this.btnIdealPayment = btnIdealPayment;
    this.downloadIcon = downloadIcon;
    this.headerBackButton = headerBackButton;
    this.idealFooter = idealFooter;
    this.idealIcon = idealIcon;
    this.idealTitle = idealTitle;
    this.idealTotal = idealTotal;
    this.listView = listView;
    this.overviewCostsTitle = overviewCostsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCostsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCostsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's
    // RelativeLayout root and not the parent; addView then attaches it explicitly.
    View root = inflater.inflate(R.layout.overview_costs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCostsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before every lookup, so when control breaks out, the code after the block
    // resolves exactly the id that failed. For example, a layout without ideal_footer fails after
    // the first three views were found and reports ideal_footer.
    missingId: {
      id = R.id.btn_ideal_payment;
      ReliefButton btnIdealPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnIdealPayment == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.ideal_footer;
      RelativeLayout idealFooter = ViewBindings.findChildViewById(rootView, id);
      if (idealFooter == null) {
        break missingId;
      }

      id = R.id.ideal_icon;
      ImageView idealIcon = ViewBindings.findChildViewById(rootView, id);
      if (idealIcon == null) {
        break missingId;
      }

      id = R.id.ideal_title;
      CustomFontTextView idealTitle = ViewBindings.findChildViewById(rootView, id);
      if (idealTitle == null) {
        break missingId;
      }

      id = R.id.ideal_total;
      CustomFontTextView idealTotal = ViewBindings.findChildViewById(rootView, id);
      if (idealTotal == null) {
        break missingId;
      }

      // Unlike the underscored ids around it, this id is spelled listView in the layout, so
      // R.id.listView is the matching constant.
      id = R.id.listView;
      AnimatedExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.overview_costs_title;
      CustomFontTextView overviewCostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewCostsTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's top element
      // to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new OverviewCostsMainBinding((RelativeLayout) rootView, btnIdealPayment, downloadIcon,
          headerBackButton, idealFooter, idealIcon, idealTitle, idealTotal, listView,
          overviewCostsTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
