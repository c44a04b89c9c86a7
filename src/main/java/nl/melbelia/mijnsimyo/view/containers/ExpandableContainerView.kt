/*
 * Shows a header with an optional icon, a title and an indicator, above a content area that
 * expands and collapses. At construction it reads the XML attributes, inflates a
 * header-and-content layout and wires the header click to flip `expanded`. The `expanded` setter
 * slides the content between zero and the height that `onMeasure` caches, fades the content and
 * rotates the indicator. A `true` set before the first measure pass slides to a cached height of
 * 0.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.visible

/**
 * A lightweight Expandable container view with three sections:
 *
 * 1. an optional icon (icon)
 * 2. a title
 * 3. a content area that can collapse
 *
 * You can toggle the expanded state by programmatically setting `expanded` or tapping the title bar.
 */
class ExpandableContainerView : LinearLayout, TrackableObject {
    private var initialTitleColor: Int = 0
    private var animating = false
    private var headerWrapperView: View? = null
    private var iconView: ImageView? = null
    private var headerDividerView: View? = null
    private var titleView: TextView? = null
    private var indicatorView: View? = null
    private var contentWrapperView: View? = null
    private var contentView: TextView? = null

    /**
     * The content wrapper's full measured height, refreshed on every measure pass and used as the
     * slide target when expanding.
     */
    private var measuredContentHeight: Int = 0

    interface OnTitleClickListener {
        fun onTitleClick()
    }
    /**
     * Called on each header tap, before `expanded` is toggled, so the listener sees the state from
     * before the tap.
     */
    var titleClickListener: OnTitleClickListener? = null

    var titleText: CharSequence?
        get() = titleView?.text
        set(value) { titleView?.text = value }

    var contentText: CharSequence?
        get() = contentView?.text
        set(value) { contentView?.text = value }

    var expandTitleColor: Int = 0
        set(color) {
            field = color
            // Snapshots the title's current color so that collapsing can restore it. When this
            // runs from `initialize`, `titleView` is still null and 0 is stored, which is why
            // `initialize` reads it again later.
            initialTitleColor = titleView?.currentTextColor ?: 0
        }

    var headerDividerVisible: Boolean
        get() = headerDividerView?.isVisible ?: false
        set(value) {
            headerDividerView?.isVisible = value
        }

    var expanded: Boolean = false
        set(expand) {
            // The flag is raised by the start action of the indicator rotation and cleared by its
            // end action.
            if (animating) {
                // ignore changes while an animation is running
                return
            }
            // The field is set first because the lines below read `expanded`. For example,
            // expanding with a cached height of 240 slides 0 to 240, and collapsing slides 240 to
            // 0.
            field = expand
            contentWrapperView?.apply {
                // pre-render for getting an accurate height
                visibility = View.VISIBLE

                val from = if (expanded) 0 else measuredContentHeight
                val to = if (expanded) measuredContentHeight else 0
                val a = SlideAnimation(this, from, to)
                a.interpolator = AccelerateDecelerateInterpolator()
                a.duration = ANIM_DURATION

                startAnimation(a)
                animate().alpha(if (expanded) 1f else 0f).setDuration(ANIM_DURATION).start()
                indicatorView?.apply {
                    animate()
                        .setDuration(ANIM_DURATION)
                        .rotation(if (expanded) 180f else 0f)
                        .withStartAction {
                            animating = true
                        }
                        .withEndAction {
                            animating = false
                        }
                        .start()

                }
            }
            // A value of 0 means no expand color is configured, and then the title color is left
            // untouched.
            if (expandTitleColor != 0) {
                titleView?.setTextColor(if (expanded) expandTitleColor else initialTitleColor)
            }
        }

    var icon: Int = 0
        set(resId) {
            field = resId
            iconView?.visible = field != 0
            // Resource id 0 means no icon, so no image is loaded.
            if (field != 0) {
                iconView?.setImageResource(field)
            }
        }

    override val type = TrackableObject.Type.Expandable
    override var trackingIdentifier: String? = null
    override val trackingLabel: String
        get() = if (!expanded) "open" else "close"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initialize(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes) {
        initialize(attributeSet)
    }

    fun set(@DrawableRes iconResId: Int, title: CharSequence?, content: CharSequence?) {
        titleText = title
        contentText = content
        icon = iconResId
        requestLayout()
    }

    private fun initialize(attributeSet: AttributeSet?) {
        orientation = VERTICAL

        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableContainerView, 0, 0)
        // Uses `expand_view_icon_text` when no layout attribute is given.
        val layoutResId = ta.getResourceId(R.styleable.ExpandableContainerView_layout, R.layout.expand_view_icon_text)
        expandTitleColor = ta.getColor(R.styleable.ExpandableContainerView_expandTitleColor, expandTitleColor)
        val iconResId = ta.getResourceId(R.styleable.ExpandableContainerView_icon, 0)
        val title = ta.getString(R.styleable.ExpandableContainerView_title)
        val content = ta.getString(R.styleable.ExpandableContainerView_content)
        trackingIdentifier = ta.getString(R.styleable.ExpandableContainerView_trackingIdentifier)
        ta.recycle()

        LayoutInflater.from(context).inflate(layoutResId, this, true)
        // The inflated layout must put the header as child 0 and the content wrapper as child 1.
        // The wrapper must hold a `TextView` with id `content`, or the cast below throws.
        headerWrapperView = getChildAt(0)
        iconView = headerWrapperView?.findViewById(R.id.icon)
        titleView = headerWrapperView?.findViewById(R.id.title)
        indicatorView = headerWrapperView?.findViewById(R.id.indicator)
        contentWrapperView = getChildAt(1)
        contentView = contentWrapperView?.findViewById<View>(R.id.content) as TextView

        icon = iconResId
        title?.let {
            titleText = title
        }
        content?.let {
            contentText = content
        }

        // Re-read here because the color snapshot taken while parsing attributes ran before the
        // title view existed.
        initialTitleColor = titleView?.currentTextColor ?: 0

        // header click
        headerWrapperView?.setOnClickListener {
            titleClickListener?.onTitleClick()
            // Toggling during a running animation is ignored by the setter, but the listener above
            // has already been called.
            expanded = !expanded
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures the content wrapper directly with this view's own specs, so the cached height
        // is its natural height and not the height it is currently shown at.
        contentWrapperView?.measure(widthMeasureSpec, heightMeasureSpec)
        measuredContentHeight = contentWrapperView?.measuredHeight ?: 0
        // Packing the height into an EXACTLY spec and then reading its size gives back the same
        // height, as long as the height fits in the spec's size bits.
        measuredContentHeight = View.MeasureSpec.makeMeasureSpec(
            measuredContentHeight, View.MeasureSpec.EXACTLY
        )
        measuredContentHeight = View.MeasureSpec.getSize(measuredContentHeight)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * Shared by the slide, the fade and the indicator rotation, so all three finish together.
         */
        const val ANIM_DURATION = 300L
    }
}
