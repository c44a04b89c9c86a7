/*
 * Hosts a two-tab pager for the children and parents lists of links and reacts to an optional
 * action passed in by the caller. onCreate reads the action and link id and, for any action other
 * than ACTION_NONE, reloads links on the activity-scoped LinksSharedViewModel. onViewCreated
 * builds the pager, picks the starting tab and registers an observer on the view model's parents
 * list. Each emission updates the badge with the count of REQUESTED links, and the first one under
 * ACTION_DATA_OPEN_LINK_DETAIL_OVERLAY opens that link's detail or shows an expired-link popup.
 * The activity tab bar is hidden in onResume and shown again in onStop.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.feature.mam.util.Utils;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.LinksManagementPagerAdapter;
import nl.melbelia.mijnsimyo.feature.mam.viewmodel.LinksSharedViewModel;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;
import nl.melbelia.mijnsimyo.view.PopUpDialog;

public class LinksManagementFragment extends Fragment
    implements AnalyticsTrackable {

  public static final String TAG = "LinksManagementFragment";
  public static final int LINK_UPDATED_REQUEST_CODE = 1;
  public static final String BACK_STACK_ID = "mam_links_management_back_stack";

  public static final int TAB_PAGE_POSITION_CHILDREN = 0;
  public static final int TAB_PAGE_POSITION_PARENTS = 1;

  public static final String ARGS_ACTION = "ARGS_ACTION";
  public static final String ARGS_LINK_ID = "ARGS_LINK_ID";

  public static final int ACTION_NONE = 0;
  public static final int ACTION_DATA_ACCEPT = 1;
  public static final int ACTION_DATA_DECLINE = 2;
  public static final int ACTION_DATA_REMOVE = 3;
  public static final int ACTION_DATA_OPEN_CHILDREN_PAGE = 4;
  public static final int ACTION_DATA_OPEN_PARENTS_PAGE = 5;
  public static final int ACTION_DATA_OPEN_LINK_DETAIL_OVERLAY = 6;

  /**
   * Indexed by pager position, so index 0 matches TAB_PAGE_POSITION_CHILDREN and 1 matches
   * TAB_PAGE_POSITION_PARENTS; lookups assume the pager has only these two pages.
   */
  private static final String[] ANALYTICS_PAGES_NAMES = {"your_accounts", "your_admins"};

  private final static long NOT_FOUND_LINK_ID = -1;

  /**
   * Used as a one-shot flag: the observer resets it to ACTION_NONE so the overlay is attempted
   * only once.
   */
  private int openWithAction;
  private long selectedLinkId;

  /**
   * Holds the previously selected tab, so trackPageTabClick can name the tab being left before
   * onPageSelected overwrites it.
   */
  private int storedPosition = 0;

  private LinksSharedViewModel viewModel;
  private LinksManagementPagerAdapter pagerAdapter;
  private ViewPager viewPager;
  private View viewBadgeContainer;
  private TextView viewBadgeText;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      // getInt returns 0, which is ACTION_NONE, when no action was passed.
      openWithAction = getArguments().getInt(ARGS_ACTION);
      selectedLinkId = getArguments().getLong(ARGS_LINK_ID, NOT_FOUND_LINK_ID);
    }
    if (getActivity() != null) {
      viewModel = ViewModelProviders.of(getActivity()).get(LinksSharedViewModel.class);

      // pulling fresh data from API
      if (openWithAction != ACTION_NONE && getActivity() != null) {
        viewModel.downloadAllLinks();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.mam_links_management_screen, container, false);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (getActivity() == null) {
      return;
    }

    viewPager = view.findViewById(R.id.pager);
    // The pager's own saved state is not restored with the parent hierarchy, so the starting tab
    // comes from the arguments each time.
    viewPager.setSaveFromParentEnabled(false);
    TabLayout tabLayout = view.findViewById(R.id.tab_layout);

    View btnBack = view.findViewById(R.id.header_back_button);
    btnBack.setOnClickListener(this::onBackButtonClicked);

    View btnInfo = view.findViewById(R.id.header_info);
    btnInfo.setOnClickListener(this::onButtonInfoClicked);

    pagerAdapter = new LinksManagementPagerAdapter(getChildFragmentManager(), getActivity());
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);

    viewBadgeContainer = view.findViewById(R.id.badge_container);
    viewBadgeText = view.findViewById(R.id.unread_badge);

    // The overlay action also starts on the parents tab because the overlay is opened by the
    // parents page fragment.
    if (openWithAction == ACTION_DATA_OPEN_PARENTS_PAGE || openWithAction == ACTION_DATA_OPEN_LINK_DETAIL_OVERLAY) {
      FirebaseAnalyticsTracker.ScreenView("your_admins");
      viewPager.setCurrentItem(TAB_PAGE_POSITION_PARENTS);
    } else {
      FirebaseAnalyticsTracker.ScreenView("your_accounts");
    }
    // Read after the possible setCurrentItem so the first tab switch is tracked against the right
    // starting tab.
    storedPosition = viewPager.getCurrentItem();

    registerObserver();

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Tracking runs before storedPosition is updated: switching from 0 to 1 logs
        // "switch_your_accounts", then a screen view "your_admins".
        trackPageTabClick(position);
        storedPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void registerObserver() {
    if (viewModel == null) {
      return;
    }

    // Tied to the view lifecycle, so the observer is removed with the view and registered again
    // when the view is recreated.
    viewModel.getParentsList().observe(getViewLifecycleOwner(), list -> {
      Log.d(TAG, "VM: getParents=" + list);

      // posting total requested badge number
      int statusRequested = Utils.GetStatusOccurrences(list, MAMService.Status.REQUESTED);
      setBadgeNumber(statusRequested);

      // auto-opening requested invitation detail, from previous fragment
      if (openWithAction == ACTION_DATA_OPEN_LINK_DETAIL_OVERLAY && selectedLinkId != NOT_FOUND_LINK_ID) {
        // Cleared before the attachment check, so a detached fragment does not retry the overlay
        // on a later emission.
        openWithAction = ACTION_NONE;
        boolean itemFound = false;
        if (!isAdded() || getView() == null) {
          return;
        }

        for (MAMService.LinkResult.Link link : list) {
          if (link == null) {
            continue;
          }
          // Both id and REQUESTED status must match; a link with the right id but another status
          // is treated as not found and leads to the expired popup.
          if (selectedLinkId == link.getId() && (link.getStatus() == MAMService.Status.REQUESTED)) {
            // Deferred to the view's message queue, giving the pager time to create its pages; if
            // the parents position holds no ParentLinksPageFragment, nothing opens.
            getView().post(() -> {
              Fragment fragment = pagerAdapter.getFragmentAtPosition(TAB_PAGE_POSITION_PARENTS);
              if (fragment instanceof ParentLinksPageFragment) {
                ParentLinksPageFragment parentLinksFragment = (ParentLinksPageFragment) fragment;
                parentLinksFragment.openLinkDetailOverlay(link);
              }
            });
            itemFound = true;
            break;
          }
        }
        if (!itemFound) {
          // let user aware that the invitation is not available anymore
          PopUpDialogPresenter.INSTANCE.showCustomPopUp(getActivity(),
              PopUpDialog.PopUpType.Error,
              null,
              getString(R.string.mam_link_expired_title),
              getString(R.string.mam_link_expired_msg),
              getString(R.string.mam_link_expired_ok_btn),
              null, new PopUpDialogPresenter.OnNotificationListener() {
                @Override
                public void onConfirmed(String identifier, PopUpDialog popUp) {
                  // Confirming the popup leaves this screen, since the requested link cannot be
                  // shown.
                  ScreenFlowManager.getInstance(getActivity()).goBack();
                }

                @Override
                public void onCanceled(String identifier, PopUpDialog popUp) {

                }

                @Override
                public void onDismissed(String identifier, PopUpDialog popUp) {

                }
              }, getAnalyticsScreenName());
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() instanceof TabActivity) {
      ((TabActivity) getActivity()).hideTabBar();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pairs with hideTabBar in onResume, so the tab bar reappears once this screen stops.
    if (getActivity() instanceof TabActivity) {
      ((TabActivity) getActivity()).showTabBar();
    }
  }

  @Override
  public String getAnalyticsScreenName() {
    // Returns an empty name before the pager exists or when detached, so analytics calls never
    // index with a null pager.
    if (getActivity() == null || viewPager == null) {
      return "";
    }
    return ANALYTICS_PAGES_NAMES[viewPager.getCurrentItem()];
  }

  private void onBackButtonClicked(View aView) {
    ScreenFlowManager.getInstance(getActivity()).goBack();
  }

  private void onButtonInfoClicked(View aView) {
    FirebaseAnalyticsTracker.ButtonClick("view_mam_faq",
        "button_view_mam_faq",
        getAnalyticsScreenName(),
        null);
    // Opened through ScreenFlowManager under its own back stack name, so back navigation returns
    // here.
    InformationFragment infoFragment = new InformationFragment();
    ScreenFlowManager.getInstance(getActivity())
        .prepareTransition(infoFragment, null, "mam_info_back_stack", true)
        .commit();
  }

  private void setBadgeNumber(int number) {
    // Zero or a negative count hides the badge; e.g. 3 requested links show "3".
    if (number > 0) {
      viewBadgeContainer.setVisibility(View.VISIBLE);
      viewBadgeText.setText(String.format("%s", number));
    } else {
      viewBadgeContainer.setVisibility(View.GONE);
    }
  }

  private void trackPageTabClick(int position) {
    String name = ANALYTICS_PAGES_NAMES[storedPosition];
    FirebaseAnalyticsTracker.ButtonClick("switch_" + name,
        "button_switch_" + name,
        name,
        null);
    FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
  }
}
