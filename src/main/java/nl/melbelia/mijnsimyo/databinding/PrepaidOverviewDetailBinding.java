/*
 * Wraps the views of the prepaid_overview_detail layout so callers reach each child as a typed
 * field instead of looking it up by id. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds all seven child views, throws on the first one absent, and only then
 * builds the object through the private constructor. As a result, every instance holds a
 * FrameLayout root and seven non-null views.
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

public final class PrepaidOverviewDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as the FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final CustomFontTextView pageTitle;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView validExtend;

  @NonNull
  public final CustomFontTextView validFrom;

  @NonNull
  public final CustomFontTextView validTill;

  @NonNull
  public final CustomFontTextView visitMelbelia;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already checked for null.
   */
  private PrepaidOverviewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnExit, @NonNull CustomFontTextView pageTitle,
      @NonNull CustomFontTextView subtitle, @NonNull CustomFontTextView validExtend,
      @NonNull CustomFontTextView validFrom, @NonNull CustomFontTextView validTill,
      @NonNull CustomFontTextView visitMelbelia) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.pageTitle = pageTitle;
    this.subtitle = subtitle;
    this.validExtend = validExtend;
    this.validFrom = validFrom;
    this.validTill = validTill;
    this.visitMelbelia = visitMelbelia;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes in the layout file are not applied.
   */
  @NonNull
  public static PrepaidOverviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent, which
    // bind needs to cast. Parent, when given, still shapes the root's layout params, and attaching
    // is done by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.prepaid_overview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidOverviewDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a view is missing, break leaves the block
    // with id still naming that view. The checks run in this order and stop at the first absent
    // view, so later ones are not reported.
    missingId: {
      id = R.id.btn_exit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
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

      id = R.id.valid_extend;
      CustomFontTextView validExtend = ViewBindings.findChildViewById(rootView, id);
      if (validExtend == null) {
        break missingId;
      }

      id = R.id.valid_from;
      CustomFontTextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.valid_till;
      CustomFontTextView validTill = ViewBindings.findChildViewById(rootView, id);
      if (validTill == null) {
        break missingId;
      }

      id = R.id.visit_melbelia;
      CustomFontTextView visitMelbelia = ViewBindings.findChildViewById(rootView, id);
      if (visitMelbelia == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new PrepaidOverviewDetailBinding((FrameLayout) rootView, btnExit, pageTitle, subtitle,
          validExtend, validFrom, validTill, visitMelbelia);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // apart from variables. getResourceName returns the package:type/entry form, so a missing
    // page_title gives a message ending in :id/page_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
