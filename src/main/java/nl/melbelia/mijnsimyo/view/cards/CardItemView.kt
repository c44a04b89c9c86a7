/*
 * Base for clickable card rows. A subclass supplies the layout through inflate, which must provide
 * views with the ids title and chevron that the constructors look up. Both constructors do the
 * same setup and finish by reading XML attributes, whose setters update the title, chevron, style
 * and padding. Every click goes through onClick, which logs an analytics event before forwarding
 * to the listener given to setOnClickListener.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible

abstract class CardItemView : LinearLayout, View.OnClickListener, TrackableObject {

    companion object {
        const val DISABLED_ALPHA = 0.64f
        const val ENABLED_ALPHA = 1.0f

        /**
         * A getter, so each access builds new params: zero width with weight 1 takes the remaining
         * horizontal space.
         */
        val stretchHorizontalLayoutParams: LinearLayout.LayoutParams get() =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

        val wrapHorizontalLayoutParams: LinearLayout.LayoutParams get() =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    enum class Style {
        Horizontal,
        Vertical
    }

    /**
     * Holds the caller's listener, because the view registers itself so that tracking runs first.
     */
    private var innerOnClickListener: View.OnClickListener? = null
    /**
     * Keeps the unmodified title so that switching showCleanText off restores the line breaks.
     */
    private var originalTitle: CharSequence? = null

    /**
     * The setter calls updateStyle, which does nothing here and is meant for subclasses.
     */
    open var style: Style? = null
        set(value) {
            field = value
            updateStyle()
        }
    override var trackingIdentifier: String? = null

    override val type: TrackableObject.Type = TrackableObject.Type.Button

    var titleView: TextView? = null
    var chevronView: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        // inflate runs from the superclass constructor, before a subclass's own property
        // initialisers, and must come before findViewById, or both view fields stay null.
        inflate()
        titleView = findViewById(R.id.title)
        chevronView = findViewById(R.id.chevron)
        minimumWidth = resources.getDimension(R.dimen.quickActionButtonMinSize).toInt()
        val sizePadding = resources.getDimension(R.dimen.paddingCardItem).toInt()
        setPadding(sizePadding, sizePadding, sizePadding, sizePadding)
        // isScreenReaderFocusable exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true
        // Attributes are applied last, so their setters find the views and the padding already
        // set.
        applyAttributes(attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate()
        titleView = findViewById(R.id.title)
        chevronView = findViewById(R.id.chevron)
        minimumWidth = resources.getDimension(R.dimen.quickActionButtonMinSize).toInt()
        val sizePadding = resources.getDimension(R.dimen.paddingCardItem).toInt()
        setPadding(sizePadding, sizePadding, sizePadding, sizePadding)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true
        applyAttributes(attrs)
    }

    abstract fun inflate()

    /**
     * Reads the displayed text, which may have its newlines replaced, rather than originalTitle.
     */
    open var title : String?
        get() = titleView?.text?.toString()
        set(value) {
            originalTitle = value
            updateTitle()
            updateAccessibility()
        }

    /**
     * Reports false when the layout has no chevron view.
     */
    open var showChevron : Boolean
        get() = chevronView?.visible ?: false
        set(value) {
            chevronView?.visible = value
        }

    open var showCleanText : Boolean = false
        set(value) {
            field = value
            updateTitle()
        }

    open var usePagePadding : Boolean = false
        set(value) {
            field = value
            // Only the horizontal padding switches to page padding; the vertical padding stays at
            // card padding.
            val sizePadding = resources.getDimension(if (field) R.dimen.paddingPageHorizontal else R.dimen.paddingCardItem).toInt()
            val cardPadding = resources.getDimension(R.dimen.paddingCardItem).toInt()
            setPadding(sizePadding, cardPadding, sizePadding, cardPadding)
        }

    var accessibilityDescription: CharSequence?
        get() = contentDescription
        set(value) {
            contentDescription = value
        }

    open fun updateStyle(): Unit {}

    open fun updateAccessibility(): Unit {
        contentDescription = title.toString()
    }

    override fun onClick(v: View?) {
        FirebaseAnalyticsTracker.TrackableObject(screenPage()?.trackingIdentifier, this)
        innerOnClickListener?.onClick(v)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super so the alpha follows the state that was actually stored.
        alpha = if (isEnabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val attrArray = context.theme.obtainStyledAttributes(
                    it, R.styleable.CardItemView, 0, 0
            )
            try {
                this.title = attrArray.getString(R.styleable.CardItemView_cardItemTitle)
                this.showChevron = attrArray.getBoolean(R.styleable.CardItemView_cardItemShowChevron, false)
                // The default 1 selects Vertical, and out-of-range values are clamped, e.g. 5
                // becomes Vertical and -1 becomes Horizontal.
                style = Style.values()[attrArray.getInt(R.styleable.CardItemView_cardItemStyle, 1).coerceIn(0, Style.values().size - 1)]
                usePagePadding = attrArray.getBoolean(R.styleable.CardItemView_cardItemUsePagePadding, false)
                trackingIdentifier = attrArray.getString(R.styleable.CardItemView_cardItemTrackingIdentifier)
            } finally {
                // Recycling in finally releases the array even if a setter throws.
                attrArray.recycle()
            }
        }
    }

    private fun updateTitle() {
        // With showCleanText set, "Line one\nLine two" is shown as "Line one Line two".
        titleView?.text = if (showCleanText) originalTitle?.toString()?.replace("\n", " ") else originalTitle
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        innerOnClickListener = listener
        // Registering this routes clicks through onClick, so tracking still runs even when the
        // listener is null.
        super.setOnClickListener(this)
    }

}
