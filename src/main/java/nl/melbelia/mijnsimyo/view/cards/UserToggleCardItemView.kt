/*
 * A horizontal row that shows an avatar, a name, a phone number and a toggle switch, filled from a
 * layout resource. Every constructor ends in initView, which inflates the children, sets defaults
 * through the same property setters used later, and then applies any XML attributes. Most public
 * properties forward straight to one child view, so they only take effect once inflation has found
 * it. Changes to the name, the phone number or the toggle rebuild one combined content
 * description, so a screen reader reads the row as a single item.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.view.core.AvatarView
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.core.SwitchView

/**
 * Horizontal layout with avatar on the left side, two texts,
 * and a [SwitchView] on the right side.
 */
class UserToggleCardItemView: LinearLayout, TrackableObject {

    /**
     * @suppress
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * @suppress
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * @suppress
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only the three- and four-argument constructors call initView; the shorter ones delegate
        // here, so inflation happens exactly once.
        initView(attrs)
    }

    /**
     * @suppress
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    var name: CharSequence?
        get() = nameTextView?.text
        set(value) {
            // Each text change rebuilds the row's content description so the spoken text stays
            // current.
            nameTextView?.text = value
            updateAccessibility()
        }

    var phoneNumber: CharSequence?
        get() = phoneTextView?.text
        set(value) {
            phoneTextView?.text = value
            updateAccessibility()
        }

    var avatarImage: String? = null
        set(value) {
            field = value
            avatarView?.avatarId = value
        }

    var picture: Bitmap? = null
        set(value) {
            field = value
            avatarView?.picture = value
        }

    /**
     * Reads and writes the toggle's current checked state, not a stored default; reads false when
     * the toggle view is absent.
     */
    var defaultOn: Boolean
        get() = toggleView?.checked ?: false
        set(value) {
            toggleView?.checked = value
        }

    var toggleListener: OnToggleListener? = null
        set(value) {
            field = value
            // A fresh wrapper is installed each time, and it reads toggleListener when the switch
            // fires, so assigning null still leaves a listener that refreshes accessibility.
            toggleView?.onCheckedChangeListener = object: SwitchView.OnCheckedChangeListener {
                override fun onCheckedChanged(view: SwitchView, checked: Boolean) {
                    toggleListener?.onToggle(view, checked)
                    updateAccessibility()
                }
            }
        }

    // color resource id; 0 leaves the avatar underlay unchanged
    var underlayColor: Int = 0
        set(value) {
            field = value
            // Zero is skipped because ContextCompat.getColor needs a real resource id.
            if (value != 0) {
                avatarView?.underlayColor = ContextCompat.getColor(context, value)
            }
        }

    var usePagePadding: Boolean = false
        set(value) {
            field = value
            // Only horizontal padding switches between the page and card dimensions; vertical
            // padding is always the card value.
            val padding = (
                if (usePagePadding)
                    resources.getDimension(R.dimen.paddingPageHorizontal) else
                    resources.getDimension(R.dimen.paddingCardItem)
            ).toInt()
            val paddingVertical = resources.getDimension(R.dimen.paddingCardItem).toInt()
            setPadding(padding, paddingVertical, padding, paddingVertical)
        }

    override var trackingIdentifier: String? = null
        set(value) {
            field = value
            // Forwarded to the switch so the tracked toggle event carries this row's identifier.
            toggleView?.trackingIdentifier = value
        }
    override val type: TrackableObject.Type = TrackableObject.Type.Toggle

    // views

    private var avatarView: AvatarView? = null
    private var nameTextView: CustomTextView? = null
    private var phoneTextView: CustomTextView? = null
    var toggleView: SwitchView? = null

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.view_user_toggle_card_item,
            this, true
        )

        avatarView = findViewById(R.id.avatar)
        nameTextView = findViewById(R.id.name)
        phoneTextView = findViewById(R.id.phone)
        toggleView = findViewById(R.id.toggle)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Defaults are set through the setters so they also reach the avatar and the padding;
        // applyAttributes may then override them.
        underlayColor = R.color.taupeGrey
        usePagePadding = true

        // isScreenReaderFocusable exists only from API level P, so older versions rely on
        // isFocusable alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = true
        }
        isFocusable = true

        // Must run last, after the children are found, or the setters would write to null views.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Passing 0 for both style arguments means only attributes written directly on the
            // tag, or theme values, are read.
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.UserToggleCardItemView, 0, 0
            )
            try {
                name = a.getString(R.styleable.UserToggleCardItemView_name)
                phoneNumber = a.getString(R.styleable.UserToggleCardItemView_phone)
                defaultOn = a.getBoolean(R.styleable.UserToggleCardItemView_default_on, false)
                underlayColor = a.getResourceId(R.styleable.UserToggleCardItemView_underlayColor, DEFAULT_PLACEHOLDER_COLOR)
                // With XML attributes present the padding falls back to the card value, while a
                // view built in code keeps the page padding set in initView.
                usePagePadding = a.getBoolean(R.styleable.UserToggleCardItemView_usePagePadding, false)
                trackingIdentifier = a.getString(R.styleable.UserToggleCardItemView_trackingIdentifier)
            } finally {
                // The TypedArray is recycled in finally so it is released even if a setter throws.
                a.recycle()
            }
        }
    }

    private fun updateAccessibility() {
        // Kotlin string templates render a null part as the word null.
        contentDescription = "$name $phoneNumber ${toggleView?.contentDescription}"
    }

    interface OnToggleListener {
        fun onToggle(switchView: SwitchView, newValue: Boolean)
    }

    companion object {
        const val DEFAULT_PLACEHOLDER_COLOR = R.color.taupeGrey
    }
}
