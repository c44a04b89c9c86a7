/*
 * Binds customer_service_faq_page: a LinearLayout root with a LinearLayout content area, a
 * RelativeLayout, an ImageView, a ListView, a CustomFontEditText searchBox and a title
 * CustomFontTextView. inflate builds the layout and optionally attaches it. bind then looks up the
 * six children by id in field order and either returns a complete binding or throws naming the
 * first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class CustomerServiceFaqPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content shares its id name with a CustomFontEditText in the email layout; the lookup stays
   * under this root, and here it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final ListView listview;

  @NonNull
  public final CustomFontEditText searchBox;

  @NonNull
  public final CustomFontTextView serviceMainHeaderTitle;

  private CustomerServiceFaqPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout header,
      @NonNull ImageView headerBackButton, @NonNull ListView listview,
      @NonNull CustomFontEditText searchBox, @NonNull CustomFontTextView serviceMainHeaderTitle) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.headerBackButton = headerBackButton;
    this.listview = listview;
    this.searchBox = searchBox;
    this.serviceMainHeaderTitle = serviceMainHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceFaqPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceFaqPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.customer_service_faq_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceFaqPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: with content missing, the message names it even if later views are also
      // absent.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // searchBox must be a CustomFontEditText; a view of another class under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.search_box;
      CustomFontEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.service_main_header_title;
      CustomFontTextView serviceMainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CustomerServiceFaqPageBinding((LinearLayout) rootView, content, header,
          headerBackButton, listview, searchBox, serviceMainHeaderTitle);
    }
    // id names the step that broke out: with listview absent, id is R.id.listview, and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
