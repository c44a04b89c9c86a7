/*
 * Asks the user whether to use fingerprint for the current account. "Yes" records this through
 * UserManager and then leaves; "no" only leaves. Leaving happens only when the host is a
 * LoginActivity: it marks the session started, flags TabActivity as started from login, and has
 * LoginActivity open the tab screen. Under any other host the buttons change nothing beyond the
 * fingerprint setting.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class PasswordNewFingerPrintFragment extends Fragment {

  public static final String TAG = "PasswdNewFingerFrag";
  public static final String BACK_STACK_ID = "password_new_fingerprint_back_stack";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.password_new_fingerprint, container, false);
    ReliefButton btnNo = (ReliefButton) rootView.findViewById(R.id.btn_no);
    // The "no" button gets the secondary style with grey text, setting it apart from the "yes"
    // button.
    btnNo.setStyle(CustomButtonView.Style.Secondary);
    btnNo.setTextColor(getResources().getColor(R.color.arsenicGrey));
    btnNo.setOnClickListener(this::onBtnNoClicked);

    ((ReliefButton) rootView.findViewById(R.id.btn_yes)).setOnClickListener(this::onBtnYesClicked);


    return rootView;
  }

  private void onBtnYesClicked(View v) {
    // The fingerprint is saved before navigating, while the activity is still at hand.
    updateUserFingerPrint();
    gotoOverviewScreen();
  }

  private void onBtnNoClicked(View v) {
    gotoOverviewScreen();
  }

  private void gotoOverviewScreen() {
    if (getActivity() instanceof LoginActivity) {
      // The session state and the started-from-login flag are both set before startTabActivity is
      // called.
      AuthenticatedActivity.Companion.startedSession();
      TabActivity.setStartedFromLogin(true);
      ((LoginActivity) getActivity()).startTabActivity();
    }
  }

  private void updateUserFingerPrint() {
    // A detached fragment has no activity; the update is then skipped.
    if (getActivity() != null) {
      UserManager um = UserManager.Companion.getInstance(getActivity());
      um.changeFingerprint(um.getCurrentUserAccount(), true);
    }
  }
}
