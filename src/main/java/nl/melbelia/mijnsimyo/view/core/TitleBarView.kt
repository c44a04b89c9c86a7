/*
 * Builds a horizontal title bar with a back button, a title, a right-hand icon, a drop-menu arrow
 * and an avatar. It does this by inflating a layout into itself and keeping references to those
 * child views. Most public properties forward straight to one child view, so the views must be
 * looked up before any property is set. The right-button listener is wrapped so that a click first
 * builds an analytics ButtonClick and then calls the caller's listener. setNewBranding restyles
 * the bar after construction.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class TitleBarView : LinearLayout, TrackableObject {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        id = R.id.title_bar
        // attachToRoot is true, so the layout's children are added directly to this LinearLayout.
        // The findViewById lookups below depend on that, and because the properties use safe
        // calls, a missing view makes its setters do nothing.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.Primary))
        backButtonView = findViewById(R.id.title_bar_back_button)
        titleTextView = findViewById(R.id.title_bar_title)
        rightIconView = findViewById(R.id.title_bar_right_icon)
        dropMenuArrowView = findViewById(R.id.drop_menu_arrow)
        avatarView = findViewById(R.id.avatar)
        // getDimension returns pixels as a Float, and toInt truncates it, so 16.7 becomes 16.
        val spacing = resources.getDimension(R.dimen.spacingComponent).toInt()
        setPadding(spacing, spacing, spacing, spacing)
        // This runs last because the title and backButtonVisible setters need the child views
        // found above.
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        id = R.id.title_bar
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.Primary))
        backButtonView = findViewById(R.id.title_bar_back_button)
        titleTextView = findViewById(R.id.title_bar_title)
        rightIconView = findViewById(R.id.title_bar_right_icon)
        dropMenuArrowView = findViewById(R.id.drop_menu_arrow)
        avatarView = findViewById(R.id.avatar)
        val spacing = resources.getDimension(R.dimen.spacingComponent).toInt()
        setPadding(spacing, spacing, spacing, spacing)
        applyAttributes(attrs)
    }


    override val type: TrackableObject.Type = TrackableObject.Type.Button

    /**
     * Filled from XML by applyAttributes at styleable index 2.
     */
    override var trackingIdentifier: String? = null
    var rightButtonTrackingIdentifier: String? = null

    var title: CharSequence?
        get() = titleTextView?.text
        set(value) { titleTextView?.text = value }

    /**
     * Reports GONE when there is no title view.
     */
    var titleVisibility: Int
        get() = titleTextView?.visibility ?: View.GONE
        set(value) { titleTextView?.visibility = value }

    /**
     * A null icon sets INVISIBLE rather than GONE, so the icon keeps its space in the row.
     */
    var rightButtonIcon: Drawable?
        get() = rightIconView?.drawable
        set(value) {
            rightIconView?.let {
                it.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
                it.setImageDrawable(value)
            }
        }

    var rightButtonOnClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The wrapper is installed on every assignment, null included. It builds a ButtonClick
            // only when both rightButtonTrackingIdentifier and the page's identifier are non-null.
            // For example, an identifier of "menu" gives the name "button_menu".
            rightIconView?.setOnClickListener {
                // Report the click to analytics when a tracking identifier is set
                rightButtonTrackingIdentifier?.let { trackingIdentifierRightButton ->
                    this@TitleBarView.screenPage()?.trackingIdentifier?.let { trackingIdentifierPage ->
                        FirebaseAnalyticsTracker.ButtonClick(
                            trackingIdentifierRightButton,
                            "button_$trackingIdentifierRightButton",
                            trackingIdentifierPage,
                            null
                        )
                    }
                }
                // The listener is read when the click happens, and it is given the clicked icon
                // view.
                rightButtonOnClickListener?.onClick(it)
            }
        }

    var rightButtonAccessibility: String? = null
        set(value) {
            field = value
            // Screen readers announce this text for the icon.
            rightIconView?.contentDescription = value
        }

    /**
     * The getter is true only for VISIBLE. The setter hides with INVISIBLE, so the title does not
     * shift.
     */
    var backButtonVisible: Boolean
        get() = backButtonView?.visibility == View.VISIBLE
        set(value) { backButtonView?.visibility = if (value) View.VISIBLE else View.INVISIBLE }

    var backButtonOnClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // This is passed to the view unwrapped, so back clicks build no analytics event.
            backButtonView?.setOnClickListener(value)
        }

    var backButtonDrawable: Drawable? = null
        set(value) {
            field = value
            backButtonView?.setImageDrawable(value)
        }

    /**
     * The WHITE default is only applied to the view once this setter runs. SRC_IN replaces the
     * drawable's colours with this colour but keeps its alpha.
     */
    var backButtonTintColor: Int = Color.WHITE
        set(value) {
            field = value
            backButtonView?.setColorFilter(PorterDuffColorFilter(field, PorterDuff.Mode.SRC_IN))
        }

    var backButtonPadding: Int = 0
        set(value) {
            field = value
            // The value is in pixels and is applied to all four sides.
            backButtonView?.setPadding(value, value, value, value)
        }

    // Supporting views, see view_title_bar.xml:
    private var backButtonView: ImageView? = null
    private var titleTextView: CustomTextView? = null
    private var rightIconView: ImageView? = null
    private var dropMenuArrowView: ImageView? = null
    private var avatarView: AvatarView? = null

    /**
     * Indices 0, 1 and 2 are positions in the TitleBarView styleable: back-button visibility
     * (default false), title and tracking identifier. recycle sits in finally so the TypedArray is
     * released even if a read throws.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleBarView, 0, 0)
            try {
                title = array.getString(1)
                backButtonVisible = array.getBoolean(0, false)
                trackingIdentifier = array.getString(2)
            } finally {
                array.recycle()
            }
        }
    }

    /**
     * Call this after construction: it overrides the Primary background the constructor sets, and
     * nothing here restores the old look.
     */
    fun setNewBranding() {
        setBackgroundColor(Color.WHITE)
        titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.purple_indigo))
        titleTextView?.typeface = AppFonts.hafferMedium
        titleTextView?.textSize = 16f
        rightIconView?.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_indigo))
        dropMenuArrowView?.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.rebrand_icon_chevron_down))
        dropMenuArrowView?.setColorFilter(ContextCompat.getColor(context, R.color.purple_indigo), PorterDuff.Mode.MULTIPLY)
        (dropMenuArrowView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
            (context.resources.displayMetrics.density * 2).toInt()

        (dropMenuArrowView?.layoutParams as? ViewGroup.MarginLayoutParams)?.width =
            (context.resources.displayMetrics.density * 20).toInt()

        avatarView?.style = AvatarView.Style.Normal
        avatarView?.borderColor = 0
        avatarView?.underlayColor = ContextCompat.getColor(context, R.color.neutrals_frostyGrey)
        avatarView?.selectedUnderlayColor = ContextCompat.getColor(context, R.color.neutrals_frostyGrey)
        avatarView?.strokeThickness = 0f

    }
}
