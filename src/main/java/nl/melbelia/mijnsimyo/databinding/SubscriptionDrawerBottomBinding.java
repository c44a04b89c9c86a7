/*
 * Binds the drawer-bottom layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by ID before constructing the
 * immutable holder. Callers can inflate a fresh tree or bind an existing one; either way a layout
 * missing any of the six looked-up children fails in bind with a NullPointerException naming the
 * ID. The root must be a RelativeLayout, since bind casts it.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SubscriptionDrawerBottomBinding implements ViewBinding {
  /**
   * Same object as subscriptionDrawerLite; both come from casting the view passed to bind, and
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawerArrowLite;

  @NonNull
  public final CustomFontTextView drawerNu;

  @NonNull
  public final CustomFontTextView drawerPerMonth;

  @NonNull
  public final CustomFontTextView drawerTotalNu;

  @NonNull
  public final CustomFontTextView drawerTotalVanaf;

  @NonNull
  public final CustomFontTextView drawerVanaf;

  /**
   * Root view exposed under its layout ID; it is cast from the root, not looked up as a child.
   */
  @NonNull
  public final RelativeLayout subscriptionDrawerLite;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private SubscriptionDrawerBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView drawerArrowLite, @NonNull CustomFontTextView drawerNu,
      @NonNull CustomFontTextView drawerPerMonth, @NonNull CustomFontTextView drawerTotalNu,
      @NonNull CustomFontTextView drawerTotalVanaf, @NonNull CustomFontTextView drawerVanaf,
      @NonNull RelativeLayout subscriptionDrawerLite) {
    this.rootView = rootView;
    this.drawerArrowLite = drawerArrowLite;
    this.drawerNu = drawerNu;
    this.drawerPerMonth = drawerPerMonth;
    this.drawerTotalNu = drawerTotalNu;
    this.drawerTotalVanaf = drawerTotalVanaf;
    this.drawerVanaf = drawerVanaf;
    this.subscriptionDrawerLite = subscriptionDrawerLite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDrawerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDrawerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while attachment is done separately below;
    // with attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_drawer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDrawerBottomBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the last ID tried names the missing view.
    int id;
    // Each failed lookup breaks out to the exception code after this block, and success returns
    // from inside it, so that code runs only on failure. For example, if drawer_per_month is
    // absent, the arrow and drawer_nu are found, id is left at drawer_per_month, and the message
    // carries that resource's name.
    missingId: {
      id = R.id.drawer_arrow_lite;
      ImageView drawerArrowLite = ViewBindings.findChildViewById(rootView, id);
      if (drawerArrowLite == null) {
        break missingId;
      }

      id = R.id.drawer_nu;
      CustomFontTextView drawerNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerNu == null) {
        break missingId;
      }

      id = R.id.drawer_per_month;
      CustomFontTextView drawerPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (drawerPerMonth == null) {
        break missingId;
      }

      id = R.id.drawer_total_nu;
      CustomFontTextView drawerTotalNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerTotalNu == null) {
        break missingId;
      }

      id = R.id.drawer_total_vanaf;
      CustomFontTextView drawerTotalVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerTotalVanaf == null) {
        break missingId;
      }

      id = R.id.drawer_vanaf;
      CustomFontTextView drawerVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerVanaf == null) {
        break missingId;
      }

      // If the passed view is not a RelativeLayout, this cast throws ClassCastException, and only
      // after all six lookups have succeeded.
      RelativeLayout subscriptionDrawerLite = (RelativeLayout) rootView;

      return new SubscriptionDrawerBottomBinding((RelativeLayout) rootView, drawerArrowLite,
          drawerNu, drawerPerMonth, drawerTotalNu, drawerTotalVanaf, drawerVanaf,
          subscriptionDrawerLite);
    }
    // getResourceName yields the package:type/entry form, so the message names the view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
