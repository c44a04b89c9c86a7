/*
 * Holds typed references to one feed entry layout: an icon plus title, body and date text views
 * under a LinearLayout root. inflate creates the layout from its resource and passes the root to
 * bind, which resolves each child by id. The binding is built only when all four views are found;
 * otherwise bind throws a NullPointerException whose message carries the resource name of the
 * missing id. Callers fill in the row through these public fields and attach it through getRoot().
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ActivityStreamFeedChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView feedBody;

  @NonNull
  public final CustomFontTextView feedDate;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final CustomFontTextView feedTitle;

  private ActivityStreamFeedChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView feedBody, @NonNull CustomFontTextView feedDate,
      @NonNull ImageView feedIcon, @NonNull CustomFontTextView feedTitle) {
    this.rootView = rootView;
    this.feedBody = feedBody;
    this.feedDate = feedDate;
    this.feedIcon = feedIcon;
    this.feedTitle = feedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamFeedChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamFeedChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stream_feed_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamFeedChildItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always reports the id that failed. Order is
    // body, date, icon, title: if date and title are both absent, the message names date.
    missingId: {
      id = R.id.feed_body;
      CustomFontTextView feedBody = ViewBindings.findChildViewById(rootView, id);
      if (feedBody == null) {
        break missingId;
      }

      id = R.id.feed_date;
      CustomFontTextView feedDate = ViewBindings.findChildViewById(rootView, id);
      if (feedDate == null) {
        break missingId;
      }

      id = R.id.feed_icon;
      ImageView feedIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.feed_title;
      CustomFontTextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStreamFeedChildItemBinding((LinearLayout) rootView, feedBody, feedDate,
          feedIcon, feedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
