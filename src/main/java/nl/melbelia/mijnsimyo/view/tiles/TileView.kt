/*
 * Inflates a tile layout with an icon, title, body text, primary button and link button over a
 * background, and exposes each part as a property that writes into the inflated children. Every
 * constructor runs the init block first to look up the children, then reads XML attributes through
 * the same setters. Clicks on the tile and on both buttons are reported to
 * FirebaseAnalyticsTracker with the current screen page's tracking identifier before the caller's
 * handler runs. The style property switches the background and text colours between a generic look
 * and an inverted primary look.
 */
package nl.melbelia.mijnsimyo.view.tiles

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomButtonView
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.core.TextLinkView

class TileView : FrameLayout,
    View.OnClickListener,
    TrackableObject {

    enum class Style {
        Generic,
        Primary
    }

    /**
     * These references are nullable because findViewById returns null when the layout lacks the
     * id, so every use goes through a safe call.
     */
    var iconView: ImageView? = null
    var titleView: CustomTextView? = null
    var textView: CustomTextView? = null
    var primaryButtonView: CustomButtonView? = null
    var linkButtonView: TextLinkView? = null
    var backgroundView: View? = null

    init {
        // The layout is attached as children of this FrameLayout, so the tile itself is the root
        // of the inflated tree.
        LayoutInflater.from(context).inflate(R.layout.view_tile, this, true)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        textView = findViewById(R.id.text)
        primaryButtonView = findViewById(R.id.primary_button)
        linkButtonView = findViewById(R.id.link_button)
        backgroundView = findViewById(R.id.background)

        // isScreenReaderFocusable exists only from API 28, so it needs the version check, while
        // plain focusability is set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Attributes are applied in the constructor body, after the init block and the property
        // initializers declared below it have run; if this were called from init, those
        // initializers would reset fields such as style and icon to null after the views were
        // already set.
        applyAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    /**
     * The value is stored for updateStyle to read, and anything other than Primary, null included,
     * gives the generic look.
     */
    var style: Style? = null
        set(value) {
            field = value
            updateStyle()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            iconView?.setImageDrawable(value)
        }

    var title: String?
        get() = titleView?.text?.toString()
        set(value) {
            // The title feeds the content description, so every change refreshes it.
            titleView?.setText(value)
            updateAccessibility()
        }

    var text: CharSequence?
        get() = textView?.text
        set(value) {
            textView?.setText(value)
            // This calls the same refresh as the title setter, though the description is built
            // from the title alone.
            updateAccessibility()
        }

    var primaryButtonText: String?
        get() = primaryButtonView?.text?.toString()
        set(value) {
            primaryButtonView?.setText(value)
        }

    var linkButtonText: String?
        get() = linkButtonView?.text?.toString()
        set(value) {
            // A null or empty label hides the link button, and any other label shows it.
            linkButtonView?.visible = value.isNullOrEmpty().not()
            linkButtonView?.setText(value)
        }

    var primaryButtonEvent: ((TileView, View) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                // The listener logs the click with this screen's tracking identifier and the
                // button, when the button is a TrackableObject, then passes the tile and the
                // clicked view to the handler.
                primaryButtonView?.setOnClickListener { view ->
                    FirebaseAnalyticsTracker.TrackableObject(screenPage()?.trackingIdentifier, view as? TrackableObject)
                    value.invoke(this, view)
                }
            }
        }

    var linkButtonEvent: ((TileView, View) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                linkButtonView?.setOnClickListener { view ->
                    FirebaseAnalyticsTracker.TrackableObject(screenPage()?.trackingIdentifier, view as? TrackableObject)
                    value.invoke(this, view)
                }
            }
        }

    override val type: TrackableObject.Type = TrackableObject.Type.Tile

    override var trackingIdentifier: String? = null
        set(value) {
            // Both buttons get the same identifier so their clicks are reported under it.
            field = value
            primaryButtonView?.trackingIdentifier = value
            linkButtonView?.trackingIdentifier = value
        }

    private var innerOnClickListener: OnClickListener? = null

    // clicks go through onClick so they are tracked before the listener runs
    override fun setOnClickListener(l: OnClickListener?) {
        // The caller's listener is kept aside and the tile registers itself instead, so every
        // click passes through onClick.
        innerOnClickListener = l
        super.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // When no listener has been set, nothing is tracked and nothing is called.
        innerOnClickListener?.let {
            FirebaseAnalyticsTracker.TrackableObject(screenPage()?.trackingIdentifier, this)
            it.onClick(view)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.TileView, 0, 0
            )
            try {
                icon = typedArray.getDrawable(0)
                title = typedArray.getString(5)
                text = typedArray.getString(3)
                primaryButtonText = typedArray.getString(2)
                linkButtonText = typedArray.getString(1)

                // The index is clamped into the enum range, so 0 or a negative value gives Generic
                // and 1 or any larger value gives Primary.
                val index = typedArray.getInt(4, 0)
                style = Style.values()[index.coerceIn(0, Style.values().size - 1)]

                trackingIdentifier = typedArray.getString(6)
            } finally {
                // Recycling inside finally returns the TypedArray even if one of the getters
                // throws.
                typedArray.recycle()
            }
        }
    }

    private fun updateAccessibility() {
        contentDescription = "$title"
    }

    private fun updateStyle() {
        if (style == Style.Primary) {
            // Primary uses the primary background, inverted text colours and the inverted link
            // style; this only works after inflation, because it writes to the looked-up children.
            backgroundView?.background = ContextCompat.getDrawable(context, R.drawable.tile_bgr_primary)
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.TextInverted))
            textView?.setTextColor(ContextCompat.getColor(context, R.color.TextInverted))
            linkButtonView?.style = TextLinkView.Style.Inverted
        } else {
            backgroundView?.background = ContextCompat.getDrawable(context, R.drawable.tile_bgr_generic)
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.TextHeading))
            textView?.setTextColor(ContextCompat.getColor(context, R.color.TextHeading))
            linkButtonView?.style = TextLinkView.Style.Normal
        }
    }
}
