/*
 * Shows the service hub: contact rows that open a browser page or push another screen, and three
 * rating smileys that lead to a feedback screen or a thank-you screen. Screens are pushed through
 * ScreenFlowManager.prepareTransition with a per-screen back-stack id and committed at once.
 * Browser links go through Navigator with a fixed campaign and a per-button content tag. The
 * binding lives from onCreateView to onDestroyView, and onItemClick reads it, so the click
 * handlers depend on the view still existing.
 */
package nl.melbelia.mijnsimyo.feature.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.CallUsFragment
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.FAQWhatsAppFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.GiveFeedbackFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.PositiveRatingFinishedFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.databinding.ServiceFragmentBinding

class ServiceFragment : ScreenPageFragment() {

    private var _binding: ServiceFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ServiceFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // Makes this fragment available to the layout's data-binding expressions.
        binding.fragment = this
        return view
    }

    /**
     * All four contact rows share onItemClick and all three smileys share onSmileyClicked; each
     * handler works out for itself which view was clicked.
     */
    override fun bindUiEvents() {
        binding.contactForum.setOnClickListener(this::onItemClick)
        binding.contactWhatsapp.setOnClickListener(this::onItemClick)
        binding.contactCall.setOnClickListener(this::onItemClick)
        binding.contactFaq.setOnClickListener(this::onItemClick)
        binding.ratingBad.setOnClickListener(this::onSmileyClicked)
        binding.ratingSufficient.setOnClickListener(this::onSmileyClicked)
        binding.ratingExcellent.setOnClickListener(this::onSmileyClicked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment instance can
        // outlive while it sits on the back stack.
        _binding = null
    }

    private fun onItemClick(v: View) {
        // Views are matched by identity against the binding, so a click from any other view falls
        // through the when with no action.
        when (v) {
            binding.contactForum -> {
                redirectToBrowserWithUrl(
                    url = "https://forum.provider.example",
                    utmContent = "button_contact_forum",
                )
            }
            binding.contactWhatsapp -> {
                openScreen(
                    fragment = FAQWhatsAppFragment(),
                    backId = "whatsapp_back_stack",
                )
            }
            binding.contactCall -> {
                openScreen(
                    fragment = CallUsFragment(),
                    backId = CallUsFragment.BACK_STACK_ID,
                )
            }
            binding.contactFaq -> {
                redirectToBrowserWithUrl(
                    url = "https://www.provider.example/klantenservice",
                    utmContent = "button_frequently_asked_questions",
                )
            }
        }
    }

    private fun onSmileyClicked(view: View) {
        // Unlike onItemClick, this matches by resource id. The bad smiley maps to rating 1 and
        // sufficient maps to 2, both of which ask for feedback; excellent skips feedback and goes
        // straight to the finished screen.
        when (view.id) {
            R.id.rating_bad -> {
                showFeedbackScreen(1)
            }
            R.id.rating_sufficient -> {
                showFeedbackScreen(2)
            }
            R.id.rating_excellent -> {
                showPositiveRatingFinishedScreen()
            }
        }
    }

    private fun showFeedbackScreen(rating: Int) {
        openScreen(
            fragment = GiveFeedbackFragment(),
            backId = "give_feedback_back_stack",
            args = Bundle().apply {
                // The rating reaches GiveFeedbackFragment through its arguments under the key
                // ARGS_RATING.
                putInt("ARGS_RATING", rating)
            },
        )
    }

    private fun showPositiveRatingFinishedScreen() {
        // Builds the transition directly with an empty Bundle, which is the same call openScreen
        // makes when given no args.
        ScreenFlowManager.getInstance(context).prepareTransition(
            PositiveRatingFinishedFragment(),
            Bundle(),
            "rating_finished_back_stack",
            true
        ).commit()
    }

    /**
     * Null args are replaced with an empty Bundle, so prepareTransition always receives a Bundle.
     */
    private fun openScreen(fragment: Fragment, backId: String, args: Bundle? = null) {
        ScreenFlowManager.getInstance(context).prepareTransition(
            fragment,
            args ?: Bundle(),
            backId,
            true,
        ).commit()
    }

    private fun redirectToBrowserWithUrl(url: String, utmContent: String) {
        // The campaign is always "service". utmContent records which button led to the browser.
        Navigator(requireContext()).navigate(
            Destination.ExternalBrowserWithEasyLogin(
                url = url,
                utmCampaign = "service",
                utmContent = utmContent,
            )
        )
    }

    companion object {
        /**
         * Back-stack id for this screen itself; newInstance takes no arguments and sets none.
         */
        const val BACK_STACK_ID = "service_fragment"
        fun newInstance() = ServiceFragment()
    }
}
