/*
 * Holds the view tree of the fragment_activate_complete layout, a LinearLayout root with 35 child
 * views exposed as final fields. These include header, middle and footer ReliefButtons, an
 * agreement checkbox, a FAQ RecyclerView, a ScrollView, and text views for a current and a
 * withComplete summary. inflate builds the tree and passes it to bind, which callers also use
 * directly on a tree that already exists. bind searches once per id in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. The fields
 * never change after construction.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

/**
 * Every instance comes from bind, because the constructor is private, so no instance can be built
 * with a missing child view.
 */
public final class FragmentActivateCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView activateTitle;

  @NonNull
  public final RelativeLayout comparisonCurrentArea;

  @NonNull
  public final AppCompatCheckBox completeAgreeCheckBox;

  @NonNull
  public final CustomFontTextView completeBundelsTextView;

  @NonNull
  public final CustomFontTextView completeBundlesAmountTextView;

  @NonNull
  public final CustomFontTextView completeBundlesHeaderTextView;

  /**
   * Only the RecyclerView itself is held. Nothing here sets its adapter or layout manager, so
   * items appear only once a caller sets them.
   */
  @NonNull
  public final RecyclerView completeFaqRecyclerView;

  /**
   * Bound to R.id.current_1mand; dropping the underscore turns current_1mand into current1mand.
   */
  @NonNull
  public final CustomFontAutofitTextView current1mand;

  @NonNull
  public final CustomFontTextView currentBundelsTextView;

  @NonNull
  public final CustomFontTextView currentBundlesAmountTextView;

  @NonNull
  public final CustomFontTextView currentBundlesHeaderTextView;

  @NonNull
  public final RelativeLayout currentSummary;

  /**
   * Bound to R.id.current_total2. It is one of two CustomFontAutofitTextView fields on the current
   * side; withComplete1mand and withCompleteTotal2 are the other two in the class.
   */
  @NonNull
  public final CustomFontAutofitTextView currentTotal2;

  @NonNull
  public final CustomFontTextView faqTitle;

  /**
   * One of three ReliefButton fields, together with headerActivateCompleteButton and
   * middleActivateCompleteButton. Each has its own id, so a layout that lacks any one of them
   * fails bind.
   */
  @NonNull
  public final ReliefButton footerActivateCompleteButton;

  @NonNull
  public final ReliefButton headerActivateCompleteButton;

  /**
   * headerBackButton, headerBottomArrow and headerImage are plain ImageViews, and this class
   * attaches no listener to any of them.
   */
  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final ImageView headerBottomArrow;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CustomFontTextView headerSubTitle;

  /**
   * Bound to R.id.header_title, while headerTitle1 is bound to R.id.headerTitle. Both ids read
   * headerTitle once the underscore is dropped, and the suffix 1 keeps the two fields apart.
   */
  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final CustomFontTextView headerTitle1;

  /**
   * Found below the root rather than being the root, since the root is cast to LinearLayout and a
   * ScrollView is not one.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final ReliefButton middleActivateCompleteButton;

  @NonNull
  public final LinearLayout middleFirst;

  /**
   * middle_first, middle_second and middle_third each have a _2 twin, and the trailing digit stays
   * at the end of the field name, as middle_first_2 becomes middleFirst2.
   */
  @NonNull
  public final LinearLayout middleFirst2;

  @NonNull
  public final LinearLayout middleSecond;

  @NonNull
  public final LinearLayout middleSecond2;

  @NonNull
  public final LinearLayout middleThird;

  @NonNull
  public final LinearLayout middleThird2;

  /**
   * Held as a CustomFontTextView; this class sets no link or click behaviour on it.
   */
  @NonNull
  public final CustomFontTextView pdfUrlLink;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final CustomFontAutofitTextView withComplete1mand;

  @NonNull
  public final RelativeLayout withCompleteSummary;

  @NonNull
  public final CustomFontAutofitTextView withCompleteTotal2;

  /**
   * Stores the root and the 35 child views unchanged, in the same order as the field declarations
   * and the lookups in bind, which is the only caller.
   */
  private FragmentActivateCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView activateTitle, @NonNull RelativeLayout comparisonCurrentArea,
      @NonNull AppCompatCheckBox completeAgreeCheckBox,
      @NonNull CustomFontTextView completeBundelsTextView,
      @NonNull CustomFontTextView completeBundlesAmountTextView,
      @NonNull CustomFontTextView completeBundlesHeaderTextView,
      @NonNull RecyclerView completeFaqRecyclerView,
      @NonNull CustomFontAutofitTextView current1mand,
      @NonNull CustomFontTextView currentBundelsTextView,
      @NonNull CustomFontTextView currentBundlesAmountTextView,
      @NonNull CustomFontTextView currentBundlesHeaderTextView,
      @NonNull RelativeLayout currentSummary,
      @NonNull CustomFontAutofitTextView currentTotal2,
      @NonNull CustomFontTextView faqTitle, @NonNull ReliefButton footerActivateCompleteButton,
      @NonNull ReliefButton headerActivateCompleteButton,
      @NonNull ImageView headerBackButton, @NonNull ImageView headerBottomArrow,
      @NonNull ImageView headerImage, @NonNull CustomFontTextView headerSubTitle,
      @NonNull CustomFontTextView headerTitle, @NonNull CustomFontTextView headerTitle1,
      @NonNull ScrollView mainScrollView, @NonNull ReliefButton middleActivateCompleteButton,
      @NonNull LinearLayout middleFirst, @NonNull LinearLayout middleFirst2,
      @NonNull LinearLayout middleSecond, @NonNull LinearLayout middleSecond2,
      @NonNull LinearLayout middleThird, @NonNull LinearLayout middleThird2,
      @NonNull CustomFontTextView pdfUrlLink, @NonNull RelativeLayout serviceMainHeader,
      @NonNull CustomFontAutofitTextView withComplete1mand,
      @NonNull RelativeLayout withCompleteSummary,
      @NonNull CustomFontAutofitTextView withCompleteTotal2) {
    this.rootView = rootView;
    this.activateTitle = activateTitle;
    this.comparisonCurrentArea = comparisonCurrentArea;
    this.completeAgreeCheckBox = completeAgreeCheckBox;
    this.completeBundelsTextView = completeBundelsTextView;
    this.completeBundlesAmountTextView = completeBundlesAmountTextView;
    this.completeBundlesHeaderTextView = completeBundlesHeaderTextView;
    this.completeFaqRecyclerView = completeFaqRecyclerView;
    this.current1mand = current1mand;
    this.currentBundelsTextView = currentBundelsTextView;
    this.currentBundlesAmountTextView = currentBundlesAmountTextView;
    this.currentBundlesHeaderTextView = currentBundlesHeaderTextView;
    this.currentSummary = currentSummary;
    this.currentTotal2 = currentTotal2;
    this.faqTitle = faqTitle;
    this.footerActivateCompleteButton = footerActivateCompleteButton;
    this.headerActivateCompleteButton = headerActivateCompleteButton;
    this.headerBackButton = headerBackButton;
    this.headerBottomArrow = headerBottomArrow;
    this.headerImage = headerImage;
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.headerTitle1 = headerTitle1;
    this.mainScrollView = mainScrollView;
    this.middleActivateCompleteButton = middleActivateCompleteButton;
    this.middleFirst = middleFirst;
    this.middleFirst2 = middleFirst2;
    this.middleSecond = middleSecond;
    this.middleSecond2 = middleSecond2;
    this.middleThird = middleThird;
    this.middleThird2 = middleThird2;
    this.pdfUrlLink = pdfUrlLink;
    this.serviceMainHeader = serviceMainHeader;
    this.withComplete1mand = withComplete1mand;
    this.withCompleteSummary = withCompleteSummary;
    this.withCompleteTotal2 = withCompleteTotal2;
  }

  /**
   * Returns the LinearLayout root, not mainScrollView, so attaching it to a container attaches the
   * whole tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater creates no layout params for the
    // root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true. Here the parent only supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_activate_complete, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCompleteBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // Every failed lookup breaks to the line after this block with id set to the id that failed.
    // Falling through to the return means all 35 were found.
    missingId: {
      id = R.id.activate_title;
      // The assignment casts the generic result, so a view with this id but of another class
      // throws ClassCastException here rather than breaking out.
      CustomFontTextView activateTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTitle == null) {
        break missingId;
      }

      id = R.id.comparisonCurrentArea;
      RelativeLayout comparisonCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (comparisonCurrentArea == null) {
        break missingId;
      }

      id = R.id.completeAgreeCheckBox;
      AppCompatCheckBox completeAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (completeAgreeCheckBox == null) {
        break missingId;
      }

      id = R.id.completeBundelsTextView;
      CustomFontTextView completeBundelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeBundelsTextView == null) {
        break missingId;
      }

      id = R.id.completeBundlesAmountTextView;
      CustomFontTextView completeBundlesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeBundlesAmountTextView == null) {
        break missingId;
      }

      id = R.id.completeBundlesHeaderTextView;
      CustomFontTextView completeBundlesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeBundlesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.completeFaqRecyclerView;
      RecyclerView completeFaqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completeFaqRecyclerView == null) {
        break missingId;
      }

      // The resource id keeps its underscore as current_1mand; only the field name drops it.
      id = R.id.current_1mand;
      CustomFontAutofitTextView current1mand = ViewBindings.findChildViewById(rootView, id);
      if (current1mand == null) {
        break missingId;
      }

      id = R.id.currentBundelsTextView;
      CustomFontTextView currentBundelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBundelsTextView == null) {
        break missingId;
      }

      id = R.id.currentBundlesAmountTextView;
      CustomFontTextView currentBundlesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBundlesAmountTextView == null) {
        break missingId;
      }

      id = R.id.currentBundlesHeaderTextView;
      CustomFontTextView currentBundlesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBundlesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.current_summary;
      RelativeLayout currentSummary = ViewBindings.findChildViewById(rootView, id);
      if (currentSummary == null) {
        break missingId;
      }

      id = R.id.current_total2;
      CustomFontAutofitTextView currentTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (currentTotal2 == null) {
        break missingId;
      }

      id = R.id.faq_title;
      CustomFontTextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.footerActivateCompleteButton;
      ReliefButton footerActivateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (footerActivateCompleteButton == null) {
        break missingId;
      }

      id = R.id.headerActivateCompleteButton;
      ReliefButton headerActivateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (headerActivateCompleteButton == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerBottomArrow;
      ImageView headerBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomArrow == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerSubTitle;
      CustomFontTextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      // header_title and the headerTitle lookup below are two distinct ids, looked up one after
      // the other, and if either is missing the search ends.
      id = R.id.header_title;
      CustomFontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      CustomFontTextView headerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle1 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.middleActivateCompleteButton;
      ReliefButton middleActivateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (middleActivateCompleteButton == null) {
        break missingId;
      }

      // The six middle_* layouts are looked up in pairs, each base id followed by its _2 id.
      id = R.id.middle_first;
      LinearLayout middleFirst = ViewBindings.findChildViewById(rootView, id);
      if (middleFirst == null) {
        break missingId;
      }

      id = R.id.middle_first_2;
      LinearLayout middleFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (middleFirst2 == null) {
        break missingId;
      }

      id = R.id.middle_second;
      LinearLayout middleSecond = ViewBindings.findChildViewById(rootView, id);
      if (middleSecond == null) {
        break missingId;
      }

      id = R.id.middle_second_2;
      LinearLayout middleSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (middleSecond2 == null) {
        break missingId;
      }

      id = R.id.middle_third;
      LinearLayout middleThird = ViewBindings.findChildViewById(rootView, id);
      if (middleThird == null) {
        break missingId;
      }

      id = R.id.middle_third_2;
      LinearLayout middleThird2 = ViewBindings.findChildViewById(rootView, id);
      if (middleThird2 == null) {
        break missingId;
      }

      id = R.id.pdfUrlLink;
      CustomFontTextView pdfUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfUrlLink == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      // The last three lookups cover the withComplete side, and a missing withComplete_1mand means
      // the 32 lookups before it all succeeded.
      id = R.id.withComplete_1mand;
      CustomFontAutofitTextView withComplete1mand = ViewBindings.findChildViewById(rootView, id);
      if (withComplete1mand == null) {
        break missingId;
      }

      id = R.id.withComplete_summary;
      RelativeLayout withCompleteSummary = ViewBindings.findChildViewById(rootView, id);
      if (withCompleteSummary == null) {
        break missingId;
      }

      id = R.id.withComplete_total2;
      CustomFontAutofitTextView withCompleteTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (withCompleteTotal2 == null) {
        break missingId;
      }

      // The root is cast only after all 35 children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new FragmentActivateCompleteBinding((LinearLayout) rootView, activateTitle,
          comparisonCurrentArea, completeAgreeCheckBox, completeBundelsTextView,
          completeBundlesAmountTextView, completeBundlesHeaderTextView, completeFaqRecyclerView,
          current1mand, currentBundelsTextView, currentBundlesAmountTextView,
          currentBundlesHeaderTextView, currentSummary, currentTotal2, faqTitle,
          footerActivateCompleteButton, headerActivateCompleteButton, headerBackButton,
          headerBottomArrow, headerImage, headerSubTitle, headerTitle, headerTitle1, mainScrollView,
          middleActivateCompleteButton, middleFirst, middleFirst2, middleSecond, middleSecond2,
          middleThird, middleThird2, pdfUrlLink, serviceMainHeader, withComplete1mand,
          withCompleteSummary, withCompleteTotal2);
    }
    // Example: if R.id.headerImage is absent, the 18 lookups before it succeeded and id holds
    // R.id.headerImage. getResourceName returns a name of the form package:id/headerImage, and the
    // 16 lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource id, not the field. A missing R.id.headerTitle is reported as
    // id/headerTitle, even though its field is headerTitle1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
