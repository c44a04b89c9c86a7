/*
 * Wraps the deal-list footer layout, a FrameLayout root holding a single ReliefButton, in a typed
 * field. Both inflate overloads pass the root to bind, which checks that one child and builds the
 * instance only if it is present; otherwise it throws NullPointerException with its id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MgmDealListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReliefButton btnLoadMore;

  private MgmDealListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ReliefButton btnLoadMore) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmDealListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmDealListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.mgm_deal_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmDealListFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_load_more;
      ReliefButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      // Reached only when btnLoadMore was found. The cast requires the layout root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new MgmDealListFooterBinding((FrameLayout) rootView, btnLoadMore);
    }
    // Only one lookup exists, so whenever this line runs the message names btn_load_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
