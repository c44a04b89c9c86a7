/*
 * Shows the confirmation screen after an account invite request and returns the user to the links
 * management screen. onCreate reads the phone number argument and starts a links reload on the
 * activity-scoped LinksSharedViewModel, the same view model LinksManagementFragment observes.
 * onViewCreated puts the number into the title and wires the single button. The button pops the
 * back stack to the flow's initial entry and opens the children page of links management if no
 * such fragment remains.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment;
import nl.melbelia.mijnsimyo.feature.mam.viewmodel.LinksSharedViewModel;
import nl.melbelia.mijnsimyo.utils.Utils;

public class InviteAccountSuccessFragment extends StepFragment {

  public static final String TAG = "InviteAccountSuccessFragment";
  public static final String BACK_STACK_ID = "mam_invite_acc_success_back_stack";

  public static final String ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER";

  /**
   * Empty by default, so the "{PHONE}" replacement never receives null when arguments or the key
   * are missing.
   */
  private String phoneNumber = "";
  private LinksSharedViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      phoneNumber = getArguments().getString(ARGS_PHONE_NUMBER, "");
    }
    if (getActivity() != null) {
      viewModel = ViewModelProviders.of(getActivity()).get(LinksSharedViewModel.class);
      // Scoped to the activity, so LinksManagementFragment gets the same instance and sees the
      // data this reload fetches.
      viewModel.downloadAllLinks();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.mam_invite_account_success_screen, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A clickable root consumes touches, so taps do not reach views of fragments underneath.
    view.setClickable(true);

    view.findViewById(R.id.btn_goto_links).setOnClickListener(this::onButtonGotoYourChildrenClicked);

    TextView title = view.findViewById(R.id.title);
    String txt = getText(R.string.mam_request_sent_title).toString();
    // Each "{PHONE}" in the string is replaced, e.g. "Sent to {PHONE}" with "0600" gives "Sent to
    // 0600"; an empty number leaves the rest intact.
    String txtWithNumber = txt.replace("{PHONE}", phoneNumber);
    title.setText(txtWithNumber);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() instanceof TabActivity) {
      ((TabActivity) getActivity()).hideTabBar();
    }
  }

  @Override
  public String getAnalyticsScreenName() {
    return "add_account_request_sent";
  }


  private void onButtonGotoYourChildrenClicked(View aView) {
    if (isAdded() && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
      FragmentManager fm = getActivity().getSupportFragmentManager();

      // pop-back to main scene, then open links page
      fm.popBackStack(getInitialFragmentStackId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
      // Only opens a new links management screen when none tagged with its back stack id is found,
      // which avoids stacking a second copy.
      if (fm.findFragmentByTag(LinksManagementFragment.BACK_STACK_ID) == null) {
        Utils.GoToLinksManagementScreen(this, LinksManagementFragment.ACTION_DATA_OPEN_CHILDREN_PAGE, null);
      }
    }
  }
}
