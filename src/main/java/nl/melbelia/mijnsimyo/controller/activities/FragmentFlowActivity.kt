package nl.melbelia.mijnsimyo.controller.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter
import nl.melbelia.mijnsimyo.controller.fragments.FlowFragment
import nl.melbelia.mijnsimyo.feature.subscription.edit.SubscriptionConfiguratorFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.isGreaterThan
import nl.melbelia.mijnsimyo.utils.satisfyArguments
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.PopUpDialog
import nl.melbelia.mijnsimyo.view.core.StepView
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

/**
 * Activity helping flows using fragments to be displayed.
 */
class FragmentFlowActivity : AppCompatActivity() {

    // Arguments passed to the initial fragment.
    var initialArgs: Bundle? = null

    var closingConfirmationNeeded = false

    private var activeFragment: Fragment? = null

    private var initialFragment: Fragment? = null

    // The current step of the stepper.
    private var currentStep: Int = 0

    // Animated transition to the next step in the flow.
    fun gotoNextStep(fragment: Fragment, backStackId: String) {
        try {
            // The fragment is added under backStackId as both tag and back-stack name, because
            // getTopFragment finds it by that name.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_right, R.anim.empty, R.anim.empty, R.anim.slide_out_to_right)
                    .add(R.id.fragment_container, fragment, backStackId)
                    .addToBackStack(backStackId)
                    .commit()
            updateStepper(currentStep + 1)
            // Records the step after incrementing, so a fragment opened from step 0 stores 1.
            // onBackPressed only moves the stepper back when this value is present.
            fragment.satisfyArguments().putInt(ARG_STEPPER_CURRENT_STEP, currentStep)
        }
        catch (e: Exception) {
            // Failures are printed and swallowed, so callers never see an exception from this
            // method.
            e.printStackTrace()
        }
    }

    // Animated transition to the previous step in the flow or quits the flow.
    fun goBack() {
        // An empty back stack means the initial fragment is showing, so going back leaves the flow
        // or asks to close it.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (closingConfirmationNeeded) {
                showClosingPopUp(this)
                return
            }
            finish()
        }
        else {
            supportFragmentManager.popBackStack()
            updateStepper(currentStep - 1)
        }
    }

    // Set up initial fragment content and activity stepper.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppFacade.setCurrentActivity(this)

        setContentView(R.layout.pages_fragment_flow)
        closingConfirmationNeeded = intent.getBooleanExtra(ARG_CLOSING_CONFIRMATION_NEEDED, false)

        // Create and set the initial fragment.
        intent.getStringExtra(ARG_FRAGMENT_ID)
                ?.let { identifier ->
                    fragmentCreationMap[identifier]?.invoke()
                            ?.let { fragment ->
                                initialArgs = intent.getBundleExtra(ARG_FRAGMENT_BUNDLE)
                                fragment.arguments = initialArgs
                                supportFragmentManager.beginTransaction()
                                        .replace(R.id.fragment_container, fragment, identifier)
                                        .commitAllowingStateLoss()
                                // The initial fragment is added with replace rather than pushed
                                // onto the back stack, so it must be tracked by hand.
                                activeFragment = fragment
                                // keep initial fragment because is not inserted in the backstack but added directly (so can't use backstack-changed callback getting it).
                                initialFragment = fragment
                            }
                }

        // Change the active fragment when the back stack is changed.
        supportFragmentManager.addOnBackStackChangedListener {
            // Call the callback for the elder fragment on the back stack
            // An empty stack pertains to the initial fragment (@see onCreate override).
            (activeFragment as? FlowFragment)?.onBackStackHidden()
            // Relies on each back-stack entry name matching its fragment tag (see gotoNextStep).
            activeFragment = getTopFragment()
            (activeFragment as? FlowFragment)?.onBackStackVisible()
        }

        // Set up the stepper.
        val showStepper = intent.getBooleanExtra(ARG_STEPPER_VISIBLE, false)
        setStepperVisibility(showStepper)
        if (showStepper) {
            updateStepper(0, intent.getIntExtra(ARG_STEPPER_COUNT, 0))
        }

        // Back button action
        findViewById<ImageView>(R.id.header_back_button)?.setOnClickListener {
            trackBackButton()
            goBack()
        }

        // Close button action
        findViewById<ImageView>(R.id.close_button)?.setOnClickListener {
            trackCloseButton()
            if (closingConfirmationNeeded) {
                showClosingPopUp(this)
                return@setOnClickListener
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // Check if the current fragment wants to intercept the back button action
        supportFragmentManager.findFragmentById(R.id.fragment_container)
                ?.let { fragment ->
                    (fragment as? FlowFragment)?.let { flowFragment ->
                        if (flowFragment.onBackPressed()) {
                            // A FlowFragment returning true has handled back itself, so the
                            // stepper and the back stack stay unchanged.
                            return
                        }
                    }
                }

        // Move back down the fragments list, unless it has not been explicitly set.
        val stepperIndex = activeFragment?.arguments?.getInt(ARG_STEPPER_CURRENT_STEP, -1)
        // isGreaterThan gives null when arguments are missing, so "== true" treats that case as
        // having no step. The -1 default marks a fragment that has no stored step.
        if (stepperIndex.isGreaterThan(-1) == true) {
            updateStepper(currentStep - 1)
            trackBackButton()
        }
        // With nothing left to pop, the confirmation replaces the default back action, which would
        // close the activity.
        if (closingConfirmationNeeded && supportFragmentManager.backStackEntryCount <= 0) {
            showClosingPopUp(this)
            return
        }
        super.onBackPressed()
    }

    // Slide out the activity page when finishing.
    override fun finish() {
        super.finish()
        // Must follow super.finish so the exit animation applies to this activity closing.
        overridePendingTransition(R.anim.activity_none, R.anim.activity_slide_out)
    }

    // Show or hide the navigation bar.
    fun setNavigationVisibility(visible: Boolean) {
        findViewById<View>(R.id.navigation_bar)
                ?.visible = visible
    }

    // Show or hide the step bar.
    fun setStepperVisibility(visible: Boolean) {
        findViewById<StepView>(R.id.stepper)
                ?.visible = visible
    }

    // Update the step bar.
    fun updateStepper(currentStep: Int, stepsCount: Int? = null) {
        // Every call also makes the stepper visible, even if it was hidden in onCreate.
        this.currentStep = currentStep
        // Update the step size if passed as a parameter.
        findViewById<StepView>(R.id.stepper)
                ?.let { stepper ->
                    stepper.visible = true
                    // Labels are rebuilt only when a count is given: 3 yields "1", "2", "3", and 0
                    // yields none.
                    stepsCount?.let { count ->
                        stepper.elements = (1..count).map { it.toString() }.toTypedArray()
                    }
                    stepper.position = currentStep
                }

        // Fade in the bar.
        findViewById<View>(R.id.navigation_bar)
                ?.let { navigationBar ->
                    navigationBar.alpha = 0.6f
                    // Fades the bar from 0.6 to full opacity over 600 ms on each step change.
                    navigationBar.animate()
                            .alpha(1.0f)
                            .setDuration(600L)
                            .start()
                }
    }

    // Get the back button view, useful to add special action.
    fun backButtonView(): ImageView? {
        // Returns null instead of throwing when the view cannot be found.
        return try {
            findViewById(R.id.header_back_button)
        }
        catch (e: Exception) {
            Log.e(javaClass.simpleName, "Could not find back button")
            null
        }
    }

    // Companion object with intent build parameters and a map of the fragments.
    companion object {

        private const val ARG_FRAGMENT_ID = "ARG_FRAGMENT_ID"
        private const val ARG_FRAGMENT_BUNDLE = "ARG_FRAGMENT_BUNDLE"
        private const val ARG_STEPPER_VISIBLE = "ARG_STEPPER_VISIBLE"
        private const val ARG_STEPPER_COUNT = "ARG_STEPPER_COUNT"
        private const val ARG_STEPPER_CURRENT_STEP = "ARG_STEPPER_CURRENT_STEP"
        private const val ARG_CLOSING_CONFIRMATION_NEEDED = "ARG_CLOSING_CONFIRMATION_NEEDED"
        private const val CLOSE_CONFIRM_POPUP_ID = "CLOSE_CONFIRM_POPUP_ID"

        /**
         * Only identifiers listed here can start a flow.
         */
        private val fragmentCreationMap = mapOf<String, () -> SubscriptionConfiguratorFragment>(
            "subscription_config_fragment" to { SubscriptionConfiguratorFragment.newInstance() }
        )

        fun newInstance(
            context: Context,
            identifier: String,
            fragmentBundle: Bundle? = null,
            stepperVisible: Boolean = false,
            stepsCount: Int = 0,
            closingConfirmationNeeded: Boolean = false
        ): Intent {
            return Intent(context, FragmentFlowActivity::class.java).apply {
                putExtra(ARG_FRAGMENT_ID, identifier)
                // Omitted when null, so onCreate then reads a null initialArgs.
                fragmentBundle?.let {
                    putExtra(ARG_FRAGMENT_BUNDLE, it)
                }
                putExtra(ARG_STEPPER_VISIBLE, stepperVisible)
                putExtra(ARG_STEPPER_COUNT, stepsCount)
                putExtra(ARG_CLOSING_CONFIRMATION_NEEDED, closingConfirmationNeeded)
            }
        }
    }

    // Get the current, visible fragment: the top of the back stack, or the initial fragment when the stack is empty.
    private fun getTopFragment(): Fragment? {
        val fm = this.supportFragmentManager
        // Tags and back-stack names are the same, so the top entry's name finds its fragment.
        return if (fm.backStackEntryCount == 0) {
            initialFragment
        } else {
            fm.findFragmentByTag(fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name)
        }
    }

    /**
     * No event is built unless the top fragment's view is a ScreenPage with a tracking identifier.
     */
    private fun trackCloseButton() {
        (getTopFragment()?.view as? ScreenPage)?.let { page ->
            page.trackingIdentifier?.let { id ->
                FirebaseAnalyticsTracker.ButtonClick("close", "button_close", id, null)
            }
        }
    }

    private fun trackBackButton() {
        (getTopFragment()?.view as? ScreenPage)?.let { page ->
            page.trackingIdentifier?.let { id ->
                FirebaseAnalyticsTracker.ButtonClick("back", "button_back", id, null)
            }
        }
    }

    private fun showClosingPopUp(context: Context) : PopUpDialog {
        return PopUpDialogPresenter.INSTANCE.showConfirmationPopUp(
                this,
                CLOSE_CONFIRM_POPUP_ID,
                getString(R.string.closing_confirmation_title),
                getString(R.string.closing_confirmation_message),
                getString(R.string.closing_confirmation_ok_button),
                getString(R.string.closing_confirmation_cancel_button),
                object : PopUpDialogPresenter.OnNotificationListener {
                    // Confirming leaves the flow open. Only the cancel action finishes the
                    // activity.
                    override fun onConfirmed(id: String, dialog: PopUpDialog) {
                        return
                    }

                    override fun onCanceled(id: String, dialog: PopUpDialog) {
                        finish()
                    }

                    override fun onDismissed(id: String, dialog: PopUpDialog) { }
                })
    }
}
