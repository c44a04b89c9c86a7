/*
 * Shows a blocking update screen. Back finishes the host activity, and the button opens an update
 * page in a browser. The companion's showScreen adds one instance under TAG over the activity's
 * content view and puts it on the back stack. It skips finishing or destroyed activities and any
 * copy that is already present. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package nl.melbelia.mijnsimyo.feature.network

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.databinding.ForcedUpdateScreenBinding
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel

/**
 * When messageContent is null, the layout's own texts stay and the button falls back to the fixed
 * store page address.
 */
class ForcedUpdateScreen(val messageContent: ApiErrorModel.ErrorMessageContent? = null) : DialogFragment() {

    private var _binding: ForcedUpdateScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ForcedUpdateScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeDialogMaintenanceMessage)

        // The callback's owner is the activity, not this fragment, so back finishes the activity
        // instead of dismissing the dialog.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                it,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        it.finish()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title, body and button text come from messageContent only when it is given.
        messageContent?.let {
            binding.title.setText(messageContent.title)
            binding.body.setText(messageContent.message)
            binding.btnAppUpdate.setText(messageContent.ctaText)
        }

        binding.btnAppUpdate.setOnClickListener {
            Utils.openBrowserActivity(
                messageContent?.ctaUrl ?: "https://play.google.com/store/apps/details?id=nl.melbelia.mijnsimyo",
                activity
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Close the keyboard if it is visible.
        Utils.HideKeyboard()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "ForcedUpdateScreen"

        fun showScreen(
            activity: Activity,
            messageContent: ApiErrorModel.ErrorMessageContent? = null,
        ) {
            // Early exit criteria for this screen.
            if ((activity !is FragmentActivity)
                || activity.isFinishing
                || activity.isDestroyed
            ) return
            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentByTag(TAG)
            // A found fragment blocks a new one when it is added, or when it is not yet added but
            // also not being removed (a pending add). For example, isAdded false and isRemoving
            // false still counts as active.
            val alreadyActivated =
                (existing != null) && (existing.isAdded || !existing.isRemoving)
            if (alreadyActivated) {
                // There is already one dialog visible
                return
            }
            val msg = ForcedUpdateScreen(messageContent)
            // Added as a plain fragment into the content view, so it covers the whole activity.
            fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, msg, TAG)
                .addToBackStack(null)
                .commit()
            // Run at once, so a second status right after this one finds the screen by its tag.
            fm.executePendingTransactions()
        }
    }
}
