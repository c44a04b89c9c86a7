/*
 * Gives fragments helpers to show and hide a loading dialog or a loader view, to show or hide the
 * tab bar when a TabActivity hosts them, and to go back through ScreenFlowManager. The dialog is
 * created lazily on the first showLoader call and reused afterwards.
 */
package nl.melbelia.mijnsimyo.controller.fragments;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.DeprecatedLoader;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;

public class LoaderFragment extends Fragment {

    protected Dialog loadingDialog;

    private Dialog createLoader() {
        return DeprecatedLoader.INSTANCE.provideLoader(getActivity());
    }

    public void showLoader() {
        // Created once and kept, so later calls reuse the same dialog for this fragment.
        if (this.loadingDialog == null) {
            this.loadingDialog = createLoader();
        }
        // Showing is skipped while the fragment is detached or the dialog has no window.
        if (this.loadingDialog != null && this.loadingDialog.getWindow() != null && isAdded()) {
            this.loadingDialog.show();
        }
    }

    public void hideLoader() {
        // Does nothing if showLoader never created the dialog.
        if (this.loadingDialog != null && this.loadingDialog.getWindow() != null && isAdded()) {
            this.loadingDialog.dismiss();
        }
    }

    public void showLoader(View loader) {
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader(View loader) {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    public void showBottomMenu() {
        if (getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).showTabBar();
        }
    }

    public void hideBottomMenu() {
        if (getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).hideTabBar();
        }
    }

    public void goBack() {
        // Pops the hosting activity's back stack, then restores the tab bar, which a screen may
        // have hidden through hideBottomMenu.
        ScreenFlowManager.getInstance(getActivity()).goBack();
        showBottomMenu();
    }


}
