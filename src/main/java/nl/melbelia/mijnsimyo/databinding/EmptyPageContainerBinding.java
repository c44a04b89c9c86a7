/*
 * Binds the empty page container layout, a FrameLayout root holding a ViewPager, without using
 * data binding. inflate creates the tree and bind looks up the pager by id, then wraps both in an
 * immutable holder. A missing pager fails fast with the resource name of the id.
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
import androidx.viewpager.widget.ViewPager;

import nl.melbelia.mijnsimyo.R;

public final class EmptyPageContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  private EmptyPageContainerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the layout root is returned rather than the
    // parent. When attachToParent is true, parent must then be non-null for the addView below.
    View root = inflater.inflate(R.layout.empty_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPageContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view break out to a single error path that names the
    // absent id.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new EmptyPageContainerBinding((FrameLayout) rootView, pager);
    }
    // For example, a missing pager produces a message ending in the full resource name for
    // R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
