package nl.melbelia.mijnsimyo.controller.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

/**
 * Base fragment that wires the toolbar back button, an optional hardware back override and the
 * analytics screen name to its ScreenPage.
 */
abstract class ScreenPageFragment : Fragment(), AnalyticsTrackable {
    val screenPage: ScreenPage?
        get() = screenPage()

    var overrideHwBackButton = false

    /**
     * overrideHwBackButton is read only here, so a subclass must set it before super.onCreate runs
     * or no callback is added. The callback is tied to this fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (overrideHwBackButton) {
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        FirebaseAnalyticsTracker.ButtonClick(
                            description = "back",
                            buttonIdentifiers = "button_back",
                            screenName = getAnalyticsScreenName()
                        )
                        onHwBackPressed()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenPage?.setBackButtonOnClickListener {
            onBackButtonClick(it)
        }
        // Runs setupUi before bindUiEvents, so event bindings can rely on views already being set
        // up.
        setupUi()
        bindUiEvents()
    }

    open fun onBackButtonClick(v: View) = Unit

    open fun onHwBackPressed() = Unit

    open fun setupUi() = Unit

    open fun bindUiEvents() = Unit

    override fun getAnalyticsScreenName(): String {
        // Gives an empty name when there is no ScreenPage.
        return screenPage?.trackingIdentifier ?: ""
    }
}
