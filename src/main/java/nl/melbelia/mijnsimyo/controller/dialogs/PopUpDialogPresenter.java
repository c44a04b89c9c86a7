/*
 * Builds and shows PopUpDialog instances from one enum singleton: each method fills a
 * PopUpDialog.Builder with a type, id, title, description, button texts and listener, shows the
 * dialog and returns it. Error pop-ups take their text from an ApiBusinessErrorModel or from
 * strings the caller passes. Confirmation and success pop-ups go through the shorter
 * showCustomPopUp overload with no analytics name, and that overload passes layout 0 to the full
 * one.
 */
package nl.melbelia.mijnsimyo.controller.dialogs;

import android.app.Activity;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiBusinessErrorModel;
import nl.melbelia.mijnsimyo.view.PopUpDialog;

public enum PopUpDialogPresenter {
    INSTANCE;

    /**
     * Receives each dialog outcome along with the dialog's id and the dialog itself.
     */
    public interface OnNotificationListener {
        public void onConfirmed(String id, PopUpDialog dialog);

        public void onCanceled(String id, PopUpDialog dialog);

        public void onDismissed(String id, PopUpDialog dialog);
    }


    public PopUpDialog showApiErrorPopUp(Activity context, ApiBusinessErrorModel apiBusinessErrorModel, OnNotificationListener listener) {
        // A null error model shows nothing and returns null, so callers must check the result.
        if (apiBusinessErrorModel != null) {
            PopUpDialog dialog = new PopUpDialog.Builder(context)
                    .type(PopUpDialog.PopUpType.Error)
                    .id(apiBusinessErrorModel.getCode())
                    .title(apiBusinessErrorModel.getTitle())
                    .description(apiBusinessErrorModel.getMessage())
                    .okButtonText(context.getResources().getString(R.string.generic_button_ok))
                    .listener(listener)
                    .build();
            dialog.show();
            return dialog;
        } else {
            return null;
        }

    }

    public PopUpDialog showLocalErrorPopUp(Activity context, String resultCode, String title, String description, String okButtonText, OnNotificationListener listener) {

        // Only null falls back to the generic ok string; an empty string is kept as given.
        if(okButtonText == null) {
            okButtonText = context.getResources().getString(R.string.generic_button_ok);
        }

        PopUpDialog dialog = new PopUpDialog.Builder(context)
                .type(PopUpDialog.PopUpType.Error)
                .id(resultCode)
                .title(title)
                .description(description)
                .okButtonText(okButtonText)
                .listener(listener)
                .build();
        dialog.show();
        return dialog;
    }

    public PopUpDialog showCustomPopUp(Activity context, PopUpDialog.PopUpType type, String resultCode, String title, String description, String okButtonText, String cancelButtonText, OnNotificationListener listener, String analyticsEventName) {
        // Delegates with dialogLayout 0.
        return showCustomPopUp(context, type, resultCode, title, description, okButtonText, cancelButtonText, listener, analyticsEventName ,0);
    }
        /**
         * Every show method except the two error ones ends up here; unlike those, it also sets a
         * cancel button text, the analytics screen name and the layout.
         */
        public PopUpDialog showCustomPopUp (Activity context, PopUpDialog.PopUpType type, String resultCode, String title, String description, String okButtonText, String cancelButtonText, OnNotificationListener listener, String analyticsEventName, int dialogLayout){
            PopUpDialog dialog = new PopUpDialog.Builder(context)
                    .type(type)
                    .id(resultCode)
                    .title(title)
                    .description(description)
                    .okButtonText(okButtonText)
                    .cancelButtonText(cancelButtonText)
                    .listener(listener)
                    .setAnalyticsScreenName(analyticsEventName)
                    .layout(dialogLayout)
                    .build();
            dialog.show();
            return dialog;
        }

    /**
     * Asks the user to confirm: the ok and cancel buttons reach the listener's onConfirmed and
     * onCanceled.
     */
    public PopUpDialog showConfirmationPopUp(Activity context, String resultCode, String title, String description, String okButtonText, String cancelButtonText, OnNotificationListener listener) {
        // Passes no analytics event name.
        return showCustomPopUp(context, PopUpDialog.PopUpType.Confirmation, resultCode, title, description, okButtonText, cancelButtonText, listener, null);
    }

    /**
     * Tells the user that something has succeeded; a null cancelButtonText shows the ok button only.
     */
    public PopUpDialog showSuccessPopUp(Activity context, String resultCode, String title, String description, String okButtonText, String cancelButtonText, OnNotificationListener listener) {
        // Uses the Neutral type and passes no analytics event name.
        return showCustomPopUp(context, PopUpDialog.PopUpType.Neutral, resultCode, title, description, okButtonText, cancelButtonText, listener, null);
    }

}
