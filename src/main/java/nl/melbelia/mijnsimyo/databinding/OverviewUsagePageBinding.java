/*
 * Holds typed references to the close button, content frame and usage frame of the
 * overview_usage_page layout, whose root is a LinearLayout. Both inflate overloads create the
 * layout and hand its root to bind. bind finds each required child by id and throws with the
 * missing view's resource name before any instance is built, so every reference field of a
 * returned binding is non-null.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class OverviewUsagePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout pageContent;

  @NonNull
  public final FrameLayout usagePage;

  private OverviewUsagePageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull FrameLayout pageContent,
      @NonNull FrameLayout usagePage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pageContent = pageContent;
    this.usagePage = usagePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewUsagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewUsagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that inflate returns the page's own root rather than
    // the parent; when attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.overview_usage_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewUsagePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.page_content;
      FrameLayout pageContent = ViewBindings.findChildViewById(rootView, R.id.page_content);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.usage_page;
      FrameLayout usagePage = ViewBindings.findChildViewById(rootView, R.id.usage_page);
      if (usagePage == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout, while the three FrameLayouts
      // are looked up beneath it.
      return new OverviewUsagePageBinding((LinearLayout) rootView, closeButton, pageContent,
          usagePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
