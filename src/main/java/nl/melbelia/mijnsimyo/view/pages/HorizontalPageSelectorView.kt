/*
 * A vertical LinearLayout that inflates a horizontal pager with previous/next arrows and a page
 * indicator, and drives them from whatever array is assigned to dataSet. Assigning dataSet picks
 * an adapter by the array's element type, then refreshes the arrows and sends a tracking event.
 * Page changes reported by the pager update the arrows, reach the outer callback, and send a
 * tracking event only when the index actually changed. Tracking uses the same index into
 * trackingIdentifiersList and trackingLabelsList, so those arrays must line up with the pages.
 */
package nl.melbelia.mijnsimyo.view.pages

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.min
import kotlin.math.roundToInt
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.model.tiles.TileDataModel
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.trimWhiteSpace
import nl.melbelia.mijnsimyo.view.indicators.PagerIndicatorView

class HorizontalPageSelectorView : LinearLayout, TrackableObject {

    override var trackingIdentifier: String? = null

    private val screenName by lazy { screenPage() }
    var activity: Activity? = null
    var pauseTracking = false

    // Override type
    override val type: TrackableObject.Type
        get() = TrackableObject.Type.Carousel

    private var pagesRecycleView: PageRecycleView? = null
    private var prevArrowView: ImageView? = null
    private var nextArrowView: ImageView? = null
    private var indicatorView: PagerIndicatorView? = null

    var onPageChangedCallback: ((Int, Int) -> Unit)? = null

    /**
     * The type check uses the array's runtime element type. A null or any other array leaves the
     * previous adapter in place, but the indicator, arrows and tracking are still refreshed.
     * activity must be set before this, because TileAdapter only receives it here.
     */
    var dataSet: Array<out Any?>? = null
        set(value) {
            field = value

            val newAdapter = when {
                value != null && value.isArrayOf<PageAdapter.PageData>() -> {

                    @Suppress("UNCHECKED_CAST")
                    val v = value as Array<PageAdapter.PageData?>

                    PageAdapter(v, layoutId)
                }
                value != null && value.isArrayOf<TileDataModel>() -> {

                    @Suppress("UNCHECKED_CAST")
                    val v = value as Array<TileDataModel?>

                    TileAdapter(activity, v)
                }
                else -> null
            }

            newAdapter?.let { pagesRecycleView?.adapter = it }
            pagesRecycleView?.indicator = indicatorView
            updateArrowsVisibility()
            sendTrackingEvent()
        }

    /**
     * The value is stored even when it is out of range. With an empty data set or an index outside
     * 0 until size, nothing scrolls; for example, 3 on a 3-item set is ignored.
     */
    var position: Int = 0
        set(value) {
            field = value

            val count = dataSet?.size ?: 0
            if (count <= 0 || value < 0 || value >= count) {
                return
            }

            pagesRecycleView?.scrollToPosition(value)

            // Update the arrows once the scroll has been applied
            postDelayed({ updateArrowsVisibility() }, 100)
        }

    // Used for tracking behavior of carousels
    var trackingIdentifiersList: Array<out String?> = arrayOf()
    var trackingLabelsList: Array<out String?> = arrayOf()

    var layoutId = R.layout.horizontal_page_item_view

    /**
     * Only changes the arrows' visibility. It does not stop updateArrowsVisibility from running
     * later, which returns early while this is false.
     */
    var arrowsVisible = true // default
        set(value) {
            field = value

            prevArrowView?.let {
                it.visible = value
            }

            nextArrowView?.let {
                it.visible = arrowsVisible
            }
        }

    /**
     * setViewMarginPx zeroes every margin it is not given, so this replaces the arrows' whole
     * margins, not just their outer side.
     */
    var arrowDistance: Int = 0
        set(value) {
            field = value

            prevArrowView?.let {
                it.setViewMarginPx(left = value)
            }

            nextArrowView?.let {
                it.setViewMarginPx(right = arrowDistance)
            }
        }

    /**
     * The horizontal side stays fixed per arrow and only the vertical gravity changes. Arrows
     * whose params are not FrameLayout.LayoutParams are skipped.
     */
    var arrowVerticalAlignment: Int = Gravity.CENTER_VERTICAL
        set(value) {
            field = value

            prevArrowView?.let {
                val lp = (it.layoutParams as? FrameLayout.LayoutParams) ?: return@let
                lp.gravity = Gravity.LEFT or value
                it.layoutParams = lp
            }

            nextArrowView?.let {
                val lp = (it.layoutParams as? FrameLayout.LayoutParams) ?: return@let
                lp.gravity = Gravity.RIGHT or value
                it.layoutParams = lp
            }
        }

    /**
     * This is a fraction of the screen width, not of this view's width. For example, 0.1 on a 1080
     * px screen gives 108 px of padding on each side. Turning clipping off lets the neighbouring
     * pages show inside that padding.
     */
    var nextItemPreviewFraction: Float = 0.0f
        set(value) {
            field = value

            pagesRecycleView?.let {
                it.clipToPadding = value <= 0.0f

                val offset = (field * it.resources.displayMetrics.widthPixels).roundToInt()
                it.setPadding(offset, 0, offset, 0)
            }
        }

    /**
     * The indicator's unselected dots use this color with its alpha replaced by 0.3, while the
     * selected dot and both arrow tints use the full color.
     */
    var navigationColor: Int = ContextCompat.getColor(context, R.color.TextHeading)
        set(value) {
            field = value

            // set indicator
            indicatorView?.color = this.navigationColor.blendAlpha(0.3f)
            indicatorView?.selectedColor = this.navigationColor

            prevArrowView?.setColorFilter(this.navigationColor, PorterDuff.Mode.MULTIPLY)
            nextArrowView?.setColorFilter(this.navigationColor, PorterDuff.Mode.MULTIPLY)
        }

    var indicatorVisible: Boolean
        get() = pagesRecycleView?.showIndicator ?: false
        set(value) {
            pagesRecycleView?.showIndicator = value
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {

        init(attrs)
    }

    /**
     * The child views are looked up before the attributes are read, so the property setters called
     * below already reach them. Without attributes none of those setters run.
     */
    private fun init(attrs: AttributeSet?) {
        // set orientation
        orientation = VERTICAL

        // Inflate layout
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_horizontal_page_selection, this, true)

        pagesRecycleView = findViewById(R.id.pages_list)
        prevArrowView = findViewById(R.id.left_chevron)
        nextArrowView = findViewById(R.id.right_chevron)
        indicatorView = findViewById(R.id.indicator)

        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.HorizontalPageSelectorView,
                0, 0
            ).apply {

                navigationColor = getColor(R.styleable.HorizontalPageSelectorView_navigation_color, navigationColor)
                arrowDistance = getDimensionPixelSize(R.styleable.HorizontalPageSelectorView_arrow_distance, 0)
                nextItemPreviewFraction = getFloat(R.styleable.HorizontalPageSelectorView_next_item_preview_fraction, 0.0f)

                // The attribute defaults to 1, which means centered. Any value other than 0, 1 or
                // 2 keeps the current alignment.
                when (getInt(R.styleable.HorizontalPageSelectorView_arrow_vertical_alignment, 1)) {
                    0 -> arrowVerticalAlignment = Gravity.TOP
                    1 -> arrowVerticalAlignment = Gravity.CENTER_VERTICAL
                    2 -> arrowVerticalAlignment = Gravity.BOTTOM
                }

                arrowsVisible = getBoolean(R.styleable.HorizontalPageSelectorView_arrows_visible, arrowsVisible)

                // Populate tracking arrays
                getString(R.styleable.HorizontalPageSelectorView_tracking_identifiers)?.let {
                    parseAttributedArray(it)?.let { values ->
                        trackingIdentifiersList = values
                    }
                }
                getString(R.styleable.HorizontalPageSelectorView_tracking_labels)?.let {
                    parseAttributedArray(it)?.let { values ->
                        trackingLabelsList = values
                    }
                }

                recycle()
            }
        }

        // The arrows only start the smooth scroll. Their look is refreshed when the pager reports
        // the page change.
        prevArrowView?.setOnClickListener {
            pagesRecycleView?.apply {
                if (!isFirst) {
                    smoothScrollToPosition(currentPosition - 1)
                }
            }
        }

        nextArrowView?.setOnClickListener {
            pagesRecycleView?.apply {
                if (!isLast) {
                    smoothScrollToPosition(currentPosition + 1)
                }
            }
        }

        pagesRecycleView?.onPageChangedCallback = { oldIndex, newIndex ->
            updateArrowsVisibility()
            onPageChangedCallback?.invoke(oldIndex, newIndex)
            if(oldIndex != newIndex) {
                sendTrackingEvent()
            }
        }
    }

    /**
     * An empty adapter gives an index of -1, which is raised to 0. The arrows and the callback
     * wait 100 ms so the jump has been applied first.
     */
    fun scrollToEnd(callback: (() -> Unit)? = null) {
        pagesRecycleView?.apply {
            val index = (adapter?.itemCount ?: 0) - 1
            scrollToPosition(index.coerceAtLeast(0))
        }

        postDelayed({
            updateArrowsVisibility()
            callback?.invoke()
        }, 100)
    }

    /**
     * An event is sent only when tracking is not paused, the screen has a tracking identifier, and
     * the current page has a non-empty identifier. A negative current position is treated as page
     * 0, and the label may be missing.
     */
    fun sendTrackingEvent() {
        // Do not track if pauseTracking is set
        if (pauseTracking) {
            return
        }

        screenName?.let { nonNullScreenName ->
            val screenIdentifier = nonNullScreenName.trackingIdentifier
            if (screenIdentifier != null) {
                val position = kotlin.math.max(pagesRecycleView?.currentPosition ?: 0, 0)
                val itemTrackingIdentifier = trackingIdentifiersList.getOrNull(position)
                if (!itemTrackingIdentifier.isNullOrEmpty()) {
                    FirebaseAnalyticsTracker.TrackableObject(
                        screenIdentifier, TrackableObject.createTrackableObject(
                            TrackableObject.Type.Carousel,
                            itemTrackingIdentifier, trackingLabelsList.getOrNull(position)
                        )
                    )
                }
            }
        }
    }

    /**
     * With one page or no pager both arrows are hidden. On the first page the previous arrow is
     * dimmed to half alpha and disabled; the last page does the same to the next arrow. A missing
     * pager leaves both arrows disabled.
     */
    private fun updateArrowsVisibility() {
        if (!arrowsVisible) {
            return
        }

        nextArrowView?.visible = pagesRecycleView?.hasMultipleItems ?: false

        prevArrowView?.visible = pagesRecycleView?.hasMultipleItems ?: false

        prevArrowView?.alpha = if (pagesRecycleView?.isFirst == true) {
            0.5f
        } else {
            1.0f
        }
        prevArrowView?.isEnabled = pagesRecycleView?.isFirst == false

        nextArrowView?.alpha = if (pagesRecycleView?.isLast == true) {
            0.5f
        } else {
            1.0f
        }
        nextArrowView?.isEnabled = pagesRecycleView?.isLast == false
    }

    /**
     * Every margin not passed in is reset to 0. Views without margin-capable layout params are
     * left unchanged.
     */
    private fun View.setViewMarginPx(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0,
    ) {
        val params = (layoutParams as? ViewGroup.MarginLayoutParams) ?: return
        params.leftMargin = left
        params.topMargin = top
        params.rightMargin = right
        params.bottomMargin = bottom
        layoutParams = params
    }

    @ColorInt
    private fun Int.blendAlpha(alpha: Float): Int {
        return ((this.toLong() and 0xffffffL) + (min(255L, (alpha * 255).toLong()).coerceAtLeast(0L) shl 24)).toInt()
    }

    /**
     * Strips the brackets and splits on commas. For example, "[home,usage]" becomes two entries,
     * home and usage. Empty entries are kept, so the index positions still match the pages.
     */
    private fun parseAttributedArray(str: String?): Array<String>? {
        return str?.trimWhiteSpace()?.replace("[", "")?.replace("]", "")?.split(",")?.toTypedArray()
    }
}
