/*
 * Wraps an inflated message layout, a LinearLayout holding two CustomFontTextView children, and
 * exposes those children as final fields. Both inflate methods end in bind, which looks each child
 * up by id under the root. It builds the binding only when every child is found; otherwise it
 * throws with the resource name of the first id that failed.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class QuickOverviewWidgetMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView message;

  @NonNull
  public final CustomFontTextView messageTitle;

  private QuickOverviewWidgetMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView message, @NonNull CustomFontTextView messageTitle) {
    this.rootView = rootView;
    this.message = message;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickOverviewWidgetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickOverviewWidgetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters, and is then
    // attached by hand. Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.quick_overview_widget_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickOverviewWidgetMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.message;
      CustomFontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_title;
      CustomFontTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new QuickOverviewWidgetMessageBinding((LinearLayout) rootView, message, messageTitle);
    }
    // getResourceName turns the numeric id left in id into its full resource name. The lookups run
    // message first, then message_title, so the message names the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
