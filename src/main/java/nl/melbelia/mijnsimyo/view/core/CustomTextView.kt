/*
 * A TextView that fills in the app's typeface, color and size defaults for whatever the layout
 * leaves unset. It can render its text as markdown with clickable links, reports each click to
 * analytics before passing it on, and can count a number from one value to another with an
 * animation. Construction reads custom and platform attributes, records which defaults are still
 * needed, then applies them in one pass. The last color given through setTextColor(Int) is kept,
 * so disabling can show the Disabled color and enabling can restore the kept color. Text set
 * through the setText overloads, including animation frames and strike-through, passes through the
 * markdown-aware override.
 */
package nl.melbelia.mijnsimyo.view.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.MarkdownGenerator
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.styling.AppFonts

open class CustomTextView : TextView, TrackableObject, View.OnClickListener {
    companion object {
        const val AnimationDuration = 300L
    }

    /**
     * Color to restore when the view is re-enabled; updated by the Int setTextColor override and,
     * for a layout-supplied color, by afterInit.
     */
    private var internalTextColor: Int = 0

    /**
     * Initialised only when CustomTextView.setText() triggered with String(markdown)
     */
    private val markdownGenerator by lazy {
        MarkdownGenerator(context.applicationContext, "haffer_regular", null, true)
    }

    override val type: TrackableObject.Type = TrackableObject.Type.Link
    override var trackingIdentifier: String? = null

    private var markDown: Boolean = false
    private var textValueAnimation: TextValueAnimation? = null
    /**
     * The caller's listener; the view registers itself with the platform and forwards clicks to
     * this one from onClick.
     */
    private var innerOnClickListener: View.OnClickListener? = null
    /**
     * These three flags start true and are cleared by applyStyledAttributes when the layout
     * supplies that value, so afterInit only fills the gaps.
     */
    private var needsDefaultTypeface: Boolean = true
    private var needsDefaultTextColor: Boolean = true
    private var needsDefaultTextSize: Boolean = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyledAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        applyStyledAttributes(attrs)
    }

    /**
     * Apply the defaults for whatever the styled attributes did not set
     */
    private fun afterInit() {
        if (needsDefaultTypeface) {
            typeface = AppFonts.hafferRegular
        }
        // The else branch copies a layout-given color into internalTextColor, whether or not it
        // passed through setTextColor(Int), so setEnabled(true) can restore it.
        if (needsDefaultTextColor) {
            setTextColor(ContextCompat.getColor(context, R.color.Text))
        } else {
            internalTextColor = currentTextColor
        }
        if (needsDefaultTextSize) {
            // The dimension resource is already in pixels, hence the PX unit rather than the
            // default sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text))
        }
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        // CustomTextView
        val customTextViewAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        // font attribute index
        val fontAttr = customTextViewAttributes.getInt(2, -1)
        // A missing font attribute reads as -1 and leaves the typeface to afterInit; 0 to 2 pick a
        // weight, and any other non-negative value falls back to Typeface.DEFAULT.
        if (fontAttr >= 0) {
            needsDefaultTypeface = false
            typeface = when (fontAttr) {
                0 -> AppFonts.hafferRegular
                1 -> AppFonts.hafferMedium
                2 -> AppFonts.hafferSemiBold
                else -> Typeface.DEFAULT
            }
        }
        // Falls back to the current flag, false at construction; setMarkDown re-renders the
        // existing text only when the value actually changes.
        setMarkDown(customTextViewAttributes.getBoolean(R.styleable.CustomTextView_markdown, markDown))
        trackingIdentifier = customTextViewAttributes.getString(R.styleable.CustomTextView_trackingIdentifier)
        customTextViewAttributes.recycle()

        // textSize
        val textSizeAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize))
        // hasValue tells whether the layout or style gave android:textSize at all; if not,
        // afterInit applies R.dimen.text.
        needsDefaultTextSize = !textSizeAttributes.hasValue(0)
        textSizeAttributes.recycle()

        // textColor
        val textColorAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        needsDefaultTextColor = !textColorAttributes.hasValue(0)
        textColorAttributes.recycle()

        // Runs only after all three flags are known, so defaults never overwrite values the layout
        // provided.
        afterInit()
    }

    /**
     * Set TextColor and also remember the original color
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        internalTextColor = color
    }

    /**
     * Automatically updates the text color with the disabled color when enabled is false
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // super.setTextColor is used so the disabled color is not recorded in internalTextColor;
        // disabling then enabling shows Disabled, then the remembered color again.
        val animationColor = if (enabled) internalTextColor else ContextCompat.getColor(context, R.color.Disabled)
        super.setTextColor(animationColor)
    }

    /**
     * Wrapper click listener so that we can User Analytics
     *        <------Wrapper-Listener-------->
     *                                        <------Inner-Listener------>
     * CustomTextView.click --> CustomTextView.onClick --> Inner-Listener.onClick
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        innerOnClickListener = l
        // Passing null still stores null here, and clicks then neither get tracked nor forwarded.
        super.setOnClickListener(this)
    }

    /**
     * click handler for the link itself
     */
    override fun onClick(v: View?) {
        // Tracking and forwarding happen only when a listener was set; the screen identifier is
        // null if screenPage() finds no page.
        innerOnClickListener?.apply {
            val screenPage = this@CustomTextView.screenPage()
            FirebaseAnalyticsTracker.TrackableObject(screenPage?.trackingIdentifier, this@CustomTextView)
            this.onClick(v)
        }
    }

    fun isMarkDown() = markDown
    fun setMarkDown(value: Boolean) {
        // Reassigning the current text sends it through setText again so the new flag takes
        // effect.
        if (markDown != value) {
            markDown = value
            // reset
            this.text = this.text
        }
    }

    /**
     * Override text setter if markdown is active and use Method from SimpleMarkdownConverter
     * together with the custom MarkdownGenerator
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null or empty text skips conversion and keeps the caller's buffer type.
        if (markDown && text != null && text.isNotEmpty()) {
            // Conversion starts from the plain string, so spans already on the input are not
            // carried into the result.
            val markedText: CharSequence = SimpleMarkdownConverter.toSpannable(text.toString(), markdownGenerator)
            super.setText(markedText, BufferType.SPANNABLE)
            // required for clickable links
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            super.setText(text, type)
        }
    }

    /**
     * Animates the shown number from one value to another
     */
    fun animateValue(from:Int, to:Int) {
        // Each call builds a fresh animator; for example, animateValue(0, 100) shows 0 rising to
        // 100 over 300 ms, slowing toward the end.
        textValueAnimation = TextValueAnimation()
        textValueAnimation?.animateTextValue(from, to)
    }

    fun applyStrikeThrough() {
        val currentText = this.text
        currentText?.let {
            // Copying into a builder gives a mutable Spannable even when the current text is
            // immutable; the span runs from 0 to the full text length.
            val notFrozenString = SpannableStringBuilder(currentText)
            notFrozenString.setSpan(StrikethroughSpan(), 0, currentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setText(notFrozenString, BufferType.SPANNABLE)
        }
    }

    /**
     * An inner class, so its update listener can write into the enclosing view.
     */
    inner class TextValueAnimation : ValueAnimator() {
        public fun animateTextValue(from:Int, to:Int) {
            setIntValues(from, to)
            duration = AnimationDuration
            interpolator = DecelerateInterpolator()
            start()
        }

        init {
            duration = AnimationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Each frame writes the integer as a string through the view's setText, so with
                // markdown on every frame is converted too.
                this@CustomTextView.setText(animatedValue.toString())
            }
        }
    }
}
