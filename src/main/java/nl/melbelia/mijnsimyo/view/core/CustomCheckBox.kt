/*
 * A checkbox that reads its style, font and tracking identifier from XML, can show an extra error
 * drawable state, and sends a tracking event on each click. Its tracking label is an on or off
 * string chosen from the checked state. Setting isError refreshes the drawable state so that the
 * button selector can react to state_error.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class CustomCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle) : AppCompatCheckBox(context, attrs, defStyleAttr), TrackableObject {

    override val type = TrackableObject.Type.Checkbox

    override var trackingIdentifier: String? = null

    enum class Style {
        @Suppress("unused")
        Normal,

        @Suppress("unused")
        Dark
    }

    var style = Style.Normal
        set(value) {
            field = value
            applyStyle(value)
        }

    init {
        // The property initializer does not run the setter, so style is assigned here to make sure
        // a button drawable is applied even without attributes.
        style = Style.Normal
        applyAttributes(attrs, defStyleAttr)
    }

    override val trackingLabel: String
        get() = context.getString(if (isChecked) R.string.component_checkbox_on else R.string.component_checkbox_off)

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, the Normal style and the inherited typeface are kept.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomCheckBox, defStyleAttr, 0)
            try {
                // Attribute indices: 0 = style, 2 = tracking identifier, 3 = font.
                trackingIdentifier = typedArray.getString(2)
                val styleIndex = typedArray.getInt(0, 0)
                // A style index outside the enum range is ignored, and the current style stays.
                if (styleIndex >= 0 && styleIndex < Style.values().size) {
                    style = Style.values()[styleIndex]
                }

                val fontIndex = typedArray.getInt(3, 0)
                // A missing font attribute gives index 0, which is the regular weight. A negative
                // value leaves the typeface unchanged, and any value above 2 falls back to the
                // system default.
                if (fontIndex >= 0) {
                    typeface = when (fontIndex) {
                        0 -> AppFonts.hafferRegular
                        1 -> AppFonts.hafferMedium
                        2 -> AppFonts.hafferSemiBold
                        else -> Typeface.DEFAULT
                    }
                }
            } catch (e: Exception) {
                // A bad attribute only prints the error, and recycle still runs in finally.
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun applyStyle(style: Style) = when (style) {
        Style.Normal -> {
            setButtonDrawable(R.drawable.selector_component_checkbox)
        }
        Style.Dark -> {
            setButtonDrawable(R.drawable.selector_component_checkbox)
        }
    }

    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
    }

    var isError = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is asked for so that mergeDrawableStates has room for the error state.
        val drawableCreated = super.onCreateDrawableState(extraSpace + 1)

        if (isError) {
            mergeDrawableStates(drawableCreated, STATE_ERROR)
        }

        return drawableCreated
    }

    override fun performClick(): Boolean {
        // The event is sent after super.performClick, so the checked state and the label match the
        // result of the toggle.
        val result = super.performClick()
        sendTrackingEvent()
        return result
    }
}
