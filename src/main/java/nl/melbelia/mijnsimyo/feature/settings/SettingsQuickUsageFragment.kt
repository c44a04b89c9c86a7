/*
 * Shows one toggle card per account, letting the user turn quick usage on or off for each. The
 * view model supplies the account list and alerts through LiveData, and every toggle is passed
 * back to it through updateSettings. An alert opens a warning pop-up only when a switch tagged
 * with its srcComponentId is found. Confirming opens the password screen to change that account's
 * PIN, and cancelling switches the toggle back off. The view model must be obtained in
 * onActivityCreated before the observers are registered or refresh is called.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.databinding.SettingsQuickUsageFragmentBinding
import nl.melbelia.mijnsimyo.feature.settings.login.AuthenticateWithPasswordFragment
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.Colors
import nl.melbelia.mijnsimyo.view.PopUpDialog
import nl.melbelia.mijnsimyo.view.cards.UserToggleCardItemView
import nl.melbelia.mijnsimyo.view.core.SwitchView
import nl.melbelia.mijnsimyo.view.core.TitleBarView

class SettingsQuickUsageFragment : Fragment(), AnalyticsTrackable {

    private lateinit var quickUsageViewModel: SettingsQuickUsageViewModel
    private var _binding: SettingsQuickUsageFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: SettingsQuickUsageFragmentBinding
        get() = _binding!!

    companion object {
        const val BACK_STACK_ID = "quick_usage_settings_back_stack"
        const val TAG = "QuickUsageSettingsFrag"
        fun newInstance(): SettingsQuickUsageFragment {
            return SettingsQuickUsageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SettingsQuickUsageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment. quickUsageViewModel is lateinit, so calling refresh before this
        // line throws UninitializedPropertyAccessException.
        quickUsageViewModel = ViewModelProvider(this).get(SettingsQuickUsageViewModel::class.java)

        registerViewModelObservers()
        bindViewsEvents()

        // track a screen view
        FirebaseAnalyticsTracker.ScreenView(this.analyticsScreenName);

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment
        // itself stays alive.
        _binding = null
    }

    override fun getAnalyticsScreenName(): String {
        return "settings_login_usage"
    }

    fun refresh() {
        // The new list arrives through the userList observer, which rebuilds every card.
        quickUsageViewModel.getUserListData()
    }

    private fun bindViewsEvents() {

        // go back on back button click
        this.view?.findViewById<TitleBarView>(R.id.title_bar)?.backButtonOnClickListener = View.OnClickListener { _ ->
            FirebaseAnalyticsTracker.ButtonClick("back", "button_back", this.analyticsScreenName, null)
            goBack()
        }
    }

    private fun registerViewModelObservers() {

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again when it is recreated.
        quickUsageViewModel.userList.observe(viewLifecycleOwner, Observer { populateUserList(it) })

        quickUsageViewModel.showAlert.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A dialog is shown only when getContentOnce returns non-null content.
                it.getContentOnce()?.let {
                    showAlertDialog(it.srcComponentId, it.title, it.body, it.okButton, it.cancelButton) {
                        // The confirm action captures the alert's own account.
                        openChangePINCodeScreenForUser(it.account)
                    }
                }
            }
        })
    }

    private fun populateUserList(data: List<Account>?) {

        // Old cards are removed first, so every call rebuilds the list from scratch. A null list
        // leaves it empty.
        binding.userList.removeAllViews()

        data?.let {

            var i = 0

            for (account in data) {

                // A null hasQuickUsage counts as off.
                val defaultState = if (account.hasQuickUsage != null && account.hasQuickUsage!!) {
                    true
                } else {
                    false
                }

                val userItemView = UserToggleCardItemView(requireContext())
                // showAlertDialog finds the switch by this tag, so an alert's srcComponentId must
                // equal the account id for its dialog to appear.
                userItemView.toggleView?.setTag(account.id)

                if (account.hasCustomPicture()) {
                    userItemView.picture = Utils.getUserProfileImage(userItemView.context, account.pictureURI)
                } else {
                    // underlayColor changes based on the index
                    userItemView.underlayColor = Colors.colorWheel[i % Colors.colorWheel.size]

                    // avatar uses the avatar id or generic
                    userItemView.avatarImage = (
                            if (account.avatarId == null || account.avatarId!!.isEmpty()) {
                                "generic"
                            } else {
                                account.avatarId
                            }
                    )
                    i++
                }

                userItemView.defaultOn = defaultState
                // A null or empty userName falls back to firstName.
                userItemView.name = if (account.userName == null || account.userName!!.isEmpty()) {
                    account.firstName
                } else {
                    account.userName
                }
                userItemView.phoneNumber = account.phoneNumber

                userItemView.toggleListener = object : UserToggleCardItemView.OnToggleListener {
                    override fun onToggle(switchView: SwitchView, newValue: Boolean) {
                        FirebaseAnalyticsTracker.TrackableObject(this@SettingsQuickUsageFragment.analyticsScreenName, switchView)
                        // The view model decides what follows a toggle and may answer through
                        // showAlert.
                        quickUsageViewModel.updateSettings(account, newValue)
                    }
                }

                userItemView.trackingIdentifier = "set_login_usage"

                binding.userList.addView(userItemView)
            }

        }
    }

    private fun showAlertDialog(srcComponentId: String?, title: String?, body: String?, okButton: String?, cancelButton: String?, onConfirm: ()-> Unit) {
        // A null srcComponentId is replaced by -1 so the lookup gets a non-null tag. If no switch
        // matches, neither the dialog nor its screen-view event happens.
        this.view?.findViewWithTag<SwitchView>(srcComponentId ?: -1)?.let { switch ->

            FirebaseAnalyticsTracker.ScreenView("settings_login_usage_login_code")

            PopUpDialogPresenter.INSTANCE.showCustomPopUp(this.activity, PopUpDialog.PopUpType.Warning,"settings_login_usage_login_code", title, body, okButton, cancelButton,
                    object: PopUpDialogPresenter.OnNotificationListener {
                override fun onConfirmed(id: String, dialog: PopUpDialog) {

                    FirebaseAnalyticsTracker.ButtonClick("set_login_code", "button_set_login_code", "settings_login_usage_login_code", null);

                    onConfirm()
                }

                override fun onCanceled(id: String, dialog: PopUpDialog) {
                    FirebaseAnalyticsTracker.ButtonClick("cancel_login_code", "button_cancel_login_code", "settings_login_usage_login_code", null);

                    // set the state of the switch back to off when they cancel
                    switch.setChecked(false)
                }

                // Dismissing leaves the switch in its current state.
                override fun onDismissed(id: String, dialog: PopUpDialog) {}

            },"settings_login_usage_login_code")
        }
    }

    fun openChangePINCodeScreenForUser(account: Account?) {
        // A null account does nothing.
        account?.let {
            val next = AuthenticateWithPasswordFragment.newInstance(
                    this.getString(R.string.settings_change_pincode_title),
                    account.id,
                    AuthenticateWithPasswordFragment.PurposeType.ChangeUserPinCode
            )

            Utils.ShowFragment(this, next, "authenticate_password_fragment", "authenticate_password_fragment")
        }
    }

    private fun goBack() {
        try {
            // Pops the top back stack entry. Any exception is printed and not rethrown.
            this.activity?.supportFragmentManager?.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
