/*
 * Collects a fixed-length code, with one visible box per character. The actual input lives in a
 * hidden edit text, and a TextWatcher copies its characters into the TextView children of the
 * container. A touch on any box focuses the hidden field and opens the soft keyboard. A listener
 * hears about every text change, with a flag once all boxes are filled, and about each key
 * release.
 */
package nl.melbelia.mijnsimyo.view.common

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import java.util.ArrayList

import nl.melbelia.mijnsimyo.R

class DigitalInputView : LinearLayout, View.OnKeyListener {

    private var digitsContainer: LinearLayout? = null
    private var hiddenEditText: CustomFontEditText? = null
    /**
     * Filled in init with the container's TextView children in layout order, so index i matches
     * the box that getTextViewAt(i) finds.
     */
    private val digitsFields: MutableList<TextView> = ArrayList()
    internal var mResultListener: InputListener? = null

    // Mirrors the hidden input into the digit fields and reports changes
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        // Box i shows character i of the input, or is blanked if there is none. The listener then
        // gets the full text and finished, which is true when the length equals the box count.
        // With four boxes, "12" gives "1", "2", "", "" and false, and "1234" gives true.
        override fun afterTextChanged(editable: Editable) {
            for (index in digitsFields.indices) {
                if (editable.length > index) {
                    val currentChar = editable[index].toString()
                    getTextViewAt(index)!!.text = currentChar
                } else {
                    getTextViewAt(index)!!.text = ""
                }
            }

            if (mResultListener != null) {
                mResultListener?.onInputChanged(
                    this@DigitalInputView, editable.toString(),
                        editable.length == digitsFields.size
                )
            }
        }
    }

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init()
    }

    /**
     * Only the three-argument constructor calls this; the other two reach it by chaining.
     */
    private fun init() {
        inflate(
                context,
                R.layout.digital_input_view,
                this
        )
        digitsContainer = findViewById(R.id.digital_input_main_container)
        hiddenEditText = findViewById(R.id.hidden)
        digitsContainer?.let {
            // Fill a list with all of the number fields in the input view
            val fieldsCount = it.childCount
            for (i in 0 until fieldsCount) {
                val child = it.getChildAt(i)
                if (child is TextView) {
                    digitsFields.add(child)
                    // Set touch listener on all its fields.
                    // When one of the TextView is touched - simulate same function as if the hidden KeyPad is touched.
                    child.setOnTouchListener { _, event ->
                        when (event.action) {
                            // Returning true on ACTION_DOWN consumes the touch; every other action
                            // returns false.
                            MotionEvent.ACTION_DOWN -> {
                                showKeyboard()
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
        hiddenEditText?.setTextWatcher(textWatcher)
        hiddenEditText?.setOnKeyListener(this)
    }

    fun clear() {
        resetInputComponents()
    }

    /**
     * Returns null only when the hidden field was not found.
     */
    fun getText(): String? {
        if (null != hiddenEditText) {
            if (null != hiddenEditText?.text) {
                return hiddenEditText?.text.toString()
            }
        }
        return null
    }

    fun setResultListener(listener: InputListener?) {
        mResultListener = listener
    }

    interface InputListener {
        fun onInputChanged(source: DigitalInputView, result: String, finished: Boolean)
        fun onInputKeyUp(source: DigitalInputView, keyCode: Int)
    }

    /**
     * Counts only TextView children, so any other children of the container are skipped. Returns
     * null when the container is missing or position is past the last box. The cast requires each
     * counted TextView to be a CustomFontTextView.
     */
    internal fun getTextViewAt(position: Int): CustomFontTextView? {
        var counter = 0
        var result: CustomFontTextView? = null
        digitsContainer?.let {
            // By index a given TextView to initial container with all TextView
            val fieldsCount = it.childCount
            for (index in 0 until fieldsCount) {
                val child = it.getChildAt(index)
                if (child is TextView) {
                    if (counter == position) {
                        result = child as CustomFontTextView
                        break
                    }
                    counter++
                }
            }
        }
        return result
    }

    /**
     * Focus must move to the hidden field before showSoftInput, because the keyboard is requested
     * for that view.
     */
    private fun showKeyboard() {
        hiddenEditText!!.requestFocus()
        val manager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(
                hiddenEditText,
                0
        )
    }

    private fun setInputComponentsBackground(bgrResId: Int) {
        for (aDigitsFields in digitsFields) {
            val textView = aDigitsFields
            textView.setBackgroundResource(bgrResId)
        }
    }

    private fun resetInputComponents() {
        // Empties the hidden field and each box, then refocuses the hidden field so typing starts
        // over. Requires hiddenEditText to be present.
        hiddenEditText!!.setText(SpannableStringBuilder())
        for (textView in digitsFields) {
            textView.text = ""
        }
        hiddenEditText!!.requestFocus()
    }

    /**
     * On key release, the listener is told the key code. An Enter release is consumed; any other
     * event returns false, so the hidden field handles it as usual.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (mResultListener != null) {
                mResultListener?.onInputKeyUp(this, event.keyCode)
            }
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                return true
            }
        }
        return false
    }
}
