/*
 * Shows the final SIM activation screen and leads on to the password setup step. Optional pin code
 * and ICC strings come from the fragment arguments in onCreate. onViewCreated then picks the title
 * and body texts from two inputs: whether number porting is pending, and the SIM operator name. It
 * also shows the ICC in groups of four inside the expandable view and shows or hides the pin code.
 * The view binding may only be used between onCreateView and onDestroyView.
 */
package nl.melbelia.mijnsimyo.controller.fragments.sim.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import kotlin.math.min
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.databinding.SimActivationSuccessfulBinding
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.view.ExpandableView
import nl.melbelia.mijnsimyo.view.core.CustomTextView

@Deprecated(message = "Remove")
class SuccessfulFragment : StepFragment() {

    private var _binding: SimActivationSuccessfulBinding? = null
    /**
     * Throws a null-pointer exception if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val loginDataModel: LoginDataModel by lazy {
        AppFacade.getInstance(activity).loginDataModel
    }
    private var pinCode: String? = null
    private var icc: String? = null

    override fun getAnalyticsScreenName(): String = "sim_activation_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // requireArguments cannot throw here, because this runs only when arguments is
            // non-null; a missing key leaves the field null.
            pinCode = requireArguments().getString(ARG_PINCODE)
            icc = requireArguments().getString(ARG_ICC)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SimActivationSuccessfulBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val operatorName = Utils.GetSimOperatorName(activity)
        val isSimcardOperatorKnown = !operatorName.isNullOrEmpty()

        when {
            // Checked first, so a pending porting overrides every operator-name case below.
            Utils.IsNumberPortingPending(loginDataModel) -> {
                binding.title.text = getString(R.string.onboarding_activate_sim_info_title_number_porting)
                binding.body.text = getString(R.string.onboarding_activate_sim_info_body_number_porting)
            }

            // Covers both a null and an empty operator name.
            !isSimcardOperatorKnown -> {
                binding.title.text = getString(R.string.onboarding_activate_sim_info_title_combined)
                binding.body.text = getString(R.string.onboarding_activate_sim_info_body_combined)
            }

            // Lowercasing lets "Melbelia" match the lowercase constant; any other non-empty operator
            // name gets the old-simcard text.
            operatorName?.lowercase(Locale.getDefault()) != MELBELIA_SIMCARD_OPERATOR_NAME -> {
                binding.title.text = getString(R.string.onboarding_activate_sim_info_title_old_simcard)
                binding.body.text = getString(R.string.onboarding_activate_sim_info_body_old_simcard)
            }

            else -> {
                // Reached only when the lowercased operator name equals the constant; it reuses
                // the same texts as the unknown-operator case.
                binding.title.text = getString(R.string.onboarding_activate_sim_info_title_combined)
                binding.body.text = getString(R.string.onboarding_activate_sim_info_body_combined)
            }
        }

        icc?.let {
            binding.multipleSimcards.findViewById<CustomTextView>(R.id.icc)?.text = formatIcc(it)

            // The expand listener is attached only when an ICC was passed in.
            binding.multipleSimcards.titleClickListener = object : ExpandableView.OnTitleClickListener {
                override fun onTitleClick() {
                    FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, binding.multipleSimcards)
                }
            }
        }

        pinCode?.let {
            // A non-null pin code is shown even if it is empty; only null hides the view.
            binding.pincode.visibility = View.VISIBLE
            binding.pincode.text = it
        } ?: run {
            binding.pincode.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener { onButtonClosePressed(it) }
        binding.btn.setOnClickListener { onButtonNextPressed(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun onButtonNextPressed(v: View?) {
        FirebaseAnalyticsTracker.ButtonClick("setup_password", "button_setup_password", analyticsScreenName, null)
        gotoNextStep(SetPasswordFragment(), "sim_activation_set_password_back_stack")
    }

    private fun safeSubstring(string: String, start: Int, end: Int): String {
        // An empty or reversed range gives an empty string instead of letting substring throw.
        if (end <= start) return ""
        // Both ends are clamped to the length, so a final short group works: for "123456", start 4
        // and end 8 give "56".
        return string.substring(min(start, string.length), min(end, string.length))
    }

    // Splits the ICC into space-separated groups of four characters
    private fun formatIcc(icc: String?): String {
        val size = 4
        var result = ""

        icc?.let {
            // For "123456789" the loop runs with i = 0, 4 and 8 and builds "1234 5678 9".
            for (i in 0 until it.length step size) {
                val value = safeSubstring(it, i, i + size)
                // The space goes before every group except the first, so there is no leading or
                // trailing space.
                if (i > 0)
                    result += " "
                result += value
            }
        }

        return result
    }

    private fun onButtonClosePressed(v: View) {
        // Intentionally does nothing.
    }

    companion object {
        const val TAG = "SuccessfulFragment"

        const val ARG_PINCODE = "ARG_PINCODE"
        const val ARG_ICC = "ARG_ICC"

        const val BACK_STACK_ID = "sim_activation_successful_back_stack"

        /**
         * Compared against the operator name after it is lowercased, so it must stay lowercase.
         */
        const val MELBELIA_SIMCARD_OPERATOR_NAME = "melbelia"
    }
}
