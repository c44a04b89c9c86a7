/*
 * Wraps the usage prepaid list header layout: inflate builds the view tree and passes it to bind,
 * which looks up five text views by id and keeps them in final fields beside the FrameLayout root.
 * bind can also be called directly on a view inflated elsewhere. If any required view is absent,
 * bind throws instead of returning a partly filled binding, so every public field is non-null once
 * an instance exists.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

@SuppressWarnings("all")
public final class UsagePrepaidListHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; typed as FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView titleTopups;

  @NonNull
  public final CustomFontTextView titleUsage;

  @NonNull
  public final CustomFontTextView valueTopups;

  @NonNull
  public final CustomFontTextView valueUsage;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private UsagePrepaidListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView titleTopups,
      @NonNull CustomFontTextView titleUsage, @NonNull CustomFontTextView valueTopups,
      @NonNull CustomFontTextView valueUsage) {
    this.rootView = rootView;
    this.title = title;
    this.titleTopups = titleTopups;
    this.titleUsage = titleUsage;
    this.valueTopups = valueTopups;
    this.valueUsage = valueUsage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagePrepaidListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsagePrepaidListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here; attaching happens in the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.usage_prepaid_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsagePrepaidListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id first, so after a break id holds the first missing view in the order
    // title, title_topups, title_usage, value_topups, value_usage.
    missingId: {
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_topups;
      CustomFontTextView titleTopups = ViewBindings.findChildViewById(rootView, id);
      if (titleTopups == null) {
        break missingId;
      }

      id = R.id.title_usage;
      CustomFontTextView titleUsage = ViewBindings.findChildViewById(rootView, id);
      if (titleUsage == null) {
        break missingId;
      }

      id = R.id.value_topups;
      CustomFontTextView valueTopups = ViewBindings.findChildViewById(rootView, id);
      if (valueTopups == null) {
        break missingId;
      }

      id = R.id.value_usage;
      CustomFontTextView valueUsage = ViewBindings.findChildViewById(rootView, id);
      if (valueUsage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new UsagePrepaidListHeaderBinding((FrameLayout) rootView, title, titleTopups,
          titleUsage, valueTopups, valueUsage);
    }
    // Turns the numeric id into its resource name, of the form package:id/title, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
