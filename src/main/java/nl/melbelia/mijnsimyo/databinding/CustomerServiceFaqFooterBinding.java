/*
 * Binds customer_service_faq_footer: a LinearLayout root holding six IconButtonCellView children,
 * btnCall through btnWhatsapp. inflate creates the layout, may attach it to a parent, and then
 * passes it to bind. bind finds the six views by id in a fixed order and builds the binding, or
 * throws naming the first id it cannot find. Every field is final and set once in the private
 * constructor.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.cells.IconButtonCellView;

public final class CustomerServiceFaqFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields share one type, so a view of another class under any of these ids fails with
   * ClassCastException at the lookup, not with the missing-view error.
   */
  @NonNull
  public final IconButtonCellView btnCall;

  @NonNull
  public final IconButtonCellView btnChat;

  @NonNull
  public final IconButtonCellView btnEmail;

  @NonNull
  public final IconButtonCellView btnFacebook;

  @NonNull
  public final IconButtonCellView btnForum;

  @NonNull
  public final IconButtonCellView btnWhatsapp;

  private CustomerServiceFaqFooterBinding(@NonNull LinearLayout rootView,
      @NonNull IconButtonCellView btnCall, @NonNull IconButtonCellView btnChat,
      @NonNull IconButtonCellView btnEmail, @NonNull IconButtonCellView btnFacebook,
      @NonNull IconButtonCellView btnForum, @NonNull IconButtonCellView btnWhatsapp) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnForum = btnForum;
    this.btnWhatsapp = btnWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceFaqFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceFaqFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.customer_service_faq_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceFaqFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order btnCall, btnChat, btnEmail, btnFacebook, btnForum, btnWhatsapp decides which id
      // is reported when more than one is absent.
      id = R.id.btn_call;
      IconButtonCellView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      IconButtonCellView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_email;
      IconButtonCellView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      IconButtonCellView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_forum;
      IconButtonCellView btnForum = ViewBindings.findChildViewById(rootView, id);
      if (btnForum == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      IconButtonCellView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new CustomerServiceFaqFooterBinding((LinearLayout) rootView, btnCall, btnChat, btnEmail,
          btnFacebook, btnForum, btnWhatsapp);
    }
    // If btnCall and btnChat are found but btnEmail is not, id is R.id.btn_email, and the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
