/*
 * Asks the user to re-enter their password before a change flow, then moves on to the screen
 * chosen by the purpose argument. Arguments are read in onCreate, the view model is obtained and
 * observed in onActivityCreated, and UI listeners are bound in onViewCreated. Both the Next button
 * and the keyboard action call verifyPassword. The view model answers through validationSuccess, a
 * one-time event that either shows an error or navigates, and through dataStatus, which drives the
 * loader and errors. The purpose travels as its enum ordinal and is mapped back here.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.SettingsProfileAuthenticateWithPasswordFragmentBinding
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.screenPage

class AuthenticateWithPasswordFragment : Fragment(), AnalyticsTrackable {

    private var _binding: SettingsProfileAuthenticateWithPasswordFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is only set in
     * between.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AuthenticateWithPasswordViewModel

    /**
     * Stays null when the ordinal is out of range, and then gotoNextScreen does nothing.
     */
    private var purpose: PurposeType? = null

    private var passedUserId: String? = null

    // screen wizard values
    private var screenFlowTitle: String? = null

    /**
     * Gives an empty string when there is no screen page or no tracking identifier.
     */
    override fun getAnalyticsScreenName(): String {
        val page = screenPage()
        return page?.trackingIdentifier.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            passedUserId = it.getString(ARGS_USER_ID)
            screenFlowTitle = it.getString(ARGS_FLOW_TITLE)

            // a purpose is required
            try {
                // Bundle.getInt returns 0 for a missing key, so a missing argument becomes
                // ChangeUserPinCode. An out-of-range ordinal throws in values()[...], and the
                // catch below leaves purpose null.
                val purposeIndex = it.getInt(ARGS_FLOW_PURPOSE)
                purpose = PurposeType.values()[purposeIndex]
            } catch (ex: Exception) {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null factory uses the default one, which can build this AndroidViewModel or ViewModel
        // type.
        viewModel = ViewModelProviders.of(
            this,
            null
        ).get(AuthenticateWithPasswordViewModel::class.java)
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsProfileAuthenticateWithPasswordFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // enable parent screens features
        screenFlowTitle?.let {
            val screen = screenPage()
            screen?.titleBarText = it
        }
        // Starts disabled; the text watcher enables it once the field holds text.
        binding.buttonNext.isEnabled = false
        binding.passwordInput.openInput()
        bindUiEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun registerViewModelObservers() {
        // data observers
        observeOnViewCycle(viewModel.validationSuccess) {
            // the event content is handled only once
            val content = it.getContentOnce()
            // A null content, when the event was already taken, matches neither branch and is
            // ignored.
            if (content == true) {
                // validation success
                binding.passwordInput.errorText = null
                // Removing the keyboard listener keeps the action key from starting another
                // verification after success.
                binding.passwordInput.actionKeyListener = null
                gotoNextScreen()
            } else if (content == false) {
                // validation error
                showError(getString(R.string.settings_login_authenticate_error))
            }
        }
        observeOnViewCycle(viewModel.dataStatus) {
            when (it) {
                is DataResult.Loading -> {
                    // The loading flag turns the Next button's spinner on or off.
                    showLoader(it.loading)
                }
                is DataResult.Success<*> -> {
                    // nothing?
                }
                is DataResult.Error -> {
                    showError(getString(R.string.settings_login_authenticate_error))
                }
            }
        }
    }

    private fun bindUiEvents() {
        // back button on screen top-left
        screenPage()?.backButtonOnClickListener = View.OnClickListener { goBack() }

        // next button on screen bottom
        binding.buttonNext.setOnClickListener {
            onNextButtonPress(it)
        }
        // next button on keyboard
        binding.passwordInput.actionKeyListener = { view, _ ->
            onActionKey(view)
        }
        // changes on input field
        binding.passwordInput.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty or null text gives false, so the button can't submit an empty password.
                // Any edit also clears the previous error.
                binding.buttonNext.isEnabled = s?.isNotEmpty() ?: false
                binding.passwordInput.errorText = null
            }
        }
    }

    // -----------------------------------------------------------------------------------------
    //   UI EVENTS / ACTIONS / CALLBACKS
    // -----------------------------------------------------------------------------------------

    private fun onNextButtonPress(v: View) {
        // track event
        FirebaseAnalyticsTracker.TrackableObject(getAnalyticsScreenName(), v as? TrackableObject)
        // trigger password check
        viewModel.verifyPassword(passedUserId, binding.passwordInput.text.toString())
    }

    /**
     * Sends the same request as the Next button but tracks a form-field submit event instead.
     */
    private fun onActionKey(v: View) {
        // track event
        FirebaseAnalyticsTracker.FormFieldSubmit(
            "submit_continue",
            "formField_submit_continue",
            getAnalyticsScreenName(),
            null
        )
        // trigger password check
        viewModel.verifyPassword(passedUserId, binding.passwordInput.text.toString())
    }

    private fun showLoader(on: Boolean) {
        binding.buttonNext.loading = on
    }

    private fun showError(text: String?) {
        binding.passwordInput.errorText = text
    }

    // -----------------------------------------------------------------------------------------
    //   NAVIGATION ACTIONS
    // -----------------------------------------------------------------------------------------

    private fun goBack() {
        // A failure is only printed, and the user stays on this screen.
        try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun gotoNextScreen() {
        val nextFragment: Fragment? = when (purpose) {
            // The PIN code flow gets the title and user id. The password flow gets no arguments. A
            // null purpose yields no fragment.
            PurposeType.ChangeUserPinCode -> CodeInputFragment.newInstance(screenFlowTitle, passedUserId, null)
            PurposeType.ChangeUserPassword -> ChangePasswordFragment.newInstance()
            else -> null
        }
        nextFragment?.let {
            // disable input before leaving the screen
            binding.passwordInput.isEnabled = false
            Utils.ShowFragment(this, nextFragment, null, null)
        }
    }

    companion object {
        const val BACK_STACK_ID = "authenticate_password_fragment"
        private const val ARGS_FLOW_TITLE = "FLOW_TITLE"
        private const val ARGS_USER_ID = "USER_ID"
        private const val ARGS_FLOW_PURPOSE = "ARGS_FLOW_PURPOSE"

        fun newInstance(
            title: String?,
            accountId: String? = null,
            purpose: PurposeType
        ): AuthenticateWithPasswordFragment {
            return AuthenticateWithPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_FLOW_TITLE, title)
                    putString(ARGS_USER_ID, accountId)
                    // Stored as an ordinal, so reordering PurposeType changes which purpose
                    // existing arguments map to.
                    putInt(ARGS_FLOW_PURPOSE, purpose.ordinal)
                }
            }
        }
    }

    enum class PurposeType {
        ChangeUserPinCode,
        ChangeUserPassword
    }
}
