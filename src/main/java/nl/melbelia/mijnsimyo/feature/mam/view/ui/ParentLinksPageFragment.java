package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.LoaderFragment;
import nl.melbelia.mijnsimyo.feature.mam.util.OnLinkItemClickListener;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.BaseLinksListAdapter;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.ParentsLinksListAdapter;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.LinkRemoveOverlay;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.LinkRequestDetailOverlay;
import nl.melbelia.mijnsimyo.feature.mam.viewmodel.LinksSharedViewModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

public class ParentLinksPageFragment extends LoaderFragment
    implements OnLinkItemClickListener,
    AnalyticsTrackable {

  public static final String TAG = "ParentLinksPageFragment";

  private CompositeDisposable disposables = new CompositeDisposable();

  private LinksSharedViewModel viewModel;
  private ListView listView;
  private View progressBar;
  private View emptyView;
  private ParentsLinksListAdapter adapter;
  private MAMService.LinkResult.Link selectedLink;
  private boolean apiDataFetching;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getActivity() != null) {
      viewModel = ViewModelProviders.of(getActivity()).get(LinksSharedViewModel.class);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.mam_parents_links_page, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    listView = view.findViewById(R.id.listview);
    progressBar = view.findViewById(R.id.loader);
    emptyView = view.findViewById(R.id.empty_view);

    registerViewModelParentListObserver();
    registerViewModelLoaderObserver();
    registerViewModelAcceptedObserver();
  }

  @Override
  public void onStop() {
    disposables.clear();
    super.onStop();
    apiDataFetching = false;
  }

  /**
   * Watching accepted link, and refresh pages
   */
  private void registerViewModelAcceptedObserver() {
    viewModel.getInvitationAccepted().observe(getViewLifecycleOwner(), isAccepted -> {
      if (isAccepted) {
        new Handler().postDelayed(() -> {
          Utils.ReloadOverviewScreen(getActivity());
        }, 200);
      }
    });
  }

  private void registerViewModelParentListObserver() {
    viewModel.getTransformedParentList().observe(getViewLifecycleOwner(), list -> {
      Log.d(TAG, "VM: getParents=" + list);
      apiDataFetching = false;
      ArrayList arrayList = new ArrayList(list);
      if (arrayList.size() > 0) {

        int statusRequested = nl.melbelia.mijnsimyo.feature.mam.util.Utils.GetStatusOccurrences(list,
            MAMService.Status.REQUESTED);
        if (statusRequested > 0) {
          arrayList.add(statusRequested, new BaseLinksListAdapter.GroupSeparator(statusRequested, null));
        }

        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        populateList(arrayList);
      } else {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
      }
    });
  }

  private void registerViewModelLoaderObserver() {
    viewModel.getLoading().observe(getViewLifecycleOwner(), showLoader -> {
      Log.d(TAG, "VM: showLoader=" + showLoader);
      if (showLoader) {
        showLoader(progressBar);
      } else {
        hideLoader(progressBar);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCode == LinksManagementFragment.LINK_UPDATED_REQUEST_CODE && resultCode == Activity.RESULT_OK
        && data != null && selectedLink != null && !apiDataFetching) {
      int action = data.getIntExtra(LinksManagementFragment.ARGS_ACTION, LinksManagementFragment.ACTION_NONE);

      switch (action) {
        case LinksManagementFragment.ACTION_NONE:
          break;

        case LinksManagementFragment.ACTION_DATA_ACCEPT:
          disposables.add(viewModel.acceptLink(selectedLink.getId()));
          break;

        case LinksManagementFragment.ACTION_DATA_DECLINE:
        case LinksManagementFragment.ACTION_DATA_REMOVE:
          disposables.add(viewModel.deleteLink(selectedLink.getId()));
          break;

        default:
      }
    }
  }

  // LinkItemClickListener

  @Override
  public void onItemClick(View aClickView, MAMService.LinkResult.Link aLink, int aPosition) {
    selectedLink = aLink;
    switch (aClickView.getId()) {
      case R.id.btn_accept:
        onButtonAcceptClicked(aLink);
        break;

      case R.id.btn_decline:
        onButtonDeclineClicked(aLink);
        break;

      case R.id.img_view:
        onButtonViewDetailClicked(aLink);
        break;

      case R.id.img_remove:
        onButtonRemoveClicked(aLink);
        break;

      default:
    }
  }

  private void onButtonViewDetailClicked(MAMService.LinkResult.Link link) {
    FirebaseAnalyticsTracker.ButtonClick("view_mam_terms", "button_view_mam_terms", getAnalyticsScreenName(), null);
    openLinkDetailOverlay(link);
  }

  private void onButtonAcceptClicked(MAMService.LinkResult.Link link) {
    FirebaseAnalyticsTracker.ButtonClick("accept", "button_accept", getAnalyticsScreenName(), null);

    if (link != null && !apiDataFetching) {
      disposables.add(viewModel.acceptLink(selectedLink.getId()));
    }
  }

  private void onButtonRemoveClicked(MAMService.LinkResult.Link link) {
    FirebaseAnalyticsTracker.ButtonClick("delete_admin_account", "button_delete_admin_account", getAnalyticsScreenName(), null);

    if (getActivity() != null) {
      Bundle args = new Bundle();
      args.putInt("ARGS_TYPE", 1);
      args.putString("ARGS_USER_NAME", link.getFirstName());

      LinkRemoveOverlay overlay = new LinkRemoveOverlay();
      overlay.setArguments(args);
      overlay.setTargetFragment(this, LinksManagementFragment.LINK_UPDATED_REQUEST_CODE);
      overlay.show(getParentFragmentManager(), "mam_link_remove_back_stack");
    }
  }

  private void onButtonDeclineClicked(MAMService.LinkResult.Link link) {
    FirebaseAnalyticsTracker.ButtonClick("decline", "button_decline", getAnalyticsScreenName(), null);

    if (link != null && !apiDataFetching) {
      disposables.add(viewModel.deleteLink(selectedLink.getId()));
    }
  }

  private void populateList(ArrayList aList) {
    if (adapter == null) {
      adapter = new ParentsLinksListAdapter(getActivity(), aList);
      adapter.setOnLinkItemClickListener(this);
      listView.setAdapter(adapter);
    } else {
      adapter.setData(aList);
    }
  }

  void openLinkDetailOverlay (MAMService.LinkResult.Link aLink) {
    if (getActivity() != null && aLink != null) {
      selectedLink = aLink;

      Bundle args = new Bundle();
      args.putString("ARGS_PHONE_NUMBER", aLink.getPhoneNumber());
      args.putString("ARGS_USER_NAME", aLink.getFirstName());

      LinkRequestDetailOverlay overlay = new LinkRequestDetailOverlay();
      overlay.setArguments(args);
      overlay.setTargetFragment(this, LinksManagementFragment.LINK_UPDATED_REQUEST_CODE);
      overlay.show(getParentFragmentManager(), LinksManagementFragment.BACK_STACK_ID);
    }
  }

  @Override
  public String getAnalyticsScreenName() {
    return "your_admins";
  }
}
