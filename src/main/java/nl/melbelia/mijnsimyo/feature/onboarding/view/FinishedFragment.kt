/*
 * Shows the last onboarding screen with the current user's profile picture, or a static image when
 * no picture is known, and handles its two buttons. Close steps back through StepFragment's
 * goBack. Done logs an analytics click and leaves the flow. Under TabActivity it pops the whole
 * back stack. Otherwise it marks the session as started and has LoginActivity open the tab screen.
 * Each button disables itself on the first tap, so further taps do nothing.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.common.CircleImageView
import nl.melbelia.mijnsimyo.view.common.ReliefButton

class FinishedFragment : StepFragment() {

    companion object {
        const val BACK_STACK_ID = "onboarding_finished_back_stack"
    }

    /**
     * Lazy, so requireActivity is first called in onViewCreated, once the fragment is attached.
     */
    private val userManager by lazy {
        UserManager.getInstance(requireActivity().applicationContext)
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.onboarding_finished_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnDone = view.findViewById<ReliefButton>(R.id.btn_done)
        val closeButton = view.findViewById<View>(R.id.close_button)
        val profileImage = view.findViewById<CircleImageView>(R.id.img_profile)
        val staticProfileImage = view.findViewById<ImageView>(R.id.img_profile_static)

        //load image and set visibility
        val accountDetails = userManager.getCurrentUserAccount()
        // Visibility is only changed when the circular image exists, and the static image is then
        // set to the opposite state.
        if (profileImage != null) {
            // A non-null pictureModifiedDate is taken to mean a picture exists. A null account
            // also falls through to the static image.
            if (accountDetails?.pictureModifiedDate != null) {
                profileImage.setPicture(userManager.getUserAccountPicture(accountDetails))
                profileImage.visible = true
                if (staticProfileImage != null) {
                    staticProfileImage.visible = false
                }
            } else {
                profileImage.visible = false
                if (staticProfileImage != null) {
                    staticProfileImage.visible = true
                }
            }
        }

        btnDone.setOnClickListener { onButtonDonePressed(it) }

        closeButton.setOnClickListener { onButtonClosePressed(it) }
    }

    private fun onButtonClosePressed(v: View) {
        // Disabling the button before goBack stops a second tap from stepping back twice.
        v.isEnabled = false
        goBack()
    }

    private fun onButtonDonePressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "to_overview",
            "button_to_overview",
            analyticsScreenName,
            null
        )
        v.isEnabled = false
        // Started from the main screen (SIM activation), the whole flow closes back to it. From the
        // login screen both session flags are set before startTabActivity, so they are in place
        // when it runs. Any exception is only printed.
        try {
            if (activity is TabActivity) {
                // Popping inclusively to the id of entry 0 removes every onboarding step in one
                // call. With an empty back stack, getBackStackEntryAt(0) throws instead.
                parentFragmentManager.popBackStack(parentFragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            }
            AuthenticatedActivity.startedSession()
            TabActivity.setStartedFromLogin(true)
            ((activity) as LoginActivity?)!!.startTabActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getAnalyticsScreenName(): String {
        // Also passed as the screen name of the Done click event.
        return "configuration_complete"
    }
}
