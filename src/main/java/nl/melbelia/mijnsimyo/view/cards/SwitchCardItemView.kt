/*
 * A horizontal card row that pairs a title and an optional body text with a SwitchView toggle, set
 * up from XML attributes or from setters. Setting title, text or defaultOn rebuilds one combined
 * content description, so screen readers announce the row as a single item. Once toggleListener is
 * assigned, a tap anywhere on the row flips the toggle unless loading is true, and reports the new
 * state. The loading flag and trackingIdentifier are copied onto the inner toggle.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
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
import nl.melbelia.mijnsimyo.view.core.SwitchView

class SwitchCardItemView : LinearLayout, TrackableObject {

    /**
     * Receives the card itself with the checked state, so one listener can serve several cards.
     */
    fun interface OnSwitchCardToggleListener {
        fun onToggle(switchCardView: SwitchCardItemView, newValue: Boolean)
    }

    private var titleTextView: CustomTextView? = null
    private var bodyTextView: CustomTextView? = null

    private var toggleView: SwitchView? = null
    /**
     * Passed to the toggle only when the value changes; while true, the row click handler set up
     * in toggleListener ignores taps.
     */
    var loading = false
        set(value) {
            if (field != value) {
                field = value
                toggleView?.loading = value
            }
        }
    override val type = TrackableObject.Type.Tile
    override var trackingIdentifier: String? = null
        set(value) {
            field = value
            toggleView?.trackingIdentifier = value
        }

    constructor(context: Context) :
            this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaching to this view lets the title, body and toggle be looked up right after
        // inflation.
        LayoutInflater.from(context).inflate(R.layout.view_switch_card_item, this, true)
        titleTextView = findViewById(R.id.title)
        bodyTextView = findViewById(R.id.body)
        toggleView = findViewById(R.id.toggle)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Rows built in code keep page padding; when attrs exist, applyAttributes overwrites this
        // with the XML value, which defaults to false.
        usePagePadding = true
        // isScreenReaderFocusable exists only from API 28; older versions rely on isFocusable
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true

        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_switch_card_item, this, true)
        titleTextView = findViewById(R.id.title)
        bodyTextView = findViewById(R.id.body)
        toggleView = findViewById(R.id.toggle)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        usePagePadding = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true

        applyAttributes(attrs)
    }

    var title: CharSequence?
        get() = titleTextView?.text
        set(value) {
            titleTextView?.text = value
            updateAccessibility()
        }

    var text: CharSequence?
        get() = bodyTextView?.text
        set(value) {
            bodyTextView?.text = value
            // A null or empty body hides the body view.
            bodyTextView?.visible = !value.isNullOrEmpty()
            updateAccessibility()
        }

    var defaultOn: Boolean
        get() = toggleView?.checked ?: false
        set(value) {
            toggleView?.apply { checked = value }
            updateAccessibility()
        }

    var usePagePadding: Boolean = false
        set(value) {
            field = value
            // Only the left and right padding switch between page and card item size; top and
            // bottom always use paddingCardItem.
            val pagePadding = resources.getDimension(
                if (field) R.dimen.paddingPageHorizontal else R.dimen.paddingCardItem
            ).toInt()
            val itemPadding = resources.getDimension(R.dimen.paddingCardItem).toInt()
            setPadding(pagePadding, itemPadding, pagePadding, itemPadding)
        }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SwitchCardItemView, 0, 0
            )
            try {
                // Attributes are read by their index in the SwitchCardItemView styleable, and each
                // setter refreshes accessibility or padding as it runs.
                title = ta.getString(2)
                text = ta.getString(1)
                defaultOn =
                    ta.getBoolean(0, false)
                usePagePadding =
                    ta.getBoolean(4, false)
                trackingIdentifier = ta.getString(3)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                ta.recycle()
            }
        }
    }

    private fun updateAccessibility() {
        val title = title
        val text = text
        val switchState = toggleView?.contentDescription
        // Joins title, body and the toggle's own description with spaces.
        contentDescription = "$title $text $switchState"
    }

    var toggleListener: OnSwitchCardToggleListener? = null
        set(value) {
            field = value
            // The row ignores taps until toggleListener is first assigned. Each assignment
            // reinstalls both listeners. They read toggleListener when they fire, so assigning
            // null silences the callback while taps still flip the toggle.
            setOnClickListener {
                if (!loading) {
                    toggleView?.also { view ->
                        view.checked = !view.checked
                        val screenPage = view.screenPage()
                        FirebaseAnalyticsTracker.TrackableObject(screenPage?.trackingIdentifier, toggleView)
                        toggleListener?.onToggle(
                            this@SwitchCardItemView,
                            view.checked
                        )
                    }
                }
            }
            // Changes reported by the switch's own listener go to the same callback.
            toggleView?.onCheckedChangeListener = object : SwitchView.OnCheckedChangeListener {
                override fun onCheckedChanged(view: SwitchView, checked: Boolean) {
                    toggleListener?.onToggle(
                        this@SwitchCardItemView,
                        checked
                    )
                }
            }
        }

}
