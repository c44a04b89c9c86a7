/*
 * Gives typed access to the customer_service_email layout: three ReliefButtons, four
 * CustomFontEditText fields, a ScrollView, two FrameLayouts, three LinearLayouts and four
 * CustomFontTextViews under a LinearLayout root. inflate builds the layout and may attach it, then
 * hands it to bind, which resolves all seventeen children by id in a fixed order and stops at the
 * first one absent. The finished object keeps every view in a final field, so a screen reads them
 * directly rather than searching the tree again.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class CustomerServiceEmailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields btnPhoneSumbit and btnSumbit follow the ids btn_phone_sumbit and btn_sumbit used in
   * bind; the lookup goes by R.id, so renaming a field does not change which view it receives.
   */
  @NonNull
  public final ReliefButton btnPhoneSumbit;

  @NonNull
  public final ReliefButton btnPopup;

  @NonNull
  public final ReliefButton btnSumbit;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CustomFontEditText content;

  @NonNull
  public final CustomFontEditText email;

  @NonNull
  public final ScrollView emailFormContent;

  @NonNull
  public final CustomFontEditText emailName;

  @NonNull
  public final FrameLayout faqHeader;

  @NonNull
  public final LinearLayout loadingSpinner;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final CustomFontTextView serviceEmailOpenings;

  @NonNull
  public final LinearLayout serviceEmailPhoneContainer;

  @NonNull
  public final CustomFontEditText serviceEmailPhoneNumber;

  @NonNull
  public final CustomFontTextView serviceEmailPhoneSubtitle;

  @NonNull
  public final CustomFontTextView serviceEmailPhoneTitle;

  /**
   * This id name also appears in the FAQ answer and FAQ page bindings; each bind searches only
   * under its own root, so the shared id does not mix views between layouts.
   */
  @NonNull
  public final CustomFontTextView serviceMainHeaderTitle;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private CustomerServiceEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnPhoneSumbit, @NonNull ReliefButton btnPopup,
      @NonNull ReliefButton btnSumbit, @NonNull FrameLayout closeButton,
      @NonNull CustomFontEditText content, @NonNull CustomFontEditText email,
      @NonNull ScrollView emailFormContent, @NonNull CustomFontEditText emailName,
      @NonNull FrameLayout faqHeader, @NonNull LinearLayout loadingSpinner,
      @NonNull LinearLayout mainContainer, @NonNull CustomFontTextView serviceEmailOpenings,
      @NonNull LinearLayout serviceEmailPhoneContainer,
      @NonNull CustomFontEditText serviceEmailPhoneNumber,
      @NonNull CustomFontTextView serviceEmailPhoneSubtitle,
      @NonNull CustomFontTextView serviceEmailPhoneTitle,
      @NonNull CustomFontTextView serviceMainHeaderTitle) {
    this.rootView = rootView;
    this.btnPhoneSumbit = btnPhoneSumbit;
    this.btnPopup = btnPopup;
    this.btnSumbit = btnSumbit;
    this.closeButton = closeButton;
    this.content = content;
    this.email = email;
    this.emailFormContent = emailFormContent;
    this.emailName = emailName;
    this.faqHeader = faqHeader;
    this.loadingSpinner = loadingSpinner;
    this.mainContainer = mainContainer;
    this.serviceEmailOpenings = serviceEmailOpenings;
    this.serviceEmailPhoneContainer = serviceEmailPhoneContainer;
    this.serviceEmailPhoneNumber = serviceEmailPhoneNumber;
    this.serviceEmailPhoneSubtitle = serviceEmailPhoneSubtitle;
    this.serviceEmailPhoneTitle = serviceEmailPhoneTitle;
    this.serviceMainHeaderTitle = serviceMainHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.customer_service_email, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomerServiceEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; when several views are missing, only the first in this sequence
      // is reported.
      id = R.id.btn_phone_sumbit;
      ReliefButton btnPhoneSumbit = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneSumbit == null) {
        break missingId;
      }

      id = R.id.btn_popup;
      ReliefButton btnPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnPopup == null) {
        break missingId;
      }

      id = R.id.btn_sumbit;
      ReliefButton btnSumbit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFontEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      CustomFontEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // emailFormContent is typed ScrollView; a view of another class under this id fails here
      // with ClassCastException rather than producing null.
      id = R.id.email_form_content;
      ScrollView emailFormContent = ViewBindings.findChildViewById(rootView, id);
      if (emailFormContent == null) {
        break missingId;
      }

      id = R.id.email_name;
      CustomFontEditText emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.faq_header;
      FrameLayout faqHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      LinearLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.service_email_openings;
      CustomFontTextView serviceEmailOpenings = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmailOpenings == null) {
        break missingId;
      }

      id = R.id.service_email_phone_container;
      LinearLayout serviceEmailPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmailPhoneContainer == null) {
        break missingId;
      }

      id = R.id.service_email_phone_number;
      CustomFontEditText serviceEmailPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmailPhoneNumber == null) {
        break missingId;
      }

      id = R.id.service_email_phone_subtitle;
      CustomFontTextView serviceEmailPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmailPhoneSubtitle == null) {
        break missingId;
      }

      id = R.id.service_email_phone_title;
      CustomFontTextView serviceEmailPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmailPhoneTitle == null) {
        break missingId;
      }

      id = R.id.service_main_header_title;
      CustomFontTextView serviceMainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; every argument is
      // already checked non-null.
      return new CustomerServiceEmailBinding((LinearLayout) rootView, btnPhoneSumbit, btnPopup,
          btnSumbit, closeButton, content, email, emailFormContent, emailName, faqHeader,
          loadingSpinner, mainContainer, serviceEmailOpenings, serviceEmailPhoneContainer,
          serviceEmailPhoneNumber, serviceEmailPhoneSubtitle, serviceEmailPhoneTitle,
          serviceMainHeaderTitle);
    }
    // If the three buttons and closeButton are found but content is not, id is R.id.content here,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
