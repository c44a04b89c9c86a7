/*
 * Base fragment for screens backed by a ScreenPage; subclasses customise it by overriding hooks
 * that do nothing by default. In onViewCreated it wires the page's back button to
 * onBackButtonClick, then calls setupUi and then bindUiEvents, in that order. When
 * overrideHwBackButton is already true at onCreate, hardware back presses are logged as a
 * back-button click and passed to onHwBackPressed. observeDataResult routes each DataResult to one
 * of three data hooks, and closeScreen picks between finishing the activity and popping the back
 * stack.
 */
package nl.melbelia.mijnsimyo.controller.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

abstract class ScreenPageFragment : Fragment(), AnalyticsTrackable {
    val screenPage: ScreenPage?
        get() = screenPage()

    /**
     * Read only in onCreate, so a subclass must set it before then, for example in its
     * constructor; setting it later has no effect.
     */
    var overrideHwBackButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (overrideHwBackButton) {
            // The callback is enabled from the start and bound to this fragment's lifecycle, so
            // while the fragment lives it replaces the activity's default back handling.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        FirebaseAnalyticsTracker.ButtonClick(
                            eventAction = "back",
                            elementId = "button_back",
                            screenName = getAnalyticsScreenName(),
                            eventLabel = null
                        )
                        onHwBackPressed()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no ScreenPage no listener is set; this runs before setupUi so subclasses see the
        // listener already in place.
        screenPage?.backButtonOnClickListener = View.OnClickListener {
            onBackButtonClick(it)
        }
        setupUi()
        bindUiEvents()
    }

    /**
     * True when this screen is a step of a FragmentFlowActivity, which brings its own header with
     * back and close buttons.
     */
    val isFragmentFlowStep: Boolean
        get() = activity is FragmentFlowActivity

    /**
     * True when this screen lies on top of another screen of its activity (on the back stack).
     */
    val isFragmentFlowOverlay: Boolean
        get() = !isFragmentFlowStep && isAdded && parentFragmentManager.backStackEntryCount > 0

    /**
     * Leaves this screen: a flow is finished, an overlay is popped, a root screen ends its activity.
     */
    fun closeScreen() {
        // A fragment that is not attached has no activity, so nothing happens.
        val activity = activity ?: return
        // Flow steps and root screens both finish the activity; only an overlay is popped, which
        // leaves the screen beneath it showing.
        when {
            isFragmentFlowStep -> activity.finish()
            isFragmentFlowOverlay -> parentFragmentManager.popBackStack()
            else -> activity.finish()
        }
    }

    /**
     * Hands each result of liveData, while the view lives, to onDataLoading/onDataSuccess/onDataFail.
     */
    fun observeDataResult(liveData: LiveData<DataResult>) {
        // viewLifecycleOwner throws unless the view exists, so call this from onViewCreated or
        // later; the observer is removed when the view is destroyed. Passing liveData to each hook
        // lets a subclass that observes several sources tell them apart.
        liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Loading -> onDataLoading(result.loading, liveData)
                is DataResult.Success<*> -> onDataSuccess(result.data, liveData)
                is DataResult.Error -> onDataFail(result.error, liveData)
            }
        }
    }

    open fun onDataLoading(loading: Boolean, liveData: LiveData<DataResult>) = Unit

    open fun onDataSuccess(data: Any?, liveData: LiveData<DataResult>) = Unit

    open fun onDataFail(error: Throwable, liveData: LiveData<DataResult>) = Unit

    open fun onBackButtonClick(v: View) = Unit

    open fun onHwBackPressed() = Unit

    open fun setupUi() = Unit

    open fun bindUiEvents() = Unit

    override fun getAnalyticsScreenName(): String {
        // Yields an empty name when there is no ScreenPage or no tracking identifier; the hardware
        // back event also uses this value.
        return screenPage?.trackingIdentifier ?: ""
    }
}
