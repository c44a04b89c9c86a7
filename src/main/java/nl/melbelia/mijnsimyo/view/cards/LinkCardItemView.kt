/*
 * Shows a horizontal card row with a title, optional body text and an underlined link, and reports
 * link clicks to analytics as a trackable link object. The init block inflates the layout and
 * caches the three text views before either constructor body runs. This lets applyAttributes send
 * XML values through the same setters used from code. Each text setter rebuilds one content
 * description from all three values, so the row is read as a single focusable unit.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomTextView

class LinkCardItemView : LinearLayout, TrackableObject {

    private var titleTextView: CustomTextView? = null
    private var bodyTextView: CustomTextView? = null
    private var linkTextView: CustomTextView? = null
    /**
     * Backing value for usePagePadding; the public setter also reapplies padding whenever it is
     * stored.
     */
    private var usePagePadding0: Boolean = false
    private var linkOnClickListenerValue: OnClickListener? = null

    override var trackingIdentifier: String? = null
    override val type = TrackableObject.Type.Link

    var usePagePadding: Boolean
        get() = usePagePadding0
        set(value) {
            usePagePadding0 = value
            // Only the horizontal inset depends on the mode, page padding when true and card item
            // padding when false; top and bottom always use card item padding.
            val horizontalPadding =
                resources.getDimension(if (usePagePadding0) R.dimen.paddingPageHorizontal else R.dimen.paddingCardItem)
                    .toInt()
            val verticalPadding =
                resources.getDimension(R.dimen.paddingCardItem).toInt()
            this.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    /**
     * Runs after the superclass constructor and before the constructor bodies, so the views exist
     * when applyAttributes calls the setters. Views built from code keep page padding from here,
     * while an XML-inflated view has it overwritten by the attribute, whose default is false.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_link_card_item, this, true)
        titleTextView = findViewById(R.id.title)
        bodyTextView = findViewById(R.id.body)
        linkTextView = findViewById(R.id.link)
        // Keeps the existing paint flags and adds underlining to them.
        linkTextView?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        usePagePadding = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true
    }

    var title: CharSequence?
        get() {
            return titleTextView?.getText()
        }
        set(value) {
            titleTextView?.setText(value)
            updateAccessibility()
        }

    var text: CharSequence?
        get() {
            return bodyTextView?.getText()
        }
        set(value) {
            bodyTextView?.setText(value)
            // Hides the body line for null or empty values, so the card then shows only the title
            // and the link.
            bodyTextView?.visible = !value.isNullOrEmpty()
            updateAccessibility()
        }

    var link: CharSequence?
        get() {
            return linkTextView?.getText()
        }
        set(value) {
            linkTextView?.setText(value)
            updateAccessibility()
        }

    var linkOnClickListener: OnClickListener?
        get() = linkOnClickListenerValue
        set(value) {
            // Only the link text gets the handler, not the whole row. Each click first passes this
            // view and the enclosing page's tracking identifier to the analytics tracker, then
            // calls the supplied listener with this view as the source.
            linkTextView?.setOnClickListener {
                linkOnClickListenerValue = value
                val page = screenPage()
                FirebaseAnalyticsTracker.TrackableObject(page?.trackingIdentifier, this)
                value?.onClick(this)
            }
        }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LinkCardItemView,
                0,
                0
            )
            try {
                this.title = a.getString(2)
                this.text = a.getString(1)
                this.link = a.getString(0)
                this.usePagePadding =
                    a.getBoolean(4, false)
                this.trackingIdentifier =
                    a.getString(3)

            } finally {
                a.recycle()
            }
        }
    }

    private fun updateAccessibility() {
        // Joins the three current texts with spaces, for example title Help, text Questions and
        // link More become Help Questions More.
        contentDescription = "$title $text $link"
    }
}
