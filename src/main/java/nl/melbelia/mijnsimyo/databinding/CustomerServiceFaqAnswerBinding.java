/*
 * Binds the customer_service_faq_answer layout: a LinearLayout root with a ScrollView, a
 * RelativeLayout, an ImageView, a CustomFontTextView and a WebView found by id. inflate creates
 * the layout, optionally attaches it and then calls bind, which either returns a binding with all
 * five views set or throws naming the first one it could not find.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class CustomerServiceFaqAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView answerContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView serviceMainHeaderTitle;

  /**
   * Required like every other field; a layout variant without a WebView under this id makes bind
   * throw.
   */
  @NonNull
  public final WebView webview;

  private CustomerServiceFaqAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView answerContainer, @NonNull RelativeLayout header,
      @NonNull ImageView headerBackButton, @NonNull CustomFontTextView serviceMainHeaderTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.header = header;
    this.headerBackButton = headerBackButton;
    this.serviceMainHeaderTitle = serviceMainHeaderTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; attachment, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_service_faq_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceFaqAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Searched in field order, answerContainer first and webview last, which decides which id a
      // failure reports.
      id = R.id.answer_container;
      ScrollView answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      // The same id name is used in the email and FAQ page layouts; the lookup stays under this
      // root, so those views are never picked up here.
      id = R.id.service_main_header_title;
      CustomFontTextView serviceMainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeaderTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CustomerServiceFaqAnswerBinding((LinearLayout) rootView, answerContainer, header,
          headerBackButton, serviceMainHeaderTitle, webview);
    }
    // With the first three views found and the title missing, id is
    // R.id.service_main_header_title, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
