/*
 * Gives typed access to the call button, the header, the close button, the content text and the
 * inner container of the customer_service_whatsapp layout, whose root is a LinearLayout. inflate
 * creates the view tree without attaching it, adds it to the parent only when asked, and then
 * passes the root to bind. bind finds the five children by id one after another. It builds the
 * binding only when all five are present; otherwise it throws an exception that names the first id
 * it could not find.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class CustomerServiceWhatsappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnCall;

  @NonNull
  public final FrameLayout callUsHeader;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every view
   * non-null.
   */
  private CustomerServiceWhatsappBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnCall, @NonNull FrameLayout callUsHeader,
      @NonNull FrameLayout closeButton, @NonNull CustomFontTextView content,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.callUsHeader = callUsHeader;
    this.closeButton = closeButton;
    this.content = content;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are not turned into ViewGroup params;
    // the caller adds the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.customer_service_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceWhatsappBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in the order btn_call, call_us_header, close_button, content, main_container;
      // if both close_button and content are absent, the exception names close_button because the
      // block is left at the first failure.
      id = R.id.btn_call;
      ReliefButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.call_us_header;
      FrameLayout callUsHeader = ViewBindings.findChildViewById(rootView, id);
      if (callUsHeader == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new CustomerServiceWhatsappBinding((LinearLayout) rootView, btnCall, callUsHeader,
          closeButton, content, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
