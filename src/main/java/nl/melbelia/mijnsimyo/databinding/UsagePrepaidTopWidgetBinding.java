/*
 * Binds the prepaid usage top widget layout: a FrameLayout root with a LinearLayout top_widget and
 * two text views, title and value. inflate creates the views and delegates to bind, which finds
 * the three children by id and fails with the missing view's resource name if any is absent.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

@SuppressWarnings("all")
public final class UsagePrepaidTopWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  /**
   * A child container found by R.id.top_widget, distinct from the FrameLayout root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout topWidget;

  @NonNull
  public final CustomFontTextView value;

  private UsagePrepaidTopWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView title, @NonNull LinearLayout topWidget,
      @NonNull CustomFontTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.topWidget = topWidget;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagePrepaidTopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsagePrepaidTopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attaching, if requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.usage_prepaid_top_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsagePrepaidTopWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // On the first null lookup the block breaks with id set to that view, so the exception names
    // title, top_widget or value, checked in that order.
    missingId: {
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_widget;
      LinearLayout topWidget = ViewBindings.findChildViewById(rootView, id);
      if (topWidget == null) {
        break missingId;
      }

      id = R.id.value;
      CustomFontTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new UsagePrepaidTopWidgetBinding((FrameLayout) rootView, title, topWidget, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
