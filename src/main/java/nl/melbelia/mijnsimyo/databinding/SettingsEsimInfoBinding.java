/*
 * Binds the settings_esim_info layout: a LinearLayout root with a close button, a scrolling
 * content area, a divider and five ExpandableView sections. The two inflate methods inflate the
 * layout, optionally add it to a parent, and always finish in bind. bind resolves all eight
 * children by id and returns an instance holding them, or throws if any one of them is missing.
 * The instance is immutable after construction, and getRoot returns the same LinearLayout that
 * bind received.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.ExpandableView;

public final class SettingsEsimInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView content;

  /**
   * Typed as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableView expandableBenefits;

  @NonNull
  public final ExpandableView expandableFit;

  @NonNull
  public final ExpandableView expandableHowWorks;

  @NonNull
  public final ExpandableView expandableIntro;

  @NonNull
  public final ExpandableView expandableMore;

  /**
   * Private: instances come only from bind, which checks that every argument is non-null first.
   */
  private SettingsEsimInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ScrollView content, @NonNull View divider,
      @NonNull ExpandableView expandableBenefits, @NonNull ExpandableView expandableFit,
      @NonNull ExpandableView expandableHowWorks, @NonNull ExpandableView expandableIntro,
      @NonNull ExpandableView expandableMore) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.divider = divider;
    this.expandableBenefits = expandableBenefits;
    this.expandableFit = expandableFit;
    this.expandableHowWorks = expandableHowWorks;
    this.expandableIntro = expandableIntro;
    this.expandableMore = expandableMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEsimInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root and give it layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEsimInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. Attaching happens only through addView below, so inflate returns
    // the layout's own root even when attaching.
    View root = inflater.inflate(R.layout.settings_esim_info, parent, false);
    if (attachToParent) {
      // This line needs a parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEsimInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_button, content, divider, then the five expandable sections.
    // The first one that is absent stops the search, so a layout missing both content and
    // expandable_fit reports only content.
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

      id = R.id.divider;
      // The search goes through descendants of rootView by id, so these views may be nested inside
      // content and need not be direct children.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_benefits;
      ExpandableView expandableBenefits = ViewBindings.findChildViewById(rootView, id);
      if (expandableBenefits == null) {
        break missingId;
      }

      id = R.id.expandable_fit;
      ExpandableView expandableFit = ViewBindings.findChildViewById(rootView, id);
      if (expandableFit == null) {
        break missingId;
      }

      id = R.id.expandable_how_works;
      ExpandableView expandableHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (expandableHowWorks == null) {
        break missingId;
      }

      id = R.id.expandable_intro;
      ExpandableView expandableIntro = ViewBindings.findChildViewById(rootView, id);
      if (expandableIntro == null) {
        break missingId;
      }

      id = R.id.expandable_more;
      ExpandableView expandableMore = ViewBindings.findChildViewById(rootView, id);
      if (expandableMore == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout with another root type fails here with
      // ClassCastException.
      return new SettingsEsimInfoBinding((LinearLayout) rootView, closeButton, content, divider,
          expandableBenefits, expandableFit, expandableHowWorks, expandableIntro, expandableMore);
    }
    // getResourceName turns the stored numeric id into a readable name for the exception message.
    // It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
