/*
 * Builds a drop-down style field from an inflated layout: a title, a value line, an error text
 * with icon and an optional chevron, on a light or dark rounded background. XML attributes are
 * read once in the constructor and passed through the same public setters callers use. The value
 * line's text and color are worked out by updateText, which every setter that can change the
 * error, value or hint state calls. applyStyle picks an error background whenever errorText is not
 * blank. Clicks go through onClick, which logs an analytics event before calling the caller's
 * listener.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible

class DropDownButtonView : LinearLayout, TrackableObject, View.OnClickListener {

    enum class Style {
        Light,
        Dark
    }

    companion object {
        private val BACKGROUND_RESOURCE_LIGHT = R.drawable.bgr_rounded_light_bottom_blue_shadow
        private val BACKGROUND_RESOURCE_DARK = R.drawable.bgr_rounded_dark_bottom_blue_shadow
        private val BACKGROUND_RESOURCE_ERROR_LIGHT = R.drawable.bgr_rounded_bottom_red_shadow
        private val BACKGROUND_RESOURCE_ERROR_DARK = R.drawable.bgr_rounded_bottom_red_shadow_dark
    }

    private var innerOnClickListener: View.OnClickListener? = null

    private var contentView: ViewGroup? = null
    private var chevronView: View? = null
    private var titleView: CustomTextView? = null
    private var textView: CustomTextView? = null
    private var iconView: ImageView? = null
    private var errorTextView: CustomTextView? = null

    /**
     * Shown only when text is blank and no error is set; assigning it re-runs updateText so the
     * field refreshes at once.
     */
    var hint: String? = null
        set(value) {
            field = value
            updateText()
        }
    /**
     * Starts as R.color.Text and is overwritten from textView at the start of applyAttributes.
     * updateText uses it when there is neither an error nor blank text.
     */
    private var storedTextColor: Int = ContextCompat.getColor(context, R.color.Text)

    var title: String?
        get() = titleView?.text.toString()
        set(value) {
            titleView?.text = value
            titleView?.let {
                it.visible = !value.isNullOrBlank()
            }
        }

    /**
     * Holds the caller's value apart from textView, because updateText may write the hint into
     * textView; text reads from here so the hint is never returned as the value.
     */
    private var valueText: String? = null

    /**
     * Reads back as an empty string when no value was set, never null.
     */
    var text: String?
        get() = valueText.orEmpty()
        set(value) {
            valueText = value
            textView?.text = value
            updateText()
        }

    var errorText: String?
        get() = errorTextView?.text.toString()
        set(value) {
            errorTextView?.text = value
            errorTextView?.let {
                it.visible = !value.isNullOrBlank()
            }
            iconView?.let {
                it.visible = !value.isNullOrBlank()
            }
            // Reassigning style re-runs applyStyle, so the background and text color switch
            // between the error and normal look for the new error state.
            style = style
        }

    var hasChevron: Boolean
        get() {
            // Reports false when the layout has no chevron view, not only when it is hidden.
            return chevronView != null && chevronView?.visibility == View.VISIBLE
        }
        set(value) {
            chevronView?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var style: Style = Style.Light
        set(value) {
            field = value
            applyStyle(value)
        }

    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Button

    /**
     * Inflating with this as root attaches the layout's children directly, so the lookups below
     * find them; applyAttributes must come after the lookups because its setters write to these
     * views.
     */
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_drop_down_button, this)

        contentView = findViewById(R.id.content)
        titleView = findViewById(R.id.title)
        textView = findViewById(R.id.text)
        iconView = findViewById(R.id.icon)
        errorTextView = findViewById(R.id.error_text)
        chevronView = findViewById(R.id.chevron)

        applyAttributes(attrs)
    }

    /**
     * Repeats the steps of the constructor above, only passing defStyleRes on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_drop_down_button, this)

        contentView = findViewById(R.id.content)
        titleView = findViewById(R.id.title)
        textView = findViewById(R.id.text)
        iconView = findViewById(R.id.icon)
        errorTextView = findViewById(R.id.error_text)
        chevronView = findViewById(R.id.chevron)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Captured before any attribute setter runs, since text and errorText call setTextColor
        // and would otherwise overwrite the color being saved.
        textView?.let {
            storedTextColor = it.currentTextColor
        }

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DropDownButtonView)?.apply {
                title = getString(4)
                text = getString(2)
                errorText = getString(1)
                hasChevron = getBoolean(3, false)

                // Out-of-range values are clamped, e.g. 5 becomes 1 (Dark) and -1 becomes 0
                // (Light); style is assigned after errorText so the background matches the error
                // state read above.
                val styleId = getInt(0, 0).coerceIn(0, Style.values().size - 1)
                style = Style.values()[styleId]

                recycle()
            }
        }
    }

    // Clicks are routed through onClick so they can be tracked before the listener runs
    override fun setOnClickListener(l: OnClickListener?) {
        innerOnClickListener = l

        super.setOnClickListener(this)
    }

    /**
     * Tracking happens only when a listener is set; the event carries the tracking identifier of
     * the page returned by screenPage(), which may be null.
     */
    override fun onClick(v: View?) {
        innerOnClickListener?.let {
            val page = screenPage()
            FirebaseAnalyticsTracker.TrackableObject(page?.trackingIdentifier, this)

            it.onClick(v)
        }
    }

    private fun isError() = !errorText.isNullOrBlank()

    private fun updateText() {
        textView?.let {
            // An error takes priority: the color is R.color.Error and the hint is not written even
            // if the value is blank. E.g. text "" and hint "Select" with no error shows "Select"
            // in R.color.Text, while text "A" shows "A" in storedTextColor.
            val color = if (isError()) {
                ContextCompat.getColor(context, R.color.Error)
            } else if (text.isNullOrBlank()) {
                it.text = hint

                ContextCompat.getColor(context, R.color.Text)
            } else {
                storedTextColor
            }

            it.setTextColor(color)
        }
    }

    private fun applyStyle(newStyle: Style) {
        // Text color is refreshed first so a style change triggered by errorText also recolors the
        // value line.
        updateText()

        when (newStyle) {
            Style.Light -> {
                contentView?.setBackgroundResource(if (isError()) {
                    BACKGROUND_RESOURCE_ERROR_LIGHT
                } else {
                    BACKGROUND_RESOURCE_LIGHT
                })
            }

            Style.Dark -> {
                contentView?.setBackgroundResource(if (isError()) {
                    BACKGROUND_RESOURCE_ERROR_DARK
                } else {
                    BACKGROUND_RESOURCE_DARK
                })
            }

            else -> {

            }
        }
    }
}
