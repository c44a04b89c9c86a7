/*
 * Lets the user enter and confirm a new password. The fragment inflates its view binding in
 * onCreateView and wires clicks, action keys and a shared TextWatcher in onViewCreated. It obtains
 * ChangePasswordViewModel and registers observers in onActivityCreated. Each edit to either field
 * re-checks both inputs to enable Next, and submitting passes the password to the ViewModel only
 * when it is valid and matches the confirmation. The ViewModel's passwordChanged stream drives the
 * loader and error text, and its eventAction stream can close the flow. Back press, the toolbar
 * back button and Cancel all pop the back stack down to and including
 * "authenticate_password_fragment".
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.data.events.GoBackAction
import nl.melbelia.mijnsimyo.databinding.SettingsProfileChangePasswordFragmentBinding
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.screenPage

class ChangePasswordFragment : Fragment(), TextWatcher, AnalyticsTrackable {

    companion object {
        const val BACK_STACK_ID = "change_password_fragment"

        fun newInstance() = ChangePasswordFragment()
    }

    private lateinit var viewModel: ChangePasswordViewModel
    private var _binding: SettingsProfileChangePasswordFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws
     * through the !!.
     */
    private val binding: SettingsProfileChangePasswordFragmentBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, and while it is
        // enabled it handles back presses instead of the activity's default.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FirebaseAnalyticsTracker.ButtonClick(
                        "back",
                        "button_back",
                        analyticsScreenName,
                        null
                    )
                    closeScreenFlow("authenticate_password_fragment")
                }
            },
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null factory makes ViewModelProviders use its default factory, and the ViewModel is
        // scoped to this fragment.
        viewModel = ViewModelProviders.of(this, null).get(
            ChangePasswordViewModel::class.java
        )
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsProfileChangePasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next starts disabled, and afterTextChanged enables it once both inputs pass validate().
        binding.buttonNext.isEnabled = false
        binding.passwordInput.openInput()
        bindUiEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held, since the
        // fragment can outlive its view.
        _binding = null
    }

    override fun getAnalyticsScreenName(): String {
        // Falls back to an empty string when there is no screen page or tracking identifier.
        return screenPage()?.trackingIdentifier ?: ""
    }

    private fun registerViewModelObservers() {
        observeOnViewCycle(viewModel.eventAction) {
            // Only a GoBackAction has an effect, through performAction; all other actions are
            // ignored.
            it.getContentOnce()?.let { action -> performAction(action) }
        }
        observeOnViewCycle(viewModel.passwordChanged) {
            it.getContentOnce()?.let { result ->
                when (result) {
                    is DataResult.Loading -> {
                        // Loading carries its own flag, so this branch both shows and hides the
                        // loader; Success and Error always hide it.
                        showLoader(result.loading)
                    }
                    is DataResult.Success<*> -> {
                        showLoader(false)
                    }
                    is DataResult.Error -> {
                        showLoader(false)
                        showError(result.error.localizedMessage)
                    }
                }
            }
        }
    }

    private fun bindUiEvents() {
        // If screenPage() returns null, no toolbar back listener is set.
        screenPage()?.backButtonOnClickListener = View.OnClickListener {
            closeScreenFlow("authenticate_password_fragment")
        }
        binding.buttonNext.setOnClickListener(this::onNextButtonPress)
        binding.buttonCancel.setOnClickListener(this::onCancelButtonPress)
        // Both inputs share onActionKey, so the action key in either field runs the same
        // validation and submit as Next.
        binding.passwordInput.actionKeyListener = { v, _ -> onActionKey(v) }
        binding.passwordInput.textWatcher = this
        binding.passwordConfirmInput.actionKeyListener = { v, _ -> onActionKey(v) }
        binding.passwordConfirmInput.textWatcher = this
    }

    private fun validateAndUpdatePassword() {
        val password = binding.passwordInput.text?.toString()
        val passwordConfirm = binding.passwordConfirmInput.text?.toString()
        // The new password's own validity is checked first and the match second. For example, a
        // valid "abc123X" with the confirmation "abc123Y" sets only the confirmation error and
        // does not call updatePassword.
        if (!binding.passwordInput.validate()) {
            binding.passwordInput.validateErrorText =
                getString(R.string.settings_password_new_error)
        } else if (password != passwordConfirm) {
            binding.passwordConfirmInput.errorText =
                getString(R.string.settings_password_confirm_error)
        } else {
            viewModel.updatePassword(binding.passwordInput.text.toString())
        }
    }

    private fun onActionKey(view: View) {
        validateAndUpdatePassword()
    }

    private fun performAction(action: Action) {
        when (action) {
            is GoBackAction -> closeScreenFlow(action.popBackStackTag)
            else -> {}
        }
    }

    private fun onNextButtonPress(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(
            analyticsScreenName,
            v as? nl.melbelia.mijnsimyo.analytics.TrackableObject
        )
        validateAndUpdatePassword()
    }

    private fun onCancelButtonPress(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(
            analyticsScreenName,
            v as? nl.melbelia.mijnsimyo.analytics.TrackableObject
        )
        closeScreenFlow("authenticate_password_fragment")
    }

    private fun showLoader(loading: Boolean) {
        binding.buttonNext.loading = loading
    }

    private fun showError(text: String?) {
        binding.passwordInput.errorText = text
    }

    private fun closeScreenFlow(backStackId: String?) {
        binding.passwordInput.closeInput()
        binding.passwordConfirmInput.closeInput()
        try {
            // POP_BACK_STACK_INCLUSIVE removes every entry above the named one as well as the
            // named entry itself. If the activity is null, nothing is popped.
            activity?.supportFragmentManager?.popBackStack(
                backStackId,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (exception: Exception) {
            // Any exception from popping is only printed, so the screen stays open.
            exception.printStackTrace()
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(v: Editable?) {
        // Both fields share this watcher, so the identity check limits the error-text update to
        // non-empty edits of the new password field.
        if (v === binding.passwordInput.text && !v?.toString().isNullOrEmpty()) {
            binding.passwordInput.validateErrorText =
                getString(R.string.settings_password_new_error)
        }
        // Each field is checked only on its own here; whether the two passwords match is checked
        // only on submit in validateAndUpdatePassword.
        binding.buttonNext.isEnabled = binding.passwordInput.validate() &&
                binding.passwordConfirmInput.validate()
    }
}
