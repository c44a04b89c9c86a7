/*
 * Draws a numeric code entry as a row of square boxes on top of an EditText, with a bullet in each
 * filled box and an optional error line below. Typed text flows through the TextWatcher: each edit
 * clears any error, and reaching `length` digits sends a submit tracking event and calls
 * `enteredCodeEvent` with the code. The `style` setter chooses the three box drawables, and the
 * `length` setter sets the input filter and the box size. onMeasure then turns an exact width into
 * `boxSpacing` for onDraw to use. Setting `errorText` refreshes the paint metrics and requests a
 * new layout.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.view.styling.AppFonts
import kotlin.math.max
import kotlin.math.roundToInt

open class CodeInputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher, TextView.OnEditorActionListener, TrackableObject {

    override val type: TrackableObject.Type
        get() = TrackableObject.Type.FormField

    override var trackingIdentifier: String? = null
    override var submitTrackingIdentifier: String? = null

    companion object {
        private val BACKGROUND_RESOURCE_ACTIVE_LIGHT = R.drawable.bgr_input_regal_purple
        private val BACKGROUND_RESOURCE_ERROR_LIGHT = R.drawable.bgr_input_deep_crimson
        private val BACKGROUND_RESOURCE_NORMAL_LIGHT = R.drawable.bgr_input_pale_plum

        private val BACKGROUND_RESOURCE_ACTIVE_DARK = R.drawable.bgr_input_regal_purple
        private val BACKGROUND_RESOURCE_ERROR_DARK = R.drawable.bgr_input_deep_crimson
        private val BACKGROUND_RESOURCE_NORMAL_DARK = R.drawable.bgr_input_pale_plum

        private val BULLET_CHARACTER_RESOURCE = R.drawable.code_input_dot_character
        /**
         * Used both as the view's IME option and as the only action onEditorAction reports as
         * handled.
         */
        private const val IME_ACTION = 6

        const val DEFAULT_CODE_LENGTH = 5
    }

    enum class Style {
        Light, Dark
    }

    var style: Style = Style.Light
        set(value) {
            field = value
            // Reads the property after assignment, so the branch follows the new value.
            when (style) {
                Style.Light -> {
                    normalBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_NORMAL_LIGHT)
                    activeBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_ACTIVE_LIGHT)
                    errorBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_ERROR_LIGHT)
                }
                Style.Dark -> {
                    normalBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_NORMAL_DARK)
                    activeBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_ACTIVE_DARK)
                    errorBoxDrawable = ContextCompat.getDrawable(getContext(), BACKGROUND_RESOURCE_ERROR_DARK)
                }
            }
        }

    var length: Int = DEFAULT_CODE_LENGTH
        set(value) {
            field = value
            // A negative length removes every filter, so input becomes unbounded.
            filters = if (field >= 0) {
                arrayOf(InputFilter.LengthFilter(length))
            } else {
                arrayOf()
            }
            // Codes up to five digits get the normal cell size; for example, length 6 switches to
            // inputCodeCellSmall. This replaces any boxSize set earlier.
            boxSize = resources.getDimensionPixelSize(if (field <= DEFAULT_CODE_LENGTH) R.dimen.inputCodeCellNormal else R.dimen.inputCodeCellSmall)
        }

    private var normalBoxDrawable: Drawable? = null
    private var activeBoxDrawable: Drawable? = null
    private var errorBoxDrawable: Drawable? = null
    /**
     * Kept in step with errorText; onDraw checks both before choosing the error drawable.
     */
    private var showErrorBackground: Boolean = false

    var boxSize: Int = resources.getDimensionPixelSize(R.dimen.inputCodeCellNormal)
    /**
     * In EXACTLY mode onMeasure overwrites this on every pass, so an assigned value does not last.
     */
    var boxSpacing: Int = resources.getDimensionPixelSize(R.dimen.spacingComponent)

    var errorText: CharSequence? = null
        set(value) {
            field = value
            showErrorBackground = !field.isNullOrEmpty()
            invalidateTextPaintAndMeasurements()
            // When the error is cleared, the description falls back to accessibilityText, which is
            // the description captured in init, not the label that init then set.
            contentDescription = if (!field.isNullOrEmpty()) field else accessibilityText
        }

    var errorLabelSpacing: Int = resources.getDimensionPixelSize(R.dimen.spacingComponent)
    var errorTextWidth: Float = 0.toFloat()

    /**
     * Size and colour reach the paint only in invalidateTextPaintAndMeasurements, so changing them
     * takes effect the next time errorText is assigned.
     */
    var errorTextSize: Float = resources.getDimension(R.dimen.textInput)
    var errorTextColor: Int = ContextCompat.getColor(context, R.color.scarletRed)

    private val errorTextPaint: TextPaint = TextPaint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.LEFT
        typeface = AppFonts.hafferRegular
    }
    /**
     * Full line height from font top to bottom, added to the measured height while an error shows.
     */
    var errorTextHeight: Float = 0.toFloat()
    /**
     * Descent below the baseline, used to place the error text's baseline above the bottom
     * padding.
     */
    var errorTextOffset: Float = 0.toFloat()

    private val bulletDrawable: Drawable? = ContextCompat.getDrawable(context, BULLET_CHARACTER_RESOURCE)

    // region listeners
    private var enteredCodeEvent: ((view: CodeInputFieldView, enteredCode: String) -> Unit)? = null

    fun setEnteredCodeEvent(value: ((view: CodeInputFieldView, enteredCode: String) -> Unit)?) {
        enteredCodeEvent = value
    }

    fun getEnteredCodeEvent(): ((view: CodeInputFieldView, enteredCode: String) -> Unit)? {
        return enteredCodeEvent
    }
    // endregion listeners

    fun openInput() {
        // If focus is refused, the keyboard is not requested.
        if (requestFocus()) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    var accessibilityText: CharSequence? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
                // The total leftover width is assigned first, then replaced by the per-gap share.
                // With width 300, no padding, length 5 and boxSize 48, this gives (300 - 240) / 4
                // = 15. max() avoids dividing by zero when length is 1 or less.
                boxSpacing = (availableWidth - (length * boxSize)).also { boxSpacing = it } / max(length - 1, 1)
            }
            else -> {
                // In other modes the spacing is fixed, so the width follows the content.
                boxSpacing = resources.getDimensionPixelSize(R.dimen.spacingComponent)
            }
        }

        // Integer division can make this narrower than the exact width. For example, 302 gives
        // spacing 15 and a width of 300.
        val width = (length * boxSize) + ((length - 1) * boxSpacing) + paddingLeft + paddingRight
        val height = boxSize + paddingTop + paddingBottom +
                if (errorText.isNullOrEmpty()) { 0 } else { errorTextHeight.roundToInt() + errorLabelSpacing }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        var startX = paddingLeft; val boxTop = paddingTop; var box: Drawable?
        for (i in 0 until length) {
            box = if (showErrorBackground || !errorText.isNullOrEmpty()) {
                errorBoxDrawable
            } else {
                // The active box is the next empty slot. Once all slots are filled, no box is
                // active.
                if (i == text?.length ?: 0) {
                    activeBoxDrawable
                } else {
                    normalBoxDrawable
                }
            }

            box?.setBounds(startX, boxTop, startX + boxSize, boxTop + boxSize)
            box?.draw(canvas)

            // Advanced before the bullet is drawn, which is fine because the bullet uses the box's
            // stored bounds.
            startX += boxSize + boxSpacing
            // Only filled slots get a bullet. super.onDraw is never called, so the digits
            // themselves are never rendered.
            if (box?.bounds != null && box.bounds != null && i < text?.length ?: 0) {
                // Half the bullet's intrinsic size: a 12px bullet gives cx 6, centring it in the
                // box.
                val cx = ((bulletDrawable?.intrinsicWidth ?: 0) * 0.5).toInt()
                val cy = ((bulletDrawable?.intrinsicHeight ?: 0) * 0.5).toInt()
                bulletDrawable?.setBounds(
                    box.bounds.centerX() - cx, box.bounds.centerY() - cy,
                    box.bounds.centerX() + cx, box.bounds.centerY() + cy
                )?.also { bulletDrawable?.draw(canvas) }
            }
        }

        errorText?.toString()?.also { message ->
            canvas.drawText(message, paddingLeft.toFloat(), height - errorTextOffset - paddingBottom, errorTextPaint)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            sendTrackingEvent()
        }
    }

    init {
        // Removes the EditText background so only the drawn boxes show.
        setBackgroundResource(0)
        setCursorVisible(false)
        setLongClickable(false)
        setMaxLines(1)
        setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        setImeOptions(IME_ACTION)
        // Runs the setters so filters, boxSize and drawables are set even without attributes. All
        // property initializers above have already run at this point.
        length = DEFAULT_CODE_LENGTH
        style = Style.Light
        // Resets any padding the superclass applied from XML.
        setPadding(0, 0, 0, 0)
        addTextChangedListener(this)
        setOnEditorActionListener(this)

        // <editor-fold desc="set accessibility label">
        accessibilityText = contentDescription
        contentDescription = resources.getString(R.string.settings_login_code_input_accessibility_label)
        // </editor-fold>

        attrs?.also {
            val attrsArray = context.obtainStyledAttributes(it, R.styleable.CodeInputFieldView, 0, 0)
            try {
                errorText = attrsArray.getString(R.styleable.CodeInputFieldView_errorText)
                length = attrsArray.getInt(R.styleable.CodeInputFieldView_length, DEFAULT_CODE_LENGTH)
                // Out-of-range indices are ignored, keeping Light.
                attrsArray.getInt(R.styleable.CodeInputFieldView_style, 0).also { style ->
                    if (style >= 0 && style < CodeInputFieldView.Style.values().size) {
                        this.style = CodeInputFieldView.Style.values()[style]
                    }
                }
                trackingIdentifier = attrsArray.getString(R.styleable.CodeInputFieldView_trackingIdentifier)
                submitTrackingIdentifier = attrsArray.getString(R.styleable.CodeInputFieldView_submitTrackingIdentifier)
            } catch (e: Exception) {
                // A failure here skips the attributes that follow but keeps the defaults already
                // set.
                e.printStackTrace()
            } finally {
                attrsArray.recycle()
            }
        }
        // Ensures the paint has its size and colour even when no errorText attribute was given.
        invalidateTextPaintAndMeasurements()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any edit clears a shown error.
        errorText = null
        showErrorBackground = false
        // With the length filter, this fires when the last digit is typed. Deleting a digit and
        // retyping it fires it again.
        if (enteredCodeEvent != null && s != null && s.length >= length) {
            sendTrackingEvent(TrackableObject.Type.FormFieldSubmit)
            enteredCodeEvent?.invoke(this, s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Returning true for that action makes the TextView skip its own default handling of it.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = actionId == IME_ACTION

    private fun invalidateTextPaintAndMeasurements() {
        errorTextPaint.also { paint ->
            paint.textSize = errorTextSize
            paint.color = errorTextColor
            errorTextWidth = errorText?.toString()?.let { paint.measureText(it) } ?: 0f
            errorTextHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
            errorTextOffset = paint.fontMetrics.bottom
            // Triggers onMeasure so the height gains or drops the error line.
            requestLayout()
        }
    }
}
