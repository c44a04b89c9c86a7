/*
 * Bottom-sheet dialog fragment with a custom theme that can open fully expanded or report its
 * opening and closing as analytics events. The behaviour is wired in onCreateDialog through a show
 * listener. The expanded flag feeds trackingLabel, and onDismiss resets the flag and sends the
 * closing event under the host screen's name.
 */
package nl.melbelia.mijnsimyo.view.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

open class BottomSheet : BottomSheetDialogFragment(), AnalyticsTrackable, TrackableObject {

    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Expandable

    /**
     * When true, the sheet opens expanded and no opening event is sent, even if a tracking
     * identifier is set.
     */
    var isOpenExpanded: Boolean = false

    /**
     * Label read when an event is sent: "open" while expanded, otherwise "close".
     */
    override val trackingLabel: String
        get() = if (expanded) "open" else "close"

    var expanded: Boolean = false
    private var screenPage: ScreenPage? = null

    /**
     * Returns an empty string until onViewCreated has stored the screen page.
     */
    override fun getAnalyticsScreenName(): String {
        return screenPage?.trackingIdentifier ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenPage = screenPage()
    }

    /**
     * Without isOpenExpanded or a non-empty trackingIdentifier, the plain dialog is returned with
     * no listener. The sheet view is looked up inside the show listener, because
     * design_bottom_sheet is read from the dialog once it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sendTracking = !trackingIdentifier.isNullOrEmpty()
        return if (isOpenExpanded || sendTracking) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

            dialog.setOnShowListener {
                val d = it as? BottomSheetDialog
                val bottomSheet = d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let { s ->
                    val behavior = BottomSheetBehavior.from(s)
                    if (isOpenExpanded) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (sendTracking) {
                        expanded = true
                        FirebaseAnalyticsTracker.TrackableObject(getAnalyticsScreenName(), this)
                        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        expanded = false
                                    }
                                    7 -> {
                                        expanded = true
                                    }
                                    else ->
                                        Unit
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        })
                    }
                }
            }
            return dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Clears the flag first so the event sent here carries the label "close".
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        expanded = false
        FirebaseAnalyticsTracker.TrackableObject(getAnalyticsScreenName(), this)
    }
}
