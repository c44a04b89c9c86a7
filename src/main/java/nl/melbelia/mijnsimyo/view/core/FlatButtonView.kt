/*
 * A flat text button with fixed app styling and one arrow icon, reported to analytics as a button
 * labelled by its current text. The three-argument constructor, reached from the other two, sets
 * color, font, size, gravity and padding, then reads layout attributes. Reading those attributes
 * always assigns the arrow, which installs its icon. Setting the arrow replaces all compound
 * drawables with one 16 dp icon on the chosen side and then tints it.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class FlatButtonView : AppCompatButton, TrackableObject {
    override val type: TrackableObject.Type = TrackableObject.Type.Button
    /**
     * Computed on each read, so the label follows text changes made after inflation.
     */
    override val trackingLabel: String?
        get() {
            return this.text?.toString()
        }

    override var trackingIdentifier: String? = null

    var style: Style = Style.Normal
        set(value) {
            field = value
            when (value) {
                Style.Normal -> {
                }
                Style.Inverted -> {
                }
            }
        }

    /**
     * The initial value does not run this setter; the icon appears only once applyStyledAttributes
     * or a caller assigns arrow.
     */
    var arrow: Arrow = Arrow.Right
        set(value) {
            field = value
            when (value) {
                Arrow.Left -> {
                    context?.let {
                        setLeftDrawable(ContextCompat.getDrawable(it, R.drawable.icon_arrow_left))
                        setDrawableTint(R.color.purple_indigo)
                    }
                }

                Arrow.Right -> {
                    context?.let {
                        setRightDrawable(ContextCompat.getDrawable(it, R.drawable.icon_arrow_right))
                        setDrawableTint(R.color.purple_indigo)
                    }
                }
            }
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTextColor(ContextCompat.getColor(context, R.color.purple_indigo))
        typeface = AppFonts.hafferRegular

        // The Float textSize property setter takes scaled pixels, so this is 18 sp.
        textSize = 18f

        gravity = Gravity.CENTER_VERTICAL

        // padding based on the system density
        compoundDrawablePadding = (12 * Resources.getSystem().displayMetrics.density).toInt()
        // The icon-to-text gap above is 12 dp from system density, e.g. 24 px at density 2.0; this
        // dimension resource is already in pixels and pads all four sides equally.
        val componentPadding = resources.getDimension(R.dimen.spacingComponent).toInt()
        setPadding(componentPadding, componentPadding, componentPadding, componentPadding)

        applyStyledAttributes(attrs)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        // FlatButtonView
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FlatButtonView)
        // A missing attribute (-1) or unknown value falls back to Normal, just as the arrow below
        // falls back to Right.
        style = when (attributes.getInt(R.styleable.FlatButtonView_flatStyle, -1)) {
            0 -> Style.Normal
            1 -> Style.Inverted
            else -> Style.Normal
        }
        arrow = when (attributes.getInt(R.styleable.FlatButtonView_arrow, -1)) {
            0 -> Arrow.Left
            1 -> Arrow.Right
            else -> Arrow.Right
        }
        trackingIdentifier = attributes.getString(R.styleable.FlatButtonView_trackingIdentifier)

        attributes.recycle()
    }

    /**
     *  Set an icon to the start (left side) of a text view.
     *  Pass null for no icon.
     */
    private fun setLeftDrawable(icDrawable: Drawable?) {
        // icon size based on the system density
        val size = (16 * Resources.getSystem().displayMetrics.density).toInt()
        // setCompoundDrawables draws with each drawable's own bounds, so they must be set first;
        // at density 3.0 the icon is 48 by 48 px.
        icDrawable?.setBounds(0, 0, size, size)
        // Top, right and bottom are cleared, so switching arrows never leaves both icons showing.
        setCompoundDrawables(icDrawable, null, null, null)
    }

    private fun setRightDrawable(icDrawable: Drawable?) {
        // icon size based on the system density
        val size = (16 * Resources.getSystem().displayMetrics.density).toInt()
        icDrawable?.setBounds(0, 0, size, size)
        setCompoundDrawables(null, null, icDrawable, null)
    }

    /**
     * Runs after the icon is set, since it tints only drawables present now; the array holds left,
     * top, right and bottom, nulls are skipped, and SRC_IN keeps each icon's shape while replacing
     * its color.
     */
    private fun setDrawableTint(@ColorRes colorId: Int) {
        this.compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, colorId),
                    PorterDuff.Mode.SRC_IN
            )
        }
    }


    enum class Style {
        Normal,
        Inverted
    }

    enum class Arrow {
        Left,
        Right
    }
}
