/*
 * Wraps the feed error layout, which exposes no child views, only its FrameLayout root. inflate
 * creates the layout and hands it to bind; ActivityStreamContainerBinding also calls bind on its
 * included error panel.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class ActivityStreamFeedErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityStreamFeedErrorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamFeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamFeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stream_feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamFeedErrorBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a FrameLayout, which also constrains any layout
    // including this one.
    return new ActivityStreamFeedErrorBinding((FrameLayout) rootView);
  }
}
