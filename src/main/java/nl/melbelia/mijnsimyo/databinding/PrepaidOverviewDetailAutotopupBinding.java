/*
 * Binds the prepaid_overview_detail_autotopup layout. Its FrameLayout root holds an exit frame, a
 * top-up button and four text views, among them a page title, a subtitle and a valid-from text.
 * The inflate overloads inflate the layout detached, attach it by hand when asked, and always
 * finish in bind. bind checks the six children in a fixed order and either builds a binding with
 * all of them or throws, naming the first one it could not find.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PrepaidOverviewDetailAutotopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final ReliefButton btnTopup;

  @NonNull
  public final CustomFontTextView pageTitle;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView validFrom;

  @NonNull
  public final CustomFontTextView visitMelbelia;

  private PrepaidOverviewDetailAutotopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnExit, @NonNull ReliefButton btnTopup,
      @NonNull CustomFontTextView pageTitle, @NonNull CustomFontTextView subtitle,
      @NonNull CustomFontTextView validFrom, @NonNull CustomFontTextView visitMelbelia) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnTopup = btnTopup;
    this.pageTitle = pageTitle;
    this.subtitle = subtitle;
    this.validFrom = validFrom;
    this.visitMelbelia = visitMelbelia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidOverviewDetailAutotopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidOverviewDetailAutotopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true. The manual addView below
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.prepaid_overview_detail_autotopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidOverviewDetailAutotopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from btn_exit through to the last text view, and a break leaves id at the first
    // missing one. For example, if page_title is absent, the three text views after it are never
    // searched.
    missingId: {
      id = R.id.btn_exit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_topup;
      ReliefButton btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.page_title;
      CustomFontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.valid_from;
      CustomFontTextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.visit_melbelia;
      CustomFontTextView visitMelbelia = ViewBindings.findChildViewById(rootView, id);
      if (visitMelbelia == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a FrameLayout for the cast
      // to work.
      return new PrepaidOverviewDetailAutotopupBinding((FrameLayout) rootView, btnExit, btnTopup,
          pageTitle, subtitle, validFrom, visitMelbelia);
    }
    // getResourceName gives the full resource name of the id that broke out of the block, and that
    // name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
