/*
 * Binds a horizontal page selection layout whose FrameLayout root holds a page list, a pager
 * indicator and left and right chevron images. The inflate methods create the layout and pass its
 * root to bind. bind exposes the root twice: as getRoot() and as the content field. It then looks
 * up the other four views by id. Any failed lookup makes bind throw with the name of the missing
 * id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.indicators.PagerIndicatorView;
import nl.melbelia.mijnsimyo.view.pages.PageRecycleView;

public final class ViewHorizontalPageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final PagerIndicatorView indicator;

  @NonNull
  public final AppCompatImageView leftChevron;

  @NonNull
  public final PageRecycleView pagesList;

  @NonNull
  public final AppCompatImageView rightChevron;

  private ViewHorizontalPageSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull PagerIndicatorView indicator,
      @NonNull AppCompatImageView leftChevron, @NonNull PageRecycleView pagesList,
      @NonNull AppCompatImageView rightChevron) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.leftChevron = leftChevron;
    this.pagesList = pagesList;
    this.rightChevron = rightChevron;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalPageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalPageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_horizontal_page_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalPageSelectionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // The content view comes from this cast, not a lookup, so it can never trigger the break. If
      // the root is not a FrameLayout, the cast throws a ClassCastException before any child is
      // searched.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.indicator;
      PagerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.left_chevron;
      AppCompatImageView leftChevron = ViewBindings.findChildViewById(rootView, id);
      if (leftChevron == null) {
        break missingId;
      }

      id = R.id.pages_list;
      PageRecycleView pagesList = ViewBindings.findChildViewById(rootView, id);
      if (pagesList == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      AppCompatImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      // This second cast of the same root yields the value getRoot returns, so content and
      // getRoot() refer to one view.
      return new ViewHorizontalPageSelectionBinding((FrameLayout) rootView, content, indicator,
          leftChevron, pagesList, rightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
