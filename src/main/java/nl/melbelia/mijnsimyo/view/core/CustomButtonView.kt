/*
 * A button with a primary or secondary look that can switch into a loading state, showing a white
 * spinner and an optional loading text while holding back the caller's own text and enabled flag.
 * Those two values live in internalText and internalEnabled, so turning loading off puts back
 * exactly what was set while it was on. Setters for style, loading and loadingText run first from
 * XML attributes, then fixed font, size and padding are applied. onDraw shifts the canvas so the
 * spinner and text together sit in the middle of the button.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.view.styling.AppFonts

open class CustomButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr),
        TrackableObject {

    override var trackingIdentifier: String? = null
    override val type = TrackableObject.Type.Button
    override val trackingLabel: String?
        get() = text?.toString()
    /**
     * The caller's real text, which is kept apart from what is shown while a loading text
     * overrides it.
     */
    private var internalText: CharSequence? = super.getText()
    /**
     * The enabled state the caller asked for; the underlying view is only enabled when this is
     * true and loading is false.
     */
    private var internalEnabled = super.isEnabled()

    var style: Style = Style.Primary
        set(value) {
            // Secondary text colour depends on internalEnabled, so setEnabled repeats this choice
            // when the state changes.
            when (value) {
                Style.Primary -> {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setBackgroundResource(R.drawable.selector_button_primary)
                }
                Style.Secondary -> {
                    setTextColor(ContextCompat.getColor(context,
                            if (internalEnabled) R.color.purple_indigo else R.color.neutral_palePlum))
                    setBackgroundResource(R.drawable.selector_button_secondary)
                }
            }
            field = value
        }

    var loadingText: CharSequence? = null
        set(value) {
            // The shown text is only replaced while loading, because otherwise it is not displayed
            // yet.
            val changed = field != value
            field = value
            if (changed && this@CustomButtonView.loading) {
                // setText overwrites internalText through onTextChanged, so keep the real text.
                val previousText = internalText
                setText(value ?: previousText)
                internalText = previousText
            }
        }
    var loading = false
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                // For example, setEnabled(true) then loading = true leaves the view disabled, and
                // loading = false enables it again.
                super.setEnabled(internalEnabled && !value)
                setLeftDrawable(if (value) spinnerDrawable else null)
                val previousText = internalText
                // With no loading text, the normal text stays visible next to the spinner.
                setText(if (value) loadingText ?: previousText else previousText)
                internalText = previousText
            }
        }

    enum class Style {
        Primary,
        Secondary,
    }

    init {
        applyStyledAttributes(attrs)
    }

    private fun applyCommonSettings() {
        typeface = AppFonts.hafferMedium
        textSize = 18f
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = (12f * Resources.getSystem().displayMetrics.density).toInt()
        updatePadding()
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonView)
        // Attribute indices: 0 = style, 1 = loading, 2 = loading text, 3 = tracking identifier.
        style = when (array.getInt(0, -1)) {
            1 -> Style.Secondary
            else -> Style.Primary
        }
        // loadingText must be set before loading, so that a button declared as loading in XML
        // shows its loading text straight away.
        loadingText = array.getString(2)
        loading = array.getBoolean(1, false)
        trackingIdentifier = array.getString(3)
        array.recycle()
        applyCommonSettings()
    }

    override fun setEnabled(enabled: Boolean) {
        internalEnabled = enabled
        if (style == Style.Secondary) {
            setTextColor(ContextCompat.getColor(context,
                    if (internalEnabled) R.color.purple_indigo else R.color.neutral_palePlum))
        }
        // While loading, the view stays disabled whatever the caller passes, and the request is
        // stored for later.
        super.setEnabled(internalEnabled && !loading)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // A setText call made during loading is switched back to the loading text. The nested call
        // reports the loading text, so it does not recurse, and this outer call then stores the
        // caller's new text in internalText, ready to be shown when loading ends.
        if (loading && loadingText != null && text != loadingText) {
            setText(loadingText)
        }
        internalText = text
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Puts the fixed padding back on each change of pressed state.
        updatePadding()
    }

    /**
     * Custom draw function for horizontally centering text.
     */
    override fun onDraw(canvas: Canvas) {
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        // Uses the right edge of the widest line, so multi-line text is measured by its longest
        // row.
        val textWidth = layout?.run { (0 until lineCount).fold(0f) { widest, line -> maxOf(widest, getLineRight(line)) } } ?: 0f
        val leftDrawable = compoundDrawables.first()
        val leftDrawableWidth: Int = leftDrawable?.run { (bounds?.width() ?: 0) } ?: 0
        // The gap is only counted when there are both text and a drawable. Example: 100 px of
        // text, a 16 px spinner and 12 px padding give 128, so in 300 px of space the canvas moves
        // by 86.
        val fullWidth = textWidth + leftDrawableWidth + (if (textWidth > 0 && leftDrawable != null) compoundDrawablePadding else 0)
        canvas.save()
        canvas.translate((availableWidth - fullWidth) / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    private fun updatePadding() {
        // Padding is 11dp above, 13dp below and 16dp on each side, converted with the system
        // density.
        val topPadding = (11f * Resources.getSystem().displayMetrics.density).toInt()
        val bottomPadding = (13f * Resources.getSystem().displayMetrics.density).toInt()
        val horizontalPadding = (16f * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }

    private val spinnerDrawable: Drawable
        get() = CustomSpinnerView.getSpinnerDrawable(context).apply {
            colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
        }

    private fun setLeftDrawable(drawable: Drawable?) {
        val iconSize = (16f * Resources.getSystem().displayMetrics.density).toInt()
        // setCompoundDrawables draws with the bounds it is given, so a 16dp square is set here
        // first.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        setCompoundDrawables(drawable, null, null, null)
    }

}
