/*
 * Binds a layout whose views are inflated straight into a caller-supplied container instead of
 * under a root of their own. inflate adds the layout's content to parent and then binds parent
 * itself, so getRoot returns that container. bind looks up four children by id in turn and throws
 * an exception naming the first one missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class SimActivationSuccessExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final CustomTextView icc;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SimActivationSuccessExpandViewBinding(@NonNull View rootView,
      @NonNull CustomTextView content, @NonNull CustomTextView icc, @NonNull ImageView indicator,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icc = icc;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimActivationSuccessExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check runs despite the annotation, because the layout's views need a container.
    // A null parent fails here with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the content lands in parent and the returned
    // view is not needed.
    inflater.inflate(R.layout.sim_activation_success_expand_view, parent);
    // Binds parent rather than the inflated view, because the lookups must search the container
    // that received the content.
    return bind(parent);
  }

  @NonNull
  public static SimActivationSuccessExpandViewBinding bind(@NonNull View rootView) {
    int id;
    // If only indicator is missing, content and icc are found first, the block exits with id set
    // to the indicator id, and the message names it.
    missingId: {
      id = R.id.content;
      CustomTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icc;
      CustomTextView icc = ViewBindings.findChildViewById(rootView, id);
      if (icc == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView keeps its View type with no cast, so any container holding all four ids can be
      // bound.
      return new SimActivationSuccessExpandViewBinding(rootView, content, icc, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
