/*
 * Binds the prepaid_invoices layout: a RelativeLayout root holding a header text, an expandable
 * list and an error frame. The inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then call bind. bind resolves the three children by id and fails fast with
 * the missing id's name if one is absent.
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

public final class PrepaidInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout prepaidInvoicesErrorLayout;

  @NonNull
  public final ExpandableListView prepaidInvoicesExpandableList;

  @NonNull
  public final CustomFontTextView prepaidInvoicesHeader;

  private PrepaidInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout prepaidInvoicesErrorLayout,
      @NonNull ExpandableListView prepaidInvoicesExpandableList,
      @NonNull CustomFontTextView prepaidInvoicesHeader) {
    this.rootView = rootView;
    this.prepaidInvoicesErrorLayout = prepaidInvoicesErrorLayout;
    this.prepaidInvoicesExpandableList = prepaidInvoicesExpandableList;
    this.prepaidInvoicesHeader = prepaidInvoicesHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params. If attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.prepaid_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidInvoicesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break leaves it at the failing id. For example, a
    // missing expandable list stops the block with id set to prepaid_invoices_expandable_list, and
    // the header is never looked up.
    missingId: {
      id = R.id.prepaid_invoices_error_layout;
      FrameLayout prepaidInvoicesErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (prepaidInvoicesErrorLayout == null) {
        break missingId;
      }

      id = R.id.prepaid_invoices_expandable_list;
      ExpandableListView prepaidInvoicesExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (prepaidInvoicesExpandableList == null) {
        break missingId;
      }

      id = R.id.prepaid_invoices_header;
      CustomFontTextView prepaidInvoicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (prepaidInvoicesHeader == null) {
        break missingId;
      }

      // All three children were found by this point, so the constructor only receives non-null
      // views. The cast requires a RelativeLayout root.
      return new PrepaidInvoicesBinding((RelativeLayout) rootView, prepaidInvoicesErrorLayout,
          prepaidInvoicesExpandableList, prepaidInvoicesHeader);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
