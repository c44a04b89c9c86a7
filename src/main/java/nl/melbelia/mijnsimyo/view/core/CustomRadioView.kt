/*
 * A radio button whose circle is built in code from layer-list drawables recoloured for error and
 * inverted styles, whose label can be rendered from markdown, and which reports toggles to
 * analytics. XML attributes are read in initialize. The setters of isError, sizeStyle and style
 * rebuild the circle through updateButton and makeSelector, which assemble a StateListDrawable of
 * checked and unchecked layers. isMarkDown works through the setText override, so changing it
 * re-sets the current text to convert it.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.MarkdownGenerator
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/**
 * Custom radio view that uses our own drawables
 */
class CustomRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr), TrackableObject {
    /** Determines the radio's style */
    enum class Style {
        /**
         * Inverted fills the circle with BackgroundLight, Normal with Background.
         */
        Normal,
        Inverted
    }

    enum class SizeStyle {
        /**
         * Small selects the _small variants of both the checked and unchecked drawables.
         */
        Normal, Small
    }

    /** Determine that the radio should display error */
    var isError = false

        /**
         * Determine that the radio should display error
         */
        set(value) {
            // The drawable is only rebuilt when the value actually changes.
            if (field != value) {
                field = value
                updateButton()
            }
        }

    /** Determine that the label of the radio uses markdown to display */
    var isMarkDown = false
        set(value) {
            if (field != value) {
                field = value
                // Reassigning the same text sends it through setText again, so it is converted or
                // left plain under the new flag.
                this.text = text // Ensure text is refreshed
            }
        }
    override var trackingIdentifier: String? = null

    override val type: TrackableObject.Type
        get() = TrackableObject.Type.RadioButton

    override val trackingLabel: String
        get() = (if (this.isChecked) R.string.component_radio_button_on else R.string.component_radio_button_off).localizedString()

    /**
     * Built on the first markdown setText, from the application context.
     */
    private val markdownGenerator: MarkdownGenerator by lazy {
        MarkdownGenerator(
            this.context.applicationContext, "haffer_regular", null, true
        )
    }

    override fun toggle() {
        super.toggle()
        // Sent after super.toggle so that trackingLabel reads the state after the toggle.
        this.sendTrackingEvent()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // setText can run from the superclass constructor before this class's properties are
        // initialized. isMarkDown then reads false, so XML text stays plain until initialize sets
        // isMarkDown and its setter re-sets the text. Null or empty text is never converted.
        if (isMarkDown && text != null && text.isNotEmpty()) {
            val spanned = SimpleMarkdownConverter.toSpannable(text.toString(), markdownGenerator)
            super.setText(spanned, BufferType.SPANNABLE)
            // LinkMovementMethod makes link spans in the converted text clickable.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            super.setText(text, type)
        }
    }

    /**
     * The size of view can be small or normal,
     */
    var sizeStyle = SizeStyle.Normal
        set(value) {
            // Unlike isError, this rebuilds even when the value is unchanged.
            field = value
            updateButton()
        }

    /** Determines the radio's style */
    var style = Style.Normal
        /**
         * Determines the radio's style
         */
        set(value) {
            field = value
            updateButton()
        }

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CustomRadioView, 0, 0
            )
            // Enums are mapped by ordinal and clamped: an attribute of 3 becomes index 1 (Small)
            // and -1 becomes Normal. Each assignment goes through its setter, so updateButton
            // already runs here.
            sizeStyle = SizeStyle.values()[typedArray.getInt(
                R.styleable.CustomRadioView_component_size,
                0
            )
                .coerceIn(0, SizeStyle.values().size - 1)]

            style = Style.values()[typedArray.getInt(R.styleable.CustomRadioView_component_style, 0)
                .coerceIn(0, Style.values().size - 1)]
            // Font attribute: 0 regular, 1 medium, 2 semi-bold, other non-negative values use the default typeface
            val font = typedArray.getInt(5, 0)
            // A negative value leaves the typeface from the theme or style untouched.
            if (font >= 0) {
                typeface = when (font) {
                    0 -> AppFonts.hafferRegular
                    1 -> AppFonts.hafferMedium
                    2 -> AppFonts.hafferSemiBold
                    else -> Typeface.DEFAULT
                }
            }
            // The defaults are the current values, so missing attributes keep false.
            isMarkDown =
                typedArray.getBoolean(R.styleable.CustomRadioView_component_markdown, isMarkDown)
            isError = typedArray.getBoolean(R.styleable.CustomRadioView_component_error, isError)

            trackingIdentifier =
                typedArray.getString(R.styleable.CustomRadioView_trackable_id)
            typedArray.recycle()
        }
        // The default radio background is removed. The explicit updateButton covers attrs == null,
        // where no setter has run.
        background = null
        updateButton()
        // Relative start padding separates the circle from the label and follows right-to-left
        // layouts.
        setPaddingRelative(resources.getDimensionPixelSize(R.dimen.spacingComponent), 0, 0, 0)
    }

    private fun updateButton() {
        val bgrColor =
            ContextCompat.getColor(context, if (style == Style.Inverted) R.color.BackgroundLight else R.color.Background)
        // Only the shadow layer differs between states: Error when isError is set, otherwise the
        // 20% grey.
        buttonDrawable = if (isError) {
            makeSelector(
                bgrColor,
                ContextCompat.getColor(context, R.color.Error),
                sizeStyle
            )
        } else {
            makeSelector(
                bgrColor,
                ContextCompat.getColor(context, R.color.arsenicGrey_20_perc),
                sizeStyle
            )
        }
    }

    private fun makeSelector(
        @ColorInt bgrColor: Int,
        @ColorInt shadowColor: Int,
        sizeStyle: SizeStyle
    ): StateListDrawable {
        // mutate() gives this drawable its own state, so recolouring does not change other views
        // that use the same resource.
        val drawableUnchecked: Drawable? = ContextCompat.getDrawable(
            context,
            if (sizeStyle == SizeStyle.Small) R.drawable.view_radio_button_small else R.drawable.view_radio_button
        )?.mutate()
        val layerDrawableUnchecked: LayerDrawable? =
            drawableUnchecked as? LayerDrawable
        // If the resource is not a LayerDrawable the cast yields null and that state gets no
        // drawable. Layers 0 and 2 take the fill colour and layer 1 the shadow. Three equal
        // gradient colours give a flat fill.
        if (layerDrawableUnchecked != null) {
            getDrawableByIndex(layerDrawableUnchecked, 1)?.colors = intArrayOf(
                shadowColor,
                shadowColor,
                shadowColor
            )
            getDrawableByIndex(layerDrawableUnchecked, 0)?.colors =
                intArrayOf(bgrColor, bgrColor, bgrColor)
            getDrawableByIndex(layerDrawableUnchecked, 2)?.colors =
                intArrayOf(bgrColor, bgrColor, bgrColor)
        }
        val drawableChecked: Drawable? = ContextCompat.getDrawable(
            context,
            if (sizeStyle == SizeStyle.Small) R.drawable.view_radio_button_checked_small else R.drawable.view_radio_button_checked
        )?.mutate()
        val layerDrawableChecked: LayerDrawable? =
            drawableChecked as? LayerDrawable
        if (layerDrawableChecked != null) {
            getDrawableByIndex(layerDrawableChecked, 1)?.colors = intArrayOf(
                shadowColor,
                shadowColor,
                shadowColor
            )
            getDrawableByIndex(layerDrawableChecked, 0)?.colors =
                intArrayOf(bgrColor, bgrColor, bgrColor)
            getDrawableByIndex(layerDrawableChecked, 2)?.colors =
                intArrayOf(bgrColor, bgrColor, bgrColor)
        }
        val newDrawable = StateListDrawable()
        // The two state sets are mutually exclusive, so each drawable state matches exactly one
        // entry.
        newDrawable.addState(intArrayOf(android.R.attr.state_checked), layerDrawableChecked)
        newDrawable.addState(intArrayOf(-android.R.attr.state_checked), layerDrawableUnchecked)
        return newDrawable
    }

    private fun getDrawableByIndex(layerDrawable: LayerDrawable?, index: Int): GradientDrawable? {
        // Returns null when the layer is not a GradientDrawable, which makes the callers' ?.colors
        // assignment skip it.
        return layerDrawable?.getDrawable(index) as? GradientDrawable
    }
}
