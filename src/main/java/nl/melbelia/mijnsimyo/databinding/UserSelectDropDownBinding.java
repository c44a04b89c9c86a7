/*
 * Binds the user selection drop-down layout, a RelativeLayout root whose children include two
 * account buttons, a RecyclerView for users, a progress bar, a logout button, two labels and two
 * plain views. inflate inflates the layout and passes the result to bind; bind may also wrap a
 * view inflated elsewhere. bind resolves all ten children by id in a fixed order. It either
 * returns a binding with every field set or throws naming the first missing id, so callers can use
 * the fields without null checks.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

@SuppressWarnings("all")
public final class UserSelectDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddAccount;

  @NonNull
  public final LinearLayout btnLinkedAccounts;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; the same holds
   * for gradient.
   */
  @NonNull
  public final View dropDownBgr;

  @NonNull
  public final LinearLayout dropDownView;

  @NonNull
  public final View gradient;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ReliefButton logoutBtn;

  @NonNull
  public final CustomFontTextView maxLimitLabel;

  @NonNull
  public final CustomFontTextView unreadBadge;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it by this
   * class.
   */
  @NonNull
  public final RecyclerView userContainer;

  /**
   * Private; the ten arguments are the views bind found, passed in the same alphabetical order as
   * the fields.
   */
  private UserSelectDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddAccount, @NonNull LinearLayout btnLinkedAccounts,
      @NonNull View dropDownBgr, @NonNull LinearLayout dropDownView, @NonNull View gradient,
      @NonNull ProgressBar loader, @NonNull ReliefButton logoutBtn,
      @NonNull CustomFontTextView maxLimitLabel, @NonNull CustomFontTextView unreadBadge,
      @NonNull RecyclerView userContainer) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnLinkedAccounts = btnLinkedAccounts;
    this.dropDownBgr = dropDownBgr;
    this.dropDownView = dropDownView;
    this.gradient = gradient;
    this.loader = loader;
    this.logoutBtn = logoutBtn;
    this.maxLimitLabel = maxLimitLabel;
    this.unreadBadge = unreadBadge;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created detached, and layout attributes on it that
    // need a parent are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelectDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it generate layout parameters for the root while
    // inflate still returns the root itself; attachToParent true then adds it, and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.user_select_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelectDropDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // For example, if logout_btn is missing, the first six lookups succeed, id is left as
    // R.id.logout_btn and the remaining three are skipped.
    missingId: {
      id = R.id.btn_add_account;
      LinearLayout btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_linked_accounts;
      LinearLayout btnLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedAccounts == null) {
        break missingId;
      }

      id = R.id.drop_down_bgr;
      View dropDownBgr = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBgr == null) {
        break missingId;
      }

      id = R.id.drop_down_view;
      LinearLayout dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      ReliefButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.max_limit_label;
      CustomFontTextView maxLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitLabel == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      CustomFontTextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.user_container;
      RecyclerView userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      return new UserSelectDropDownBinding((RelativeLayout) rootView, btnAddAccount,
          btnLinkedAccounts, dropDownBgr, dropDownView, gradient, loader, logoutBtn,
          maxLimitLabel, unreadBadge, userContainer);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
