/*
 * Binds the contract-info layout, whose LinearLayout root must hold a close ImageView, a
 * ScrollView, a CustomTextView and a ProgressBar. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks the four children up in a fixed order and builds the holder
 * only after all of them are found. The first failed lookup ends the search, and the exception
 * names that view's resource id, so views after it are never looked up.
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

public final class SubscriptionInfoContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CustomTextView contentDuration;

  @NonNull
  public final ProgressBar loader;

  private SubscriptionInfoContractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ScrollView content,
      @NonNull CustomTextView contentDuration, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.contentDuration = contentDuration;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root
    // but leaves the add to the next step.
    View root = inflater.inflate(R.layout.subscription_info_contract, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Each lookup sets id before it searches, so after a break id still holds the view that was
      // not found. For example, if the ScrollView is missing, id is R.id.content and the message
      // names content.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_duration;
      CustomTextView contentDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDuration == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new SubscriptionInfoContractBinding((LinearLayout) rootView, closeButton, content,
          contentDuration, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
