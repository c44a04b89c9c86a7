/*
 * A bottom-sheet dialog fragment styled with CustomBottomSheetDialogTheme. When openExpanded is
 * true at the moment the dialog is built, a show listener forces the sheet to its fully expanded
 * state. Otherwise the default dialog and behaviour are used.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.melbelia.mijnsimyo.R;

public class BottomSheetPopup extends BottomSheetDialogFragment {
    /**
     * Read only in onCreateDialog, so it must be set before the fragment is shown. This class does
     * not save it, so a recreated fragment starts with false.
     */
    private boolean openExpanded;

    public boolean isOpenExpanded() {
        return openExpanded;
    }

    public void setOpenExpanded(boolean openExpanded) {
        this.openExpanded = openExpanded;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog; onCreate comes first in the fragment lifecycle, so the
        // theme applies to the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (openExpanded) {
            BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            // The sheet container only exists once the dialog is shown, so the state is set in the
            // show listener and not right here.
            d.setOnShowListener(dialog -> {
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog d1 = (BottomSheetDialog) dialog;
                    // design_bottom_sheet is the Material library's id for the sheet's container.
                    FrameLayout bottomSheet = d1.findViewById(R.id.design_bottom_sheet);
                    // If the container is not found, the sheet simply opens in its default state.
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            return d;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }
}
