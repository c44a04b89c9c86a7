/*
 * Gives typed access to the views of the prepaid_overview_filter layout: two buttons, a close
 * area, a start and an end date field, and three containers. inflate creates the layout and hands
 * its root to bind. bind looks up all eight children below that root and builds an instance only
 * when none is missing; otherwise it throws naming the first absent id. The root is expected to be
 * a LinearLayout.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PrepaidOverviewFilterBinding implements ViewBinding {
  /**
   * Private and set once from bind; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnOK;

  @NonNull
  public final ReliefButton btnReset;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CustomFontEditText dateEnd;

  @NonNull
  public final CustomFontEditText dateStart;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout periodRow;

  @NonNull
  public final FrameLayout usagePage;

  /**
   * Only bind calls this, with nine arguments: the cast root followed by the eight views it found,
   * none of them null.
   */
  private PrepaidOverviewFilterBinding(@NonNull LinearLayout rootView, @NonNull ReliefButton btnOK,
      @NonNull ReliefButton btnReset, @NonNull FrameLayout closeButton,
      @NonNull CustomFontEditText dateEnd, @NonNull CustomFontEditText dateStart,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout periodRow,
      @NonNull FrameLayout usagePage) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnReset = btnReset;
    this.closeButton = closeButton;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.mainContainer = mainContainer;
    this.periodRow = periodRow;
    this.usagePage = usagePage;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so no cast is needed to use the LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach; the returned root is
   * detached and must be added to a parent by the caller.
   */
  @NonNull
  public static PrepaidOverviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidOverviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that root is the inflated layout, not parent. When
    // attachToParent is true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.prepaid_overview_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidOverviewFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical order of the id names, btnOK first and usage_page last. Each
    // sets id first, so the throw below reports exactly the view that broke the chain.
    missingId: {
      id = R.id.btnOK;
      ReliefButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ReliefButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_end;
      CustomFontEditText dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      CustomFontEditText dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.period_row;
      LinearLayout periodRow = ViewBindings.findChildViewById(rootView, id);
      if (periodRow == null) {
        break missingId;
      }

      id = R.id.usage_page;
      FrameLayout usagePage = ViewBindings.findChildViewById(rootView, id);
      if (usagePage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other type.
      return new PrepaidOverviewFilterBinding((LinearLayout) rootView, btnOK, btnReset, closeButton,
          dateEnd, dateStart, mainContainer, periodRow, usagePage);
    }
    // Reached only through a break. For example, if date_start is missing but the five ids before
    // it were found, id is R.id.date_start and the message ends in :id/date_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
