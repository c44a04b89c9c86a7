/*
 * Builds a selectable horizontal row for a bundle option out of text views and an empty container,
 * all created in code, not inflated. Constructors call setUp, which styles each child, adds them
 * in a fixed left-to-right order and then copies XML attributes into the public properties. Each
 * property setter writes through to its child view and toggles its visibility. setSelected swaps
 * the background and all text colors, and the TrackableObject members expose the row's text as its
 * tracking label.
 */
package nl.melbelia.mijnsimyo.view.subscription

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.data.BundleUtils
import nl.melbelia.mijnsimyo.utils.spToPx
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

open class BundleButtonView: LinearLayout, TrackableObject {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Kotlin runs the property initializers, which create the child views, after the super call
     * and before this body, so setUp always sees constructed children.
     */
    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        setUp(set)
    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, set, defStyle, defStyleRes) {
        setUp(set)
    }

    // Builds the child views and applies the XML attributes; shared by all constructors
    private fun setUp(set: AttributeSet?) {

        // Height is fixed at 60dp. With the 16dp top and bottom padding below, children get 28dp
        // of vertical space.
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60.toPx()
        )

        val sidePadding = 16.toPx()
        val verticalPadding = 16.toPx()
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
        // Starts in the unselected look. applyAttributes may switch it later through isSelected.
        setBackgroundResource(BACKGROUND_RESOURCE_NORMAL)

        orientation = LinearLayout.HORIZONTAL
        // Turns off clipping so children and their drawables may draw outside the padding and the
        // view bounds.
        clipChildren = false
        clipToPadding = false

        // The views are added in this order, and it decides their left-to-right position: striked
        // text, main text, label, stretching container, old price, price, information.
        strikedTextView.layoutParams = defaultLayoutParams().apply {
            rightMargin = 16.toPx()
        }
        strikedTextView.textSize = 14f
        strikedTextView.setTextColor(ContextCompat.getColor(context, R.color.taupeGrey))
        strikedTextView.setCustomFont(context, "haffer_semi_bold.ttf")
        strikedTextView.visibility = View.GONE
        // spToPx scales with the user's font size, so the minimum width grows with text size like
        // the text itself.
        strikedTextView.minWidth = 32.spToPx()
        addView(strikedTextView)

        textView.layoutParams = defaultLayoutParams()
        textView.textSize = 16f
        textView.setTextColor(ContextCompat.getColor(context, R.color.arsenicGrey))
        textView.setCustomFont(context, "haffer_semi_bold.ttf")
        textView.minWidth = 38.spToPx()
        addView(textView)


        labelView.layoutParams = defaultLayoutParams().apply {
            leftMargin = 8.toPx()
        }
        labelView.textSize = 13f
        labelView.setPadding(8.toPx(), 0, 8.toPx(), 0)
        labelView.setTextColor(ContextCompat.getColor(context, R.color.yoranje))
        labelView.setCustomFont(context, "haffer_semi_bold.ttf")
        labelView.setBackgroundResource(R.drawable.box_white_rounded)
        labelView.visibility = View.GONE
        addView(labelView)

        // Zero width with weight 1 makes the container take all leftover width. Everything added
        // after it is pushed to the right edge.
        contentContainer.layoutParams = stretchedLayoutParams()
        addView(contentContainer)

        oldPriceView.layoutParams = defaultLayoutParams().apply {
            rightMargin = 4.toPx()
        }
        oldPriceView.textSize = 16f
        oldPriceView.setTextColor(ContextCompat.getColor(context, R.color.arsenicGrey))
        oldPriceView.alpha = 0.6f
        oldPriceView.setCustomFont(context, "haffer_regular.ttf")
        oldPriceView.visibility = View.GONE
        addView(oldPriceView)

        priceView.layoutParams = defaultLayoutParams()
        priceView.textSize = 16f
        priceView.setTextColor(ContextCompat.getColor(context, R.color.yoranje))
        priceView.setCustomFont(context, "haffer_medium.ttf")
        priceView.visibility = View.GONE
        addView(priceView)

        informationView.layoutParams = defaultLayoutParams()
        informationView.textSize = 12f
        informationView.setTextColor(ContextCompat.getColor(context, R.color.taupeGrey))
        informationView.setCustomFont(context, "haffer_regular.ttf")
        informationView.visibility = View.GONE
        addView(informationView)


        // This must run last because setting isSelected or price styles or shows children that
        // must already exist.
        applyAttributes(set)
    }

    /**
     * With a null AttributeSet nothing runs and every property keeps its default. The styleable
     * entries are read by raw index: 0 text, 1 information, 2 price, 3 selected, 4 striked text, 5
     * tracking identifier.
     */
    private fun applyAttributes(attrs: AttributeSet?) = attrs?.let { attrs ->
        context.obtainStyledAttributes(
                attrs,
                R.styleable.BundleButtonView
        )?.let {
            text = it.getString(0)
            // Price is read only when the attribute is present. Otherwise it stays null and
            // priceView stays hidden, rather than showing a zero price.
            if (it.hasValue(2)) {
                price = it.getFloat(2, 0f)
            }
            informationText = it.getString(1)
            strikedText = it.getString(4)
            isSelected = it.getBoolean(3, false)
            // This overwrites the null initializer. That initializer already ran before the
            // constructor body, so the XML value survives.
            trackingIdentifier = it.getString(5)
            it.recycle()
        }

    }

    private val strikedTextView = CustomFontTextView(context)

    private val textView = CustomFontTextView(context)
    var text: CharSequence?
        set(value) {
            textView.text = value
        }
        get() = textView.text

    private val labelView = CustomFontTextView(context)
    /**
     * A non-null value gets a strikethrough span over its full length and shows the view. Null
     * clears it and hides it. The getter returns the spanned text, not the plain value.
     */
    var strikedText: CharSequence?
        set(value) {
            if (value != null) {
                val spannable = SpannableStringBuilder(value)
                spannable.setSpan(StrikethroughSpan(), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                strikedTextView.setText(spannable, TextView.BufferType.SPANNABLE);
                strikedTextView.visibility = View.VISIBLE
            } else {
                strikedTextView.text = null;
                strikedTextView.visibility = View.GONE
            }
        }
        get() = strikedTextView.text

    /**
     * Nothing in applyAttributes sets this, so the label stays hidden unless code assigns it.
     */
    var labelText: CharSequence?
        set(value) {
            if (value != null) {
                labelView.text = value
                labelView.visibility = View.VISIBLE
            } else {
                labelView.text = null;
                labelView.visibility = View.GONE
            }
        }
        get() = labelView.text


    private val oldPriceView = CustomFontTextView(context)
    /**
     * Keeps the raw number in the backing field. The view only holds the formatted, struck-through
     * string.
     */
    var oldPrice: Float? = null
        set(value) {
            field = value
            if (value != null) {
                // The strikethrough span covers the whole formatted string, currency sign
                // included, from 0 to its length.
                val strikedPrice: CharSequence = BundleUtils.GetFormatedPrice(value, "€")
                val spannable = SpannableStringBuilder(strikedPrice)
                spannable.setSpan(StrikethroughSpan(), 0, strikedPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                oldPriceView.setText(spannable, TextView.BufferType.SPANNABLE);
                oldPriceView.visibility = View.VISIBLE
            } else {
                oldPriceView.text = null;
                oldPriceView.visibility = View.GONE
            }
        }

    private val priceView = CustomFontTextView(context)
    /**
     * Null still writes a formatted zero into priceView but hides it. Visibility alone decides
     * whether a price shows.
     */
    var price: Float? = null
        set(value) {
            field = value
            priceView.text = BundleUtils.GetFormatedPrice(value ?: 0f, "€")
            priceView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    private val informationView = CustomFontTextView(context)
    var informationText: CharSequence?
        set(value) {
            informationView.text = value
            informationView.visibility = if (value != null) View.VISIBLE else View.GONE
        }
        get() = informationView.text

    /**
     * The base View constructor runs before these children exist. This override runs from
     * applyAttributes through isSelected only after setUp has built them.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selected means an orange background with white text. Alpha dims the striked text to 0.4
        // and the information to 0.7 so they stay secondary on orange.
        setBackgroundResource(if (selected) BACKGROUND_RESOURCE_SELECTED else BACKGROUND_RESOURCE_NORMAL)
        textView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.arsenicGrey))
        oldPriceView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.arsenicGrey))
        priceView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.yoranje))
        strikedTextView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.taupeGrey))
        strikedTextView.alpha = if (selected) 0.4f else 1f
        informationView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.taupeGrey))
        informationView.alpha = if (selected) 0.7f else 1f
        // The label goes the other way. It gets the orange text color on a white box when
        // selected, and a grey text color on a white-smoke box otherwise.
        labelView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.yoranje else R.color.arsenicGrey))
        labelView.setBackgroundResource(if (selected) R.drawable.box_white_rounded else R.drawable.bgr_rounded_white_smoke)
    }

    /**
     * Public and empty here. Callers add their own content, which gets the stretched middle slot
     * between the labels and the prices.
     */
    val contentContainer = FrameLayout(context)

    override val type: TrackableObject.Type = TrackableObject.Type.Button

    override var trackingIdentifier: String? = null

    /**
     * Derived from the visible main text on each read. It is null when the text is null.
     */
    override val trackingLabel: String?
        get() = text?.toString()


    companion object {
        private val BACKGROUND_RESOURCE_NORMAL = R.drawable.pure_white_rect_rounded_blue_shadow
        private val BACKGROUND_RESOURCE_SELECTED = R.drawable.orange_rect_rounded_blue_shadow

        // Returns a new instance on each call because callers change margins through apply. A
        // shared instance would carry one child's margin to the others.
        fun defaultLayoutParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        // Example: in a 360px-wide row, if the fixed-size children take 200px plus margins, the
        // container gets whatever width remains.
        fun stretchedLayoutParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

}
