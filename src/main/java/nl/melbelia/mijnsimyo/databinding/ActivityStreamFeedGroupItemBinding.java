/*
 * Binds a feed group header layout: a title text view, an indicator arrow image, and two frames
 * for the empty and loading states, under a LinearLayout root. inflate creates the layout and
 * hands its root to bind. bind looks up the four children one after another; the binding is built
 * only when every lookup succeeds, and otherwise a NullPointerException names the id that failed.
 * Callers switch between the empty and loader frames and update the title and arrow through the
 * public fields.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ActivityStreamFeedGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final CustomFontTextView groupTitle;

  @NonNull
  public final ImageView indicatorArrow;

  @NonNull
  public final FrameLayout loader;

  private ActivityStreamFeedGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout empty, @NonNull CustomFontTextView groupTitle,
      @NonNull ImageView indicatorArrow, @NonNull FrameLayout loader) {
    this.rootView = rootView;
    this.empty = empty;
    this.groupTitle = groupTitle;
    this.indicatorArrow = indicatorArrow;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is attached by addView, not
    // by the inflater.
    View root = inflater.inflate(R.layout.activity_stream_feed_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamFeedGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run empty, group_title, indicator_arrow, loader, and id always holds the id just
    // searched. With loader and empty both absent, the error names empty because the block stops
    // at the first failure.
    missingId: {
      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.group_title;
      CustomFontTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      ImageView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStreamFeedGroupItemBinding((LinearLayout) rootView, empty, groupTitle,
          indicatorArrow, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
