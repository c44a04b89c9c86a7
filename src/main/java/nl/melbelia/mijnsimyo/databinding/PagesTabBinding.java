/*
 * Binds the pages_tab layout, a TabHost root holding a title bar, the TabWidget, the framework tab
 * content FrameLayout and a separate realtabcontent FrameLayout. inflate creates the tree and
 * calls bind. bind looks up four children by id, takes the TabHost from the root itself, and
 * throws naming the first id it cannot find. Two of the ids come from android.R rather than the
 * app's R, so the layout must use the framework ids tabs and tabcontent.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.TitleBarView;

public final class PagesTabBinding implements ViewBinding {
  /**
   * Kept as the TabHost type so getRoot can return it without a cast.
   */
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Refers to the same object as rootView, because the TabHost is the layout's top element.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TitleBarView titleBar;

  private PagesTabBinding(@NonNull TabHost rootView, @NonNull FrameLayout realtabcontent,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent then requires a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.pages_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so a failed search can report it after the block. For
    // example, if the layout lacked the framework tabs id, id would be android.R.id.tabs, and
    // getResourceName would return the android package form of that name.
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // TabHost's own setup looks for children with android.R.id.tabs and android.R.id.tabcontent,
      // so these framework ids are searched instead of app ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // Uses the root directly instead of searching, so id is not updated here. If the cast fails,
      // the result is a ClassCastException, not the missing-view exception.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the public tabhost field.
      return new PagesTabBinding((TabHost) rootView, realtabcontent, tabcontent, tabhost, tabs,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
