/*
 * Binds the stream container layout, which holds an expandable list for feed content and an
 * included error panel exposed as its own nested binding. inflate creates the layout and hands the
 * root to bind. bind first finds the error panel view and wraps it through
 * ActivityStreamFeedErrorBinding.bind, then finds the list. Any missing id ends in a
 * NullPointerException that carries the resource name of that id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;

public final class ActivityStreamContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a plain view, so the panel's view is reached through
   * errorContainer.getRoot().
   */
  @NonNull
  public final ActivityStreamFeedErrorBinding errorContainer;

  @NonNull
  public final AnimatedExpandableListView feedContent;

  private ActivityStreamContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityStreamFeedErrorBinding errorContainer,
      @NonNull AnimatedExpandableListView feedContent) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.feedContent = feedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_stream_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested bind casts the found view to FrameLayout, so the included panel's root must be
      // one. The panel is wrapped before feed_content is checked, so a missing list still throws
      // after this step.
      ActivityStreamFeedErrorBinding binding_errorContainer = ActivityStreamFeedErrorBinding.bind(errorContainer);

      id = R.id.feed_content;
      AnimatedExpandableListView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-id error.
      return new ActivityStreamContainerBinding((LinearLayout) rootView, binding_errorContainer,
          feedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
