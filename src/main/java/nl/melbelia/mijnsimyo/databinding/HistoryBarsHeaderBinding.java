/*
 * Binds a header layout with a RelativeLayout root that holds an icon, an info image, a subtitle
 * and a page title. inflate builds the layout, adds it to a parent only on request, and passes the
 * root to bind. bind resolves four children and builds the holder only if each one exists;
 * otherwise it throws with the missing id's resource name.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class HistoryBarsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView historyInfo;

  @NonNull
  public final CustomFontTextView subtitleHistory;

  @NonNull
  public final CustomFontTextView titleHistoryPage;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private HistoryBarsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyIcon, @NonNull ImageView historyInfo,
      @NonNull CustomFontTextView subtitleHistory, @NonNull CustomFontTextView titleHistoryPage) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.historyInfo = historyInfo;
    this.subtitleHistory = subtitleHistory;
    this.titleHistoryPage = titleHistoryPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBarsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBarsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_bars_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBarsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The two images are checked before the two texts, so a missing icon is reported ahead of
      // any missing title.
      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_info;
      ImageView historyInfo = ViewBindings.findChildViewById(rootView, id);
      if (historyInfo == null) {
        break missingId;
      }

      id = R.id.subtitle_history;
      CustomFontTextView subtitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (subtitleHistory == null) {
        break missingId;
      }

      id = R.id.title_history_page;
      CustomFontTextView titleHistoryPage = ViewBindings.findChildViewById(rootView, id);
      if (titleHistoryPage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new HistoryBarsHeaderBinding((RelativeLayout) rootView, historyIcon, historyInfo,
          subtitleHistory, titleHistoryPage);
    }
    // For example, when only the page title is absent, id is R.id.title_history_page and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
