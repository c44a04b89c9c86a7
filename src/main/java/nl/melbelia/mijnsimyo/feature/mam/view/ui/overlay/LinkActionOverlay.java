package nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.LinksManagementFragment;

/**
 * The link overlays' shared part: their dialog style, and the chosen action handed to the target
 * fragment as RESULT_OK with ARGS_ACTION.
 */
abstract class LinkActionOverlay extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    void sendResult(int action) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra(LinksManagementFragment.ARGS_ACTION, action));
        }
        dismiss();
    }
}
