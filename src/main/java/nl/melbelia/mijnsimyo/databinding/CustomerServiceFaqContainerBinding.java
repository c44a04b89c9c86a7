/*
 * Wraps the customer_service_faq_container layout, whose only bound child is the FrameLayout
 * faqContent. inflate builds and optionally attaches the layout, then bind returns the binding or
 * throws.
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

public final class CustomerServiceFaqContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout faqContent;

  private CustomerServiceFaqContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout faqContent) {
    this.rootView = rootView;
    this.faqContent = faqContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceFaqContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceFaqContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.customer_service_faq_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceFaqContainerBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is read once and used for both the
    // search and the error message.
    int id = R.id.faq_content;
    FrameLayout faqContent = ViewBindings.findChildViewById(rootView, id);
    if (faqContent == null) {
      // The message carries the full resource name of faq_content, not just the numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new CustomerServiceFaqContainerBinding((LinearLayout) rootView, faqContent);
  }
}
