/*
 * Base fragment that owns a loading dialog and wires a shared header back button. The dialog is
 * created in onCreate from the host activity, and subclasses show or dismiss it through showDialog
 * and hideDialog. onDestroy dismisses it again, then re-initializes the view of a SettingsFragment
 * that is left at the top of the back stack.
 */
package nl.melbelia.mijnsimyo.controller.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.functions.Consumer
import nl.melbelia.mijnsimyo.DeprecatedLoader
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.feature.settings.SettingsFragment
import nl.melbelia.mijnsimyo.utils.Utils

open class BaseFragmentWithDialog : Fragment() {
    val TAG: String = this::class.java.simpleName

    var loadingDialog: Dialog? = null
    /**
     * Set only once the loader was created in onCreate, so showDialog and hideDialog do nothing
     * without a host activity at creation.
     */
    private var isLoadingDialogShowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            loadingDialog = DeprecatedLoader.provideLoader(it)
            isLoadingDialogShowed = true
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the back button listener is attached again each time the
        // fragment returns to the foreground.
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideDialog()

        // Refresh the settings screen if it is now on top of the back stack
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val stackEntriesCount = fragmentManager.backStackEntryCount
            // With an empty back stack the count is 0, giving -1, so no lookup is made; otherwise
            // the top entry's name is used as a fragment tag.
            if (stackEntriesCount - 1 >= 0) {
                val currentFragment =
                    fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(stackEntriesCount - 1).name)
                if (currentFragment is SettingsFragment) {
                    val settingsFragment = currentFragment
                    // The refresh only runs while that fragment is still added and has a view.
                    if (settingsFragment.isAdded && settingsFragment.view != null) {
                        settingsFragment.initializeView()
                    }
                }
            }
        }
    }

    open fun goBack() {
        activity?.let {
            ScreenFlowManager.getInstance(it).goBack()
        }
    }

    open fun initializeView() {
        view?.findViewById<View>(R.id.header_back_button)?.setOnClickListener {
            onBackButtonClick()
        }
    }

    open fun showDialog() {
        // A null loadingDialog also fails the window check, so no call is made on it.
        if (isLoadingDialogShowed && loadingDialog?.window != null) {
            loadingDialog?.show()
        }
    }

    open fun hideDialog() {
        if (isLoadingDialogShowed && loadingDialog?.window != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Any error passed to this Rx consumer only dismisses the loading dialog, and the throwable
     * itself is not used.
     */
    val genericErrorConsumer: Consumer<Throwable> = Consumer { hideDialog() }

    open fun onBackButtonClick() {
        Utils.HideKeyboard()
        goBack()
    }
}
