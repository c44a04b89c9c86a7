/*
 * Builds, in code, a two-row summary card: a label with a large price and an arrow icon on the
 * first row, and a smaller fee label with a fee price on the second. The text, price, feeText and
 * feePrice properties write straight into the child text views. Prices are formatted by
 * BundleUtils.GetFormatedPrice with the euro sign. The init block builds the grid once and then
 * applies XML attributes, so attribute values go through the same setters that code callers use.
 */
package nl.melbelia.mijnsimyo.view.subscription

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.BundleUtils
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class SubscriptionTotalView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : GridLayout(context, attrs, defStyle) {

    /**
     * These children are created here but only get layout params and join the grid in init, where
     * the order they are added decides their cells.
     */
    private val textView = CustomFontTextView(context)
    private val priceView = CustomFontTextView(context)
    private val imageView = ImageView(context)
    private val feeTextView = CustomFontTextView(context)
    private val feePriceView = CustomFontTextView(context)

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * The backing field keeps the raw number while the view shows only the formatted string, and
     * null clears the text; unlike feePrice, negative values are not clamped.
     */
    var price: Float? = null
        set(value) {
            field = value
            if (value != null) {
                priceView.text = BundleUtils.GetFormatedPrice(value, "\u20ac")
            } else {
                priceView.text = null
            }
        }

    var feeText: CharSequence?
        get() = feeTextView.text
        set(value) {
            feeTextView.text = value
        }

    var feePrice: Float? = null
        set(value) {
            field = value
            if (value != null) {
                // make sure it isn't negative
                val positiveValue = Math.max(value, 0.0F)

                // This overwrites the field set above, so the getter returns the clamped value:
                // -3.5 is stored and shown as 0.0.
                field = positiveValue
                feePriceView.text =
                        BundleUtils.GetFormatedPrice(positiveValue, "\u20ac")
            } else {
                feePriceView.text = null
            }
        }

    /**
     * This is 12 dp in pixels, using the system display density rather than the context's, so at
     * density 2.0 it is 24 px; it is computed lazily on first use in init.
     */
    private val defaultGridMargins: Int by lazy {
        (12 * Resources.getSystem().displayMetrics.density).toInt()
    }

    init {

        // set padding
        val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
        // The padding is 16 dp on every side, converted with the same system density as the
        // margins.
        setPadding(padding, padding, padding, padding)

        // set background
        setBackgroundResource(R.drawable.bgr_rounded_top_white_shadow)

        // 3 column grid
        columnCount = 3

        // 1st row 1st column
        var params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
                GridLayout.spec(GridLayout.UNDEFINED)).apply {
            // With three columns and UNDEFINED positions, GridLayout places children in the order
            // they are added: the first three fill row one, the next two take columns one and two
            // of row two. Every child has row weight 1, but only the price columns have column
            // weight 1, so they take up spare width.
            setMargins(0, 0, defaultGridMargins, defaultGridMargins)
        }
        textView.apply {
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            textSize = 20F
            setTextColor(ContextCompat.getColor(context, R.color.arsenicGrey))
            setCustomFont(context, "haffer_medium.ttf")
        }
        addView(textView)

        // 1st row 2nd column
        params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F)).apply {
            setMargins(0, 0, defaultGridMargins, defaultGridMargins)
        }
        priceView.apply {
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            textSize = 20F
            setTextColor(ContextCompat.getColor(context, R.color.yoranje))
            setCustomFont(context, "haffer_semi_bold.ttf")
        }
        addView(priceView)

        // 1st row 3rd column
        params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
                GridLayout.spec(GridLayout.UNDEFINED)).apply {
            setMargins(0, 0, 0, defaultGridMargins)
            // A fixed 14 by 9 dp box replaces wrap-content sizing for the icon.
            width = (14 * Resources.getSystem().displayMetrics.density).toInt()
            height = (9 * Resources.getSystem().displayMetrics.density).toInt()
        }
        imageView.apply {
            layoutParams = params
            // A scaleY of -1 mirrors the down arrow vertically, so it is drawn pointing up.
            scaleY = -1F
            setImageResource(R.drawable.arrow_down)
        }
        addView(imageView)

        // 2nd row 1st column
        params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
                GridLayout.spec(GridLayout.UNDEFINED)).apply {
            // The second row sets no bottom margin because it is the last row; only the gap to the
            // next column is kept.
            rightMargin = defaultGridMargins
        }
        feeTextView.apply {
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16F
            setTextColor(ContextCompat.getColor(context, R.color.metalGrey))
            setCustomFont(context, "haffer_medium.ttf")
        }
        addView(feeTextView)

        // 2nd row 2nd column
        params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F)).apply {
            rightMargin = defaultGridMargins
        }
        feePriceView.apply {
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            textSize = 16F
            setTextColor(ContextCompat.getColor(context, R.color.metalGrey))
            setCustomFont(context, "haffer_medium.ttf")
        }
        addView(feePriceView)

        // apply attributes
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without XML attributes, as when built from code, all properties keep their empty
        // defaults.
        if (attrs == null) return
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SubscriptionTotalView)
        // Index 0 is read without a hasValue check, so a missing attribute sets text to null; the
        // other indices are applied only when present and otherwise leave their setters untouched.
        text = typedArray.getString(0)
        if (typedArray.hasValue(3)) {
            price = typedArray.getFloat(3, 0.0F)
        }
        if (typedArray.hasValue(2)) {
            feeText = typedArray.getString(2)
        }
        if (typedArray.hasValue(1)) {
            // Because this goes through feePrice, a negative XML value is also clamped to zero.
            feePrice = typedArray.getFloat(1, 0.0F)
        }
        // This returns the TypedArray to the system, and it must not be read after this call.
        typedArray.recycle()
    }
}
