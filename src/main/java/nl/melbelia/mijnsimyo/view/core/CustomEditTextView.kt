/*
 * A composite form field: a title row, an edit text, and error and helper lines, with validation,
 * filters, the right-hand icon and keyboard handling all chosen from an Android input type. Each
 * edit runs through afterTextChanged, which reformats dates, forwards to the outside textWatcher
 * and, with autoValidation on, clears the error and calls validate. validate asks currentValidator
 * and writes validateOk, whose setter refreshes the right-hand icon and background through
 * updateValidationState and applyStyle. Error text and validateOk share the background: an error
 * always wins over success. applyAttributes runs the setters in a fixed order because later ones
 * overwrite filters and rerun validation.
 */
package nl.melbelia.mijnsimyo.view.core

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build.VERSION_CODES
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.CheckDevice
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.validation.DateValidator
import nl.melbelia.mijnsimyo.utils.validation.EmailValidator
import nl.melbelia.mijnsimyo.utils.validation.PasswordValidator
import nl.melbelia.mijnsimyo.utils.validation.PhoneNumberValidator
import nl.melbelia.mijnsimyo.utils.validation.RegExpValidator
import nl.melbelia.mijnsimyo.utils.validation.Validator
import nl.melbelia.mijnsimyo.utils.validation.ZipCodeValidator
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/**
 * The layout is its own text watcher, editor-action, touch, focus and date-set listener; the
 * constructor registers it on the inner edit text, so every callback below reacts to that child
 * rather than to the layout.
 */
open class CustomEditTextView :
    LinearLayout,
    TextWatcher,
    TextView.OnEditorActionListener,
    View.OnTouchListener,
    DatePickerDialog.OnDateSetListener,
    View.OnFocusChangeListener,
    TrackableObject {
    /**
     * Tracking category reported when the field gains focus or its date picker opens; submit
     * actions send FormFieldSubmit instead.
     */
    override val type = TrackableObject.Type.FormField

    /**
     * applyAttributes maps the style attribute to this enum by ordinal, so reordering entries
     * changes which style an XML number selects.
     */
    enum class Style {
        Light,
        Dark,
        Inverted, // Like Dark, but with white error text
        Transparent,
    }

    /**
     * Background drawables keyed by style and state. applyStyle picks the base one first, then
     * overrides it with an error or success drawable.
     */
    companion object {
        private const val BACKGROUND_RESOURCE_LIGHT = R.drawable.bgr_input_pale_plum
        private const val BACKGROUND_RESOURCE_DARK = R.drawable.bgr_input_pale_plum
        private const val BACKGROUND_RESOURCE_SUCCESS_LIGHT = R.drawable.bgr_input_forest_green
        private const val BACKGROUND_RESOURCE_SUCCESS_DARK = R.drawable.bgr_input_forest_green
        private const val BACKGROUND_RESOURCE_ERROR_LIGHT = R.drawable.bgr_input_deep_crimson
        private const val BACKGROUND_RESOURCE_ERROR_DARK = R.drawable.bgr_input_deep_crimson

        /**
         * Full width, height wrapping content; used for the title row, the edit text, and the
         * error and helper lines.
         */
        private fun defaultLayoutParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Public Properties

    private var validateOk: Boolean = false
        set(value) {
            // Reads the old value before assigning, so updateValidationState runs only on a real
            // change. Setting true twice refreshes the icon and style once.
            val old = validateOk
            field = value
            if (old != value) updateValidationState(value)
        }

    /**
     * Built-in validators. currentValidator picks one of these from the input type unless
     * customValidator is set.
     */
    val emailValidator = EmailValidator()
    val phoneNumberValidator = PhoneNumberValidator()
    val dateValidator = DateValidator()
    val zipCodeValidator = ZipCodeValidator()
    val passwordValidator = PasswordValidator()

    // Private Views
    private val inputView: AppCompatEditText = AppCompatEditText(context)

    private val errorTextView: CustomTextView = CustomTextView(context)

    private val helperTextView: CustomTextView = CustomTextView(context)

    private val titleTextView: CustomTextView = CustomTextView(context)
    private val optionalTextView: CustomTextView = CustomTextView(context)

    /**
     * Separate copy of the title so titleText's setter can skip a repeat value without comparing
     * against the view's text.
     */
    private var titleTextValue: CharSequence? = null
    /**
     * Replaces the whole filter array. A value of 0 or more installs a single length filter, which
     * also drops any date or zip filter inputType added. A negative value clears all filters.
     */
    var maxLength: Int = -1
        set(value) {
            field = value
            if (field >= 0) {
                inputView.filters = arrayOf(InputFilter.LengthFilter(field))
            } else {
                inputView.filters = arrayOf()
            }
        }

    /**
     * Outside watcher. Each callback is forwarded to it, and afterTextChanged forwards only after
     * any date reformatting, so it sees the formatted text.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Called for Go, Search, Send and Done, after the keyboard is closed and the submit event is
     * sent.
     */
    var actionKeyListener: ((CustomEditTextView, actionId: Int) -> Unit)? = null
    /**
     * Length before the current edit, taken in beforeTextChanged. afterTextChanged compares
     * against it to tell the date formatter whether the edit did not make the text longer.
     */
    private var prevTextLength = 0
    var text: Editable?
        get() = inputView.text
        set(value) {
            // setText also fires this view's own TextWatcher callbacks, so afterTextChanged runs
            // before the error is cleared and validation is redone below.
            inputView.setText(value)
            errorText = null
            if (autoValidation) {
                validate()
            } else {
                validateOk = false
            }
        }

    var hint: CharSequence?
        get() = inputView.hint
        set(value) {
            inputView.hint = value
        }

    var errorText: CharSequence?
        get() = errorTextView.text
        set(value) {
            // Only a change between having and not having an error does more than swap the text.
            // Replacing one error message with another just updates the label.
            val current = errorTextView.text
            val currentHasError = !current.isNullOrEmpty()
            val newHasError = !value.isNullOrEmpty()
            errorTextView.text = value
            if (currentHasError != newHasError) {
                errorTextView.visible = newHasError
                // Helper text is hidden while an error shows and comes back when the error clears,
                // if there is helper text.
                helperTextView.visible = !errorTextView.visible && !helperText.isNullOrEmpty()
                if (!value.isNullOrEmpty()) {
                    validateOk = false
                } else if (autoValidation) {
                    validate()
                } else {
                    validateOk = false
                }
                // Restyles even when validateOk did not change, because the error colors and
                // background depend on errorText alone.
                applyStyle(style)
            }
        }

    var helperText: CharSequence? = null
        set(value) {
            field = value
            helperTextView.text = value
            helperTextView.visible = !value.isNullOrEmpty()
            applyStyle(style)
        }

    override var submitTrackingIdentifier: String? = null

    /**
     * Also updates the filters, the right-hand icon and the password transformation
     */
    var inputType: Int = 0
        set(value) {
            // Work runs only when the value changes. Assigning the same type again does not reset
            // filters or icons.
            val old = field
            field = value
            if (old != field) {
                // The stored field keeps the date type even when the child gets the phone class.
                // hasDatePicker and currentValidator still see a date field, so the picker icon
                // and date validator remain.
                if (hasDatePicker() && CheckDevice.hasIncorrectDateInput()) {
                    // Devices with a broken date keyboard get the phone keypad instead
                    inputView.inputType = InputType.TYPE_CLASS_PHONE
                } else {
                    inputView.inputType = field
                }
                // Filters are cleared before each branch adds its own, so an earlier maxLength
                // filter is lost. applyAttributes sets maxLength after inputType for this reason.
                inputView.filters = arrayOf()
                if (hasDatePicker()) {
                    inputView.filters = arrayOf(DateInputFilter())
                    setRightInputDrawableResource(R.drawable.date_picker)
                } else if (isPassword()) {
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other users of the same icon resource. Indigo means visible and lavender
                    // means hidden, matching the passwordVisible setter.
                    val eyeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_eye)?.mutate()
                    eyeDrawable?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            context,
                            if (passwordVisible) R.color.purple_indigo else R.color.purple_sereneLavender
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    setRightInputDrawable(eyeDrawable)
                } else if (isZipCode()) {
                    // Zip code fields are capped at 7 characters.
                    inputView.filters = arrayOf(InputFilter.LengthFilter(7))
                    // Date and password fields keep their own right-hand icon. Other fields get
                    // the checkmark back, or have it removed, for the current validity.
                    updateValidationState(validateOk)
                } else {
                    updateValidationState(validateOk)
                }
                if (isPassword()) {
                    inputView.typeface = AppFonts.hafferMedium
                }
                // Hidden password fields get dot masking. Any other type, or a visible password,
                // shows plain text.
                inputView.transformationMethod =
                    if (isPassword() && !passwordVisible)
                        PasswordTransformationMethod() else
                        null
            }
        }

    /**
     * Direct access to the child's transformation method. The inputType and passwordVisible
     * setters overwrite it when they run.
     */
    var setTransformationMethod: TransformationMethod?
        get() = inputView.transformationMethod
        set(value) {
            inputView.transformationMethod = value
        }

    var titleText: CharSequence?
        get() = titleTextView.text
        set(value) {
            // A repeat value returns early. Visibility depends on null only, so an empty string
            // still keeps the title row visible.
            if (titleTextValue == value) return
            titleTextValue = value
            titleTextView.text = value
            titleTextView.setVisibility(if (titleTextValue != null) View.VISIBLE else View.GONE)
        }

    var optionalText: CharSequence? = null
        set(value) {
            field = value
            optionalTextView.text = value
            optionalTextView.visible = !value.isNullOrEmpty()
        }

    /**
     * The getter reports the laid-out line count, not the value last set. A value above 1 switches
     * to multi-line with top gravity, and going back to 1 does not undo that.
     */
    var lines: Int
        get() = inputView.lineCount
        set(value) {
            inputView.setLines(value)
            if (value > 1) {
                inputView.isSingleLine = false
                inputView.gravity = Gravity.TOP
            }
        }

    /**
     * Same one-way switch as lines: a minimum above 1 makes the field multi-line and top-aligned.
     */
    var minLines: Int
        get() = inputView.minLines
        set(value) {
            inputView.minLines = value
            if (value > 1) {
                inputView.isSingleLine = false
                inputView.gravity = Gravity.TOP
            }
        }

    var imeOptions: Int
        get() = inputView.imeOptions
        set(value) {
            inputView.imeOptions = value
        }

    /**
     * If an error is showing, it is swapped for the new text at once. Otherwise the text waits
     * until the field loses focus while invalid.
     */
    var validateErrorText: CharSequence? = null
        set(value) {
            field = value
            if (!errorText.isNullOrEmpty()) errorText = field
        }

    var passwordVisible: Boolean = false
        set(value) {
            val hasChanged = field != value
            field = value
            if (hasChanged) {
                // Selection is saved before the transformation method changes and restored after,
                // so toggling visibility keeps the caret or selected range in place.
                val eyeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_eye)?.mutate()
                val selectionStart = inputView.selectionStart
                val selectionEnd = inputView.selectionEnd
                eyeDrawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, if (passwordVisible) R.color.purple_indigo else R.color.purple_sereneLavender),
                    PorterDuff.Mode.SRC_IN
                )
                setRightInputDrawable(eyeDrawable)

                // The eye icon is redrawn for any change, but masking applies only when the type
                // really is a password type.
                inputView.transformationMethod =
                    if (isPassword() && !value)
                        PasswordTransformationMethod() else
                        null
                inputView.setSelection(selectionStart, selectionEnd)
            }
        }

    /**
     * Configure the view's style.
     */
    var style: Style = Style.Light
        set(value) {
            // Assigning reapplies the style even for the same value. The constructor relies on
            // this to set the first background.
            field = value
            applyStyle(field)
        }

    /**
     * Masks away flags such as TYPE_TEXT_FLAG_NO_SUGGESTIONS. A textEmailAddress with the
     * no-suggestions flag still equals the email class plus variation here.
     */
    private val inputTypeVariation: Int get() {
        return inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
    }

    /**
     * Bitwise test: true when both the datetime class bits and the date variation bits are set,
     * whatever other bits inputType carries.
     */
    private fun hasDatePicker(): Boolean {
        val dateType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        return (inputType and dateType) == dateType
    }

    /**
     * Visible-password fields count too, so they also get the eye icon, the medium typeface and
     * masking while passwordVisible is false.
     */
    private fun isPassword(): Boolean {
        val pwdType = inputTypeVariation
        when (pwdType) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> return true
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> return true
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD -> return true
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> return true
        }
        return false
    }

    private fun isEmailAddress(): Boolean {
        return inputTypeVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    }

    /**
     * The postal address variation is treated as a zip code, which brings the 7-character filter
     * and the zip validator.
     */
    private fun isZipCode(): Boolean {
        return inputTypeVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
    }

    var customValidator: Validator? = null
        set(value) {
            // On a change, validates right away only when autoValidation is on and no error shows.
            // Otherwise the field is marked invalid until the next check.
            val old = field
            field = value
            if (old != field) {
                if (autoValidation && errorText.isNullOrEmpty()) {
                    validate()
                } else {
                    validateOk = false
                }
            }
        }

    var autoValidation = false
        set(value) {
            // Only turning it on acts. Turning it off leaves validateOk and the success background
            // as they were.
            val old = field
            field = value
            if (field && old != field) {
                if (errorText.isNullOrEmpty()) {
                    validate()
                }
            }
        }

    /**
     * Stored instead of attached to the layout, because this layout stays the child's focus
     * listener and forwards to it.
     */
    private var externalOnFocusChangeListener: View.OnFocusChangeListener? = null

    // Public methods
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.orientation = VERTICAL

        val titleLayout = LinearLayout(context)
        titleLayout.layoutParams = defaultLayoutParams()
        titleLayout.orientation = HORIZONTAL
        titleLayout.gravity = Gravity.BOTTOM

        val layoutMargin: Int = titleLayout.resources.getDimension(R.dimen.spacingComponent).toInt()

        titleTextView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
        titleTextView.setPadding(0, 0, titleLayout.resources.getDimension(R.dimen.spacingText).toInt(), layoutMargin)
        titleTextView.typeface = AppFonts.hafferMedium
        titleTextView.visibility = View.GONE
        titleLayout.addView(titleTextView)

        optionalTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        optionalTextView.setPadding(0, 0, 0, layoutMargin)
        optionalTextView.typeface = AppFonts.hafferRegular
        optionalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleLayout.resources.getDimension(R.dimen.textExplanation))
        optionalTextView.setTextColor(ContextCompat.getColor(titleLayout.context, R.color.purple_sereneLavender))
        optionalTextView.visibility = View.GONE
        titleLayout.addView(optionalTextView)

        addView(titleLayout)

        // System density, not this context's resources. At density 2 this gives 24 px left and
        // right padding, 28 px top and bottom, and 16 px between text and the right-hand icon.
        val layoutPadding: Int = (Resources.getSystem().displayMetrics.density * 12).toInt()
        val layoutPaddingSides: Int = (Resources.getSystem().displayMetrics.density * 14).toInt()

        inputView.layoutParams = defaultLayoutParams()
        inputView.setPadding(layoutPadding, layoutPaddingSides, layoutPadding, layoutPaddingSides)
        inputView.compoundDrawablePadding = (Resources.getSystem().displayMetrics.density * 8).toInt()
        inputView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
        inputView.setHintTextColor(ContextCompat.getColor(context, R.color.purple_sereneLavender))
        inputView.typeface = AppFonts.hafferRegular
        inputView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textInput))
        inputView.addTextChangedListener(this)
        inputView.setOnTouchListener(this)
        inputView.setOnEditorActionListener(this)
        inputView.onFocusChangeListener = this
        addView(inputView)

        val errorViewMargin: Int = resources.getDimension(R.dimen.spacingComponent).toInt()

        errorTextView.layoutParams = defaultLayoutParams()
        errorTextView.setPadding(0, errorViewMargin, 0, errorViewMargin)
        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textExplanation))
        errorTextView.typeface = AppFonts.hafferRegular
        errorTextView.visibility = View.GONE
        addView(errorTextView)

        val helperViewMargin: Int = resources.getDimension(R.dimen.spacingComponent).toInt()

        helperTextView.layoutParams = defaultLayoutParams()
        helperTextView.setPadding(0, helperViewMargin, 0, helperViewMargin)
        helperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textExplanation))
        helperTextView.typeface = AppFonts.hafferMedium
        helperTextView.setTextColor(ContextCompat.getColor(context, R.color.purple_sereneLavender))
        helperTextView.visibility = View.GONE
        addView(helperTextView)

        // The default style is applied before the attributes, so the edit text has a background
        // even when no attributes are given. The style attribute can then replace it.
        style = Style.Light
        applyAttributes(attrs)
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.orientation = VERTICAL

        val titleLayout = LinearLayout(context)
        titleLayout.layoutParams = defaultLayoutParams()
        titleLayout.orientation = HORIZONTAL
        titleLayout.gravity = Gravity.BOTTOM

        val layoutMargin: Int = titleLayout.resources.getDimension(R.dimen.spacingComponent).toInt()

        titleTextView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
        titleTextView.setPadding(0, 0, titleLayout.resources.getDimension(R.dimen.spacingText).toInt(), layoutMargin)
        titleTextView.typeface = AppFonts.hafferMedium
        titleTextView.visibility = View.GONE
        titleLayout.addView(titleTextView)

        optionalTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        optionalTextView.setPadding(0, 0, 0, layoutMargin)
        optionalTextView.typeface = AppFonts.hafferRegular
        optionalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleLayout.resources.getDimension(R.dimen.textExplanation))
        optionalTextView.setTextColor(ContextCompat.getColor(titleLayout.context, R.color.purple_sereneLavender))
        optionalTextView.visibility = View.GONE
        titleLayout.addView(optionalTextView)

        addView(titleLayout)

        val layoutPadding: Int = (Resources.getSystem().displayMetrics.density * 12).toInt()
        val layoutPaddingSides: Int = (Resources.getSystem().displayMetrics.density * 14).toInt()

        inputView.layoutParams = defaultLayoutParams()
        inputView.setPadding(layoutPadding, layoutPaddingSides, layoutPadding, layoutPaddingSides)
        inputView.compoundDrawablePadding = (Resources.getSystem().displayMetrics.density * 8).toInt()
        inputView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
        inputView.setHintTextColor(ContextCompat.getColor(context, R.color.purple_sereneLavender))
        inputView.typeface = AppFonts.hafferRegular
        inputView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textInput))
        inputView.addTextChangedListener(this)
        inputView.setOnTouchListener(this)
        inputView.setOnEditorActionListener(this)
        inputView.onFocusChangeListener = this
        addView(inputView)

        val errorViewMargin: Int = resources.getDimension(R.dimen.spacingComponent).toInt()

        errorTextView.layoutParams = defaultLayoutParams()
        errorTextView.setPadding(0, errorViewMargin, 0, errorViewMargin)
        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textExplanation))
        errorTextView.typeface = AppFonts.hafferRegular
        errorTextView.visibility = View.GONE
        addView(errorTextView)

        val helperViewMargin: Int = resources.getDimension(R.dimen.spacingComponent).toInt()

        helperTextView.layoutParams = defaultLayoutParams()
        helperTextView.setPadding(0, helperViewMargin, 0, helperViewMargin)
        helperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textExplanation))
        helperTextView.typeface = AppFonts.hafferMedium
        helperTextView.setTextColor(ContextCompat.getColor(context, R.color.purple_sereneLavender))
        helperTextView.visibility = View.GONE
        addView(helperTextView)

        style = Style.Light
        applyAttributes(attrs)
    }

    /**
     * Enabled state lives on the edit text only. The layout's own enabled flag is neither read nor
     * changed here.
     */
    override fun isEnabled(): Boolean {
        return inputView.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        inputView.isEnabled = enabled
    }

    /**
     * Removes focus from View & softkeyboard
     */
    fun closeInput() {
        // The layout is made focusable before requestFocus, so focus can move off the edit text
        // onto it. onFocusChanged makes the layout unfocusable again once it loses focus.
        if (hasInputOpen()) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(inputView.windowToken, 0)
            this.isFocusable = true
            this.isFocusableInTouchMode = true

            inputView.clearFocus()
            this.requestFocus()
        }
    }

    fun hasInputOpen(): Boolean {
        return inputView.hasFocus()
    }

    fun openInput() {
        // The keyboard is asked for only if the edit text actually took focus.
        if (inputView.requestFocus()) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Lets callers reach the inner edit text directly.
     */
    fun getInputView(): AppCompatEditText {
        return inputView
    }

    /**
     * Prefers the validator's cleaned form of the text. When there is no validator, or it returns
     * null, the text is only trimmed of surrounding whitespace.
     */
    fun trimmedText(): String {
        val validator = currentValidator
        if (validator != null) {
            val formatted = validator.cleanedFormattedText(text.toString())
            if (formatted != null) return formatted
        }
        return text.toString().trim()
    }

    /**
     * Overridden so outside code listening for focus hears about the edit text, through
     * onFocusChange, rather than about this container.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        externalOnFocusChangeListener = onFocusChangeListener
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Ends the temporary focusability that closeInput gives the layout, so it does not stay in
        // the focus order.
        if (!gainFocus) {
            this.isFocusable = false
            this.isFocusableInTouchMode = false
        }
    }

    /**
     * Focus moves from the edit text, so the forward target is copied onto it as well as the
     * layout.
     */
    override fun setNextFocusForwardId(nextFocusForwardId: Int) {
        super.setNextFocusForwardId(nextFocusForwardId)
        inputView.nextFocusForwardId = nextFocusForwardId
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The outside listener is told first, before any error text or tracking event changes.
        externalOnFocusChangeListener?.onFocusChange(view, hasFocus)
        // Losing focus while auto-validated and invalid shows validateErrorText. Without that
        // text, no error appears and only the background stays unstyled.
        if (!hasFocus && autoValidation && !validateOk) {
            if (!validateErrorText.isNullOrEmpty()) {
                errorText = validateErrorText
            }
        }
        if (hasFocus) {
            this.sendTrackingEvent()
        } else {
            this.closeInput()
        }
    }

    fun validate(): Boolean {
        val validator = currentValidator
        // No validator means the field always counts as valid. Assigning validateOk refreshes the
        // icon and style only if the result changed.
        validateOk = validator == null || validator.validate(text.toString())
        return validateOk
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker gives a 0-based month, passed on unchanged. Assigning text goes through the
        // text setter, which clears errors and revalidates.
        val date = Validator.EnteredDate(dayOfMonth, month, year)
        text = SpannableStringBuilder(dateValidator.enteredDateToString(date))
        inputView.setSelection(text?.length ?: 0)
    }

    private fun setRightInputDrawableResource(@DrawableRes resource: Int) {
        // A resource of 0 or less clears the right-hand icon. updateValidationState uses this to
        // remove the checkmark.
        setRightInputDrawable(if (resource > 0) ContextCompat.getDrawable(context, resource) else null)
    }

    private fun setRightInputDrawable(drawable: Drawable?) {
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already set on the drawable, so each icon
            // is sized here. Left, top and bottom drawables are always cleared.
            drawable.setBounds(0, 0, 16.toPx(), 16.toPx())
        }
        inputView.setCompoundDrawables(null, null, drawable, null)
        // A new icon cancels any press that started on the previous one.
        touchDrawableIcon = false
    }

    /**
     * True only while a press that began over the right-hand icon is in progress. A release counts
     * as a tap only when this is set.
     */
    private var touchDrawableIcon: Boolean = false
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Index 2 is the right-hand drawable. Without one, touches go straight to the edit text.
        val drawable: Drawable = inputView.compoundDrawables[2] ?: return false
        if (event == null) return false
        if (hasDatePicker() || isPassword()) {
            when (event.action) {
                MotionEvent.ACTION_CANCEL -> touchDrawableIcon = false
                MotionEvent.ACTION_UP -> {
                    // The hit zone runs from the icon's left edge, minus the drawable padding, to
                    // the right edge. With a 1000 px view, no right padding, 48 px bounds and 24
                    // px padding, x must be at least 928 on both press and release.
                    if (event.x >= width - paddingRight - drawable.bounds.width() - inputView.compoundDrawablePadding && touchDrawableIcon) {
                        if (hasDatePicker()) {
                            showDatePicker()
                            this.sendTrackingEvent()
                        } else if (isPassword()) {
                            passwordVisible = !passwordVisible
                        }
                        return true
                    }
                }
                MotionEvent.ACTION_DOWN ->
                    {
                        touchDrawableIcon = event.x >= width - paddingRight - drawable.bounds.width() - inputView.compoundDrawablePadding
                        // Consuming the press stops the edit text from moving the caret or taking
                        // focus for an icon tap.
                        if (touchDrawableIcon) return true
                    }
            }
        }

        return false
    }

    private fun showDatePicker() {
        // Fills gaps and clamps: no year gives 2000, and years before 1900 become 1900. Month is
        // clamped to 0..11, and day to 1 through that month's length.
        val date = DateValidator.getEnteredDate(text.toString().trim())
        val year = Math.max(1900, date.year ?: 2000)
        val month = Math.max(0, Math.min(11, date.month ?: 0))
        val daysInMonth: List<Int> =
            listOf(31, if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        // A parsed 31 in February 2001 becomes 28, and a missing day becomes 1.
        val day = Math.max(1, Math.min(daysInMonth[month], date.day ?: 1))

        DatePickerDialog(context, this, year, month, day).show()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher?.beforeTextChanged(text, start, count, after)
        // Taken from the edit text, not the callback argument, before the edit is applied.
        prevTextLength = inputView.text.toString().length
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        textWatcher?.onTextChanged(text, start, before, count)
    }

    override fun afterTextChanged(text: Editable?) {
        if (hasDatePicker() && text != null) {
            val textString = text.toString()
            // The flag is true when the edit removed characters or kept the length the same. The
            // caret is passed in so the formatter can report where it should land.
            val formatter = DateWithSeparatorsFormatter(prevTextLength >= textString.length)
            formatter.caretPosition = inputView.selectionEnd
            val result = formatter.format(textString)
            // The listener is detached around setText so this rewrite does not call
            // afterTextChanged again and loop.
            inputView.removeTextChangedListener(this)
            inputView.setText(result)
            inputView.setSelection(formatter.caretPosition)
            inputView.addTextChangedListener(this)
        }

        textWatcher?.afterTextChanged(text)

        // With autoValidation on, each edit wipes any shown error before re-checking, so typing
        // replaces the error state with fresh validity.
        if (autoValidation) {
            errorText = null
            validate()
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only these four actions are handled. Others, such as Next, return false so the default
        // handling, like moving focus, still runs.
        when (actionId) {
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_DONE ->
            {
                this.closeInput() // Remove keyboard etc
                this.sendTrackingEvent(TrackableObject.Type.FormFieldSubmit)

                this.actionKeyListener?.invoke(this, actionId)
                return true
            }
        }

        return false
    }

    private val currentValidator: Validator?
        get() {
            // Order decides ties. A custom or regex validator wins over all others, then phone,
            // email, zip, date and password follow.
            customValidator?.let { return it }
            // The bitwise test matches only the phone class among the class bits, since the text
            // and number classes each set just part of them.
            if ((inputType and InputType.TYPE_CLASS_PHONE) == InputType.TYPE_CLASS_PHONE) return phoneNumberValidator
            if (isEmailAddress()) return emailValidator
            if (isZipCode()) return zipCodeValidator
            if (hasDatePicker()) return dateValidator
            if (isPassword()) return passwordValidator
            return null
        }

    private fun updateValidationState(ok: Boolean) {
        // Date and password fields keep their picker or eye icon. Other fields show the checkmark
        // only while valid.
        if (!hasDatePicker() && !isPassword()) {
            setRightInputDrawableResource(if (ok) R.drawable.input_valid_drawable else 0)
        }
        applyStyle(style)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Setters run in a fixed order. Text comes first, while autoValidation is still off, so it
        // only marks the field invalid. errorText is set before autoValidation and
        // customValidator, so those validate only when no error is given.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView)
        typedArray.getString(R.styleable.CustomEditTextView_android_text)?.let {
            text = SpannableStringBuilder(it)
        }
        hint = typedArray.getString(R.styleable.CustomEditTextView_android_hint)
        inputType = typedArray.getInt(R.styleable.CustomEditTextView_android_inputType, 0)
        imeOptions = typedArray.getInt(R.styleable.CustomEditTextView_android_imeOptions, EditorInfo.IME_NULL)
        titleText = typedArray.getString(R.styleable.CustomEditTextView_titleText)
        optionalText = typedArray.getString(R.styleable.CustomEditTextView_optionalText)
        errorText = typedArray.getString(R.styleable.CustomEditTextView_errorText)
        helperText = typedArray.getString(R.styleable.CustomEditTextView_helperText)
        validateErrorText = typedArray.getString(R.styleable.CustomEditTextView_validateErrorText)
        // Turning this on validates the attribute text at once, unless an errorText attribute is
        // showing.
        autoValidation = typedArray.getBoolean(R.styleable.CustomEditTextView_validate, false)
        lines = typedArray.getInt(R.styleable.CustomEditTextView_android_lines, 1)
        minLines = typedArray.getInt(R.styleable.CustomEditTextView_android_minLines, 1)
        // Runs after inputType, so this assignment decides the final filter array. Without the
        // attribute the filters set by inputType stay.
        if (typedArray.hasValue(R.styleable.CustomEditTextView_android_maxLength)) {
            maxLength = typedArray.getInt(R.styleable.CustomEditTextView_android_maxLength, -1)
        }
        isEnabled = typedArray.getBoolean(R.styleable.CustomEditTextView_android_enabled, true)
        // A regex attribute installs a custom validator, which then wins over the one implied by
        // the input type.
        typedArray.getString(R.styleable.CustomEditTextView_validate_regex)?.let {
            customValidator = RegExpValidator(regExp = it)
        }
        // Style numbers follow the enum order, with 0 as Light. Values outside the enum keep the
        // current style.
        val styleNumber = typedArray.getInt(R.styleable.CustomEditTextView_style, 0)
        if (styleNumber >= 0 && styleNumber < Style.values().count()) style = Style.values()[styleNumber]

        this.trackingIdentifier = typedArray.getString(R.styleable.CustomEditTextView_tracking_id)
        this.submitTrackingIdentifier = typedArray.getString(R.styleable.CustomEditTextView_tracking_id_submit)
        typedArray.recycle()
    }

    private fun applyStyle(targetStyle: Style) {
        // Resets the colors first, so earlier error styling never lingers after the error clears.
        inputView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))

        // Error text is red while set. In the Inverted branch it is turned white.
        errorTextView.setTextColor(ContextCompat.getColor(context, if (errorText.isNullOrEmpty()) R.color.purple_midnightIndigo else R.color.scarletRed))

        @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
        when (targetStyle) {
            Style.Light -> {
                inputView.setBackgroundResource(BACKGROUND_RESOURCE_LIGHT)
            }

            Style.Dark -> {
                inputView.setBackgroundResource(BACKGROUND_RESOURCE_DARK)
            }

            Style.Inverted -> {
                inputView.setBackgroundResource(BACKGROUND_RESOURCE_DARK)
                errorTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            Style.Transparent -> {
                inputView.setBackgroundResource(0)
            }
        }

        // An error replaces the style's base background and turns the input text red. In Inverted,
        // the input text is red and the error line is white, over the dark error background.
        if (!errorText.isNullOrEmpty()) {
            inputView.setTextColor(ContextCompat.getColor(context, R.color.scarletRed))
            inputView.setBackgroundResource(
                when (targetStyle) {
                    Style.Dark, Style.Inverted -> BACKGROUND_RESOURCE_ERROR_DARK
                    else -> BACKGROUND_RESOURCE_ERROR_LIGHT
                }

            )
        } else if (autoValidation && validateOk) {
            inputView.setBackgroundResource(
                when (targetStyle) {
                    Style.Dark, Style.Inverted -> BACKGROUND_RESOURCE_SUCCESS_DARK
                    else -> BACKGROUND_RESOURCE_SUCCESS_LIGHT
                }
            )
        }
    }

    /**
     * Tracking id for focus and picker events, read from the tracking_id attribute.
     */
    override var trackingIdentifier: String? = null
}
