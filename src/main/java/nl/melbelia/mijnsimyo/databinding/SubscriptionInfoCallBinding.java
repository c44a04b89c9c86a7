/*
 * Binds the call information layout to typed references for its close image, scroll container,
 * four text views and progress bar. inflate builds the tree and passes its root to bind, which
 * checks seven children by ID in order and builds the holder, throwing a NullPointerException that
 * names the first missing ID. The LinearLayout root is not exposed as a public field; getRoot
 * returns it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class SubscriptionInfoCallBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of another type fails only at the final constructor
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CustomTextView contentCalling1;

  @NonNull
  public final CustomTextView contentCalling2;

  @NonNull
  public final CustomTextView extraCallPrice;

  @NonNull
  public final CustomTextView extraCallSize;

  /**
   * Required like every other child, and the last one checked before construction.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * Private: bind is the only path here, and it passes only children that were found.
   */
  private SubscriptionInfoCallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ScrollView content,
      @NonNull CustomTextView contentCalling1, @NonNull CustomTextView contentCalling2,
      @NonNull CustomTextView extraCallPrice, @NonNull CustomTextView extraCallSize,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.contentCalling1 = contentCalling1;
    this.contentCalling2 = contentCalling2;
    this.extraCallPrice = extraCallPrice;
    this.extraCallSize = extraCallSize;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is left to the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.subscription_info_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoCallBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the last ID tried names the missing view.
    int id;
    // The block exits either by returning a holder or by breaking to the exception. For example,
    // if content_calling_2 is missing, close_button, content and content_calling_1 have already
    // been found and id names content_calling_2.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_calling_1;
      CustomTextView contentCalling1 = ViewBindings.findChildViewById(rootView, id);
      if (contentCalling1 == null) {
        break missingId;
      }

      id = R.id.content_calling_2;
      CustomTextView contentCalling2 = ViewBindings.findChildViewById(rootView, id);
      if (contentCalling2 == null) {
        break missingId;
      }

      id = R.id.extra_call_price;
      CustomTextView extraCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (extraCallPrice == null) {
        break missingId;
      }

      id = R.id.extra_call_size;
      CustomTextView extraCallSize = ViewBindings.findChildViewById(rootView, id);
      if (extraCallSize == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root cast happens here, after all seven lookups, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new SubscriptionInfoCallBinding((LinearLayout) rootView, closeButton, content,
          contentCalling1, contentCalling2, extraCallPrice, extraCallSize, loader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
