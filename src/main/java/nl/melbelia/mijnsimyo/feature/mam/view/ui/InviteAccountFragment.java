/*
 * Lets the user enter a phone number and sends a link invitation for it through the MAM API. A
 * valid number from the continue button or the keyboard's done action starts createLink on an IO
 * thread. Success moves on to the success step with that number, while a failed response or a
 * thrown error disables continue and shows a message chosen by error code. apiDataFetching blocks
 * a second request while one is running, and onStop cancels the call and restores the tab bar if
 * it was visible when the fragment was created.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment;
import nl.melbelia.mijnsimyo.feature.mam.service.model.LinkErrorObject;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;
import nl.melbelia.mijnsimyo.view.common.ValidationInputView;

public class InviteAccountFragment extends StepFragment implements AnalyticsTrackable {

    public static final String TAG = "InviteAccountFrg";
    public static final String BACK_STACK_ID = "mam_invite_acc_back_stack";

    /**
     * Holds the running createLink call so onStop can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MAMService.MAMApi mamApi;
    private boolean apiDataFetching;
    private static short PHONE_NUMBER_LENGTH = 10;
    /**
     * Captured in onCreate, before onStart hides the tab bar, so onStop knows whether to show it
     * again.
     */
    private boolean tabBarVisibleOnStart = false;
    private ValidationInputView inputView;
    private View btnContinue;
    private TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mamApi = ApiClient.getInstance().getMultiAccountManagementApi();

        if (getActivity() instanceof TabActivity)
            tabBarVisibleOnStart = ((TabActivity) getActivity()).isTabBarVisible();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_invite_account_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnContinue = view.findViewById(R.id.btn_continue);
        inputView = view.findViewById(R.id.phone_number);
        titleView = view.findViewById(R.id.title);

        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The keyboard's done action runs the same path as the continue button; returning Unit
        // satisfies the listener's Kotlin function type.
        inputView.setActionKeyListener((v, id) -> {
            if (id == EditorInfo.IME_ACTION_DONE) onButtonNextClicked(inputView);
            return Unit.INSTANCE;
        });
        btnContinue.setOnClickListener(this::onButtonNextClicked);
        // Changing the number after an error enables continue again.
        inputView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnContinue.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        view.findViewById(R.id.header_back_button).setOnClickListener(this::onButtonBackClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof TabActivity) ((TabActivity) getActivity()).hideTabBar();
    }

    @Override
    public void onStop() {
        // Cancelling the call first means neither callback runs after the stop, so the flag is
        // reset here instead of by the callbacks.
        disposables.clear();
        hideLoader();
        super.onStop();
        apiDataFetching = false;
        if (tabBarVisibleOnStart) showBottomMenu();
        Utils.HideKeyboard();
    }

    private void apiSendInvitation(String phoneNumber) {
        if (mamApi != null) {
            // Set before the call starts so onButtonNextClicked ignores repeated taps during the
            // request.
            apiDataFetching = true;
            showLoader();
            Disposable disposable = mamApi.createLink(phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCreateLinkSuccess, this::onCreateLinkFail);
            disposables.add(disposable);
        }
    }

    private void onCreateLinkSuccess(MAMService.Response response) {
        apiDataFetching = false;
        // The flag is cleared even when the fragment is detached, but no views are touched then. A
        // null response only hides the loader.
        if (!isAdded()) return;
        hideLoader();
        if (response == null) return;
        if (response.getSuccess()) {
            gotoNextScreen();
        } else {
            // A response with success set to false carries its own error code, which
            // handleErrorTypes maps to a message.
            handleErrorTypes(new LinkErrorObject(response.getErrorCode(), response.getError()));
        }
    }

    private void onCreateLinkFail(Throwable t) {
        Log.e(TAG, t.toString());
        apiDataFetching = false;
        if (!isAdded()) return;
        hideLoader();
        // A thrown error has no server code, so code 0 and an empty message are passed on, and the
        // switch picks the message by that code.
        handleErrorTypes(new LinkErrorObject(0, ""));
    }

    private void onButtonBackClicked(View v) {
        String eventName = "close";
        FirebaseAnalyticsTracker.ButtonClick(eventName, "button_" + eventName, getAnalyticsScreenName(), null);

        closeScreen();
    }

    private void onButtonNextClicked(View v) {
        String eventName = "add_account";
        FirebaseAnalyticsTracker.ButtonClick(eventName, "button_" + eventName, getAnalyticsScreenName(), null);

        if (!apiDataFetching) validateAndMakeApiCall();
    }

    private void handleErrorTypes(LinkErrorObject error) {
        // Any error disables continue until the number changes, and replaces the title with the
        // error body.
        btnContinue.setEnabled(false);
        titleView.setText(getString(R.string.mam_add_acc_body_error));
        // Codes other than the three listed ones show the wrong-phone message.
        switch (error.getCode()) {
            case LinkErrorObject.ERROR_EXISTING_LINK:
                inputView.setErrorText(getString(R.string.mam_add_acc_error_existing_acc));
                break;

            case LinkErrorObject.ERROR_SAME_PARENT_AND_CHILD:
                inputView.setErrorText(getString(R.string.mam_add_acc_error_yourself));
                break;

            case LinkErrorObject.ERROR_REQUESTED_LIMIT:
                inputView.setErrorText(getString(R.string.mam_add_acc_error_limit_exceeded));
                break;

            default:
                inputView.setErrorText(getString(R.string.mam_add_acc_error_wrong_phone));
        }
    }

    private void gotoNextScreen() {
        Bundle bundle = new Bundle();
        // The number is passed both as the new fragment's arguments and to gotoNextStep.
        bundle.putString("ARGS_PHONE_NUMBER", inputView.getText().toString());
        InviteAccountSuccessFragment fragment = new InviteAccountSuccessFragment();
        fragment.setArguments(bundle);
        gotoNextStep(fragment, "mam_invite_acc_success_back_stack", bundle);
    }

    public void closeScreen() {
        // Pops the activity's back stack only while the fragment is attached, so a call after
        // detach does nothing.
        if (isAdded() && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void validateAndMakeApiCall() {
        // Missing or invalid input stops here without a request; ValidationInputView.validate
        // decides what counts as valid.
        if (inputView.getText() == null || !inputView.validate()) return;
        String phoneNumber = inputView.getText().toString();
        apiSendInvitation(phoneNumber);
        // The keyboard is hidden only after a request has been started.
        Utils.HideKeyboard();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "add_account";
    }
}
