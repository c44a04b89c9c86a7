/*
 * Collapsible section with a header row and a content area that slides open or shut when the
 * header is tapped. It inflates a layout whose first child is the header and whose second child
 * wraps a TextView with id content. onMeasure records the wrapper's full height, and the click
 * handler animates between 0 and that height. While expanded, the title can switch to an alternate
 * colour. It reports its state for tracking.
 */
package nl.melbelia.mijnsimyo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject

class ExpandableView : LinearLayout, TrackableObject {

    private var initialTitleColor = 0
    /**
     * A pixel height taken from the last onMeasure. It is the target size for the slide animation.
     */
    private var measuredContentHeight = 0

    /**
     * Set and cleared by the indicator's rotation animation. It makes taps during an animation
     * toggle nothing.
     */
    private var animating = false

    var iconView: ImageView? = null
    var titleView: TextView? = null
    private var contentWrapperView: View? = null
    var contentView: TextView? = null
    var indicatorView: View? = null
    private var divider: View? = null

    private var expanded = false

    var expandTitleColor  = 0
        set(value) {
            field = value
            initialTitleColor = this.titleView?.currentTextColor ?: 0
        }

    override var trackingIdentifier: String? = null
    override val type = TrackableObject.Type.Expandable
    /**
     * Names the action the next tap performs: "open" while collapsed.
     */
    override val trackingLabel get() = if (!expanded) "open" else "close"

    var titleClickListener: OnTitleClickListener? = null

    companion object {
        const val ANIM_DURATION = 300L
    }

    interface OnTitleClickListener {
        fun onTitleClick()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(attrs)
    }

    fun set(icon: Int, title: String, content: String) {
        titleView?.text = title
        iconView?.setImageResource(icon)
        // Zero or a negative resource id hides the icon.
        iconView?.visibility = if (icon > 0) View.VISIBLE else View.GONE
        contentView?.text = content

        this.requestLayout()
    }

    fun showDivider(visible: Boolean) {
        divider?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initialize(attrs: AttributeSet?) {

        var contentLayoutResId = R.layout.expand_view

        attrs
            ?.run {
                val a = context.obtainStyledAttributes(this, R.styleable.ExpandableView, 0, 0)
                // Styleable index 1 is the layout, index 0 the expand colour, and index 2 the
                // tracking id.
                contentLayoutResId = a.getResourceId(1, R.layout.expand_view)
                expandTitleColor = a.getColor(0, 0)
                trackingIdentifier = a.getString(2)
                a.recycle()
            }

        LayoutInflater
            .from(context)
            .inflate(contentLayoutResId, this, true)

        orientation = VERTICAL

        // The inflated layout must have the header as child 0 and the content wrapper as child 1.
        // The !! throws if the content TextView is missing.
        iconView = getChildAt(0).findViewById(R.id.icon)
        titleView = getChildAt(0).findViewById(R.id.title)
        indicatorView = getChildAt(0).findViewById(R.id.indicator)
        divider = getChildAt(0).findViewById(R.id.divider)
        contentWrapperView = getChildAt(1)
        contentView = contentWrapperView?.findViewById<TextView>(R.id.content)!!

        // Captured again here because the setter ran before the title view existed.
        initialTitleColor = titleView?.currentTextColor ?: 0

        getChildAt(0).setOnClickListener {

            // The listener is notified even when the tap is then ignored because an animation is
            // running.
            titleClickListener?.onTitleClick()

            if (animating) {
                return@setOnClickListener
            }

            expanded = !expanded

            contentWrapperView?.apply {
                // Set visible in both directions so the collapse animation can be seen.
                visibility = View.VISIBLE
                startAnimation(SlideAnimation(this, if (expanded) 0 else measuredContentHeight, if (expanded) measuredContentHeight else 0).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = ANIM_DURATION
                })
                animate().alpha(if (expanded) 1f else 0f).setDuration(ANIM_DURATION).start()
                indicatorView?.animate()?.setDuration(ANIM_DURATION)?.rotation(if (expanded) 180F else 0F)
                    ?.withStartAction {
                        animating = true
                    }?.withEndAction {
                        animating = false
                    }?.start()
            }

            expandTitleColor.run {
                // A colour of 0 means no alternate title colour is used.
                if (expandTitleColor != 0) titleView?.setTextColor(if (!expanded) initialTitleColor else expandTitleColor)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Measured with the parent's specs so the full content height is known even while
        // collapsed.
        contentWrapperView?.measure(widthMeasureSpec, heightMeasureSpec)
        measuredContentHeight = MeasureSpec.makeMeasureSpec(contentWrapperView?.measuredHeight ?: 0, MeasureSpec.EXACTLY)
        // Packing the height into an EXACTLY spec and reading the size back gives the same height
        // for values within the spec's size range.
        measuredContentHeight = View.MeasureSpec.getSize(measuredContentHeight)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
