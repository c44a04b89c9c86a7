/*
 * Binds the linked-accounts page layout to a button, an empty-state container, a ListView and a
 * ProgressBar under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * looks the four views up in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MamChildrenLinksPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReliefButton btnAddAccount;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar loader;

  private MamChildrenLinksPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ReliefButton btnAddAccount, @NonNull LinearLayout emptyView,
      @NonNull ListView listview, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.emptyView = emptyView;
    this.listview = listview;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamChildrenLinksPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamChildrenLinksPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated page root, not the parent, is returned and bound.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mam_children_links_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamChildrenLinksPageBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each check breaks out of this block on the first null and leaves id at the missing view. If
    // listview and loader were both absent, only R.id.listview is reported, because loader is
    // never searched.
    missingId: {
      id = R.id.btn_add_account;
      ReliefButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new MamChildrenLinksPageBinding((RelativeLayout) rootView, btnAddAccount, emptyView,
          listview, loader);
    }
    // The numeric id is turned into its resource name so that the exception text says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
