/*
 * Draws a capsule-shaped button whose text colour, background and left-icon tint follow the
 * selected state, and logs each click to analytics before passing it on. Every setter that changes
 * the look ends in updateAppearance: selectedColor, unSelectedColor, icon and setSelected.
 * updateAppearance rebuilds the background and re-tints the compound drawables from the current
 * text colour. Click handling is split: setOnClickListener keeps the caller's listener and
 * registers the view itself, so onClick can log first and then forward.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.drawables.CapsuleDrawable
import nl.melbelia.mijnsimyo.view.pages.ScreenPage
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/**
 * Custom implementation of a [AppCompatButton] with two visual states
 */
class CategoryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatButton(context, attrs, defStyleAttr), TrackableObject, View.OnClickListener {


    @ColorInt
    var selectedColor: Int = ContextCompat.getColor(context, R.color.TextInverted)
        set(value) {
            field = value
            updateAppearance()
        }

    @ColorInt
    var unSelectedColor: Int = ContextCompat.getColor(context, R.color.purple_indigo)
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * The setter installs the icon as the left compound drawable before re-tinting, because
     * setDrawableTint only reaches drawables already in compoundDrawables. Null clears the left
     * slot.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            setLeftDrawable(value)

            updateAppearance()
        }

    private var innerOnClickListener: View.OnClickListener? = null
    /**
     * Filled from the trackable_id attribute when inflated from XML, otherwise null until
     * assigned.
     */
    override var trackingIdentifier: String? = null

    override val type: TrackableObject.Type
        get() = TrackableObject.Type.Button

    override val trackingLabel: String?
        get() = text?.toString()

    init {
        this.typeface = AppFonts.hafferSemiBold
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text))
        this.gravity = Gravity.CENTER
        this.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacingText)

        // applyStyledAttributes calls updateAppearance even when attrs is null, so buttons created
        // in code also get their background and padding.
        applyStyledAttributes(attrs)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CategoryButtonView,
                0,
                0
            )
            try {
                // The icon setter, with its extra updateAppearance, only runs when the attribute
                // is present.
                typedArray.getDrawable(R.styleable.CategoryButtonView_icon)?.let {
                    icon = it
                }

                trackingIdentifier =
                    typedArray.getString(R.styleable.CategoryButtonView_trackable_id)
            } finally {
                typedArray.recycle()
            }
        }
        updateAppearance()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateAppearance()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null listener is stored as well, while the view stays registered as its own listener.
        innerOnClickListener = l

        super.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Tracking only happens when a caller listener exists.
        innerOnClickListener?.let {

            val screenPage: ScreenPage? = this.screenPage()
            // screenId is null when no ScreenPage is found or it has no id, and it is passed on as
            // null.
            val screenId: String? = screenPage?.trackingIdentifier

            val trackableObject: TrackableObject = this

            FirebaseAnalyticsTracker.TrackableObject(screenId, trackableObject)


            // Forward the click to the listener set by the caller
            it.onClick(v)
        }
    }

    private fun updateAppearance() {
        val iconPaddingHorizontal: Int = resources.getDimensionPixelSize(R.dimen.paddingCardItem)
        // Padding is identical in both states, so only the colours change and the button keeps its
        // size.
        val iconPaddingVertical: Int = 12.toPx()

        if (isSelected) {
            this.setTextColor(selectedColor)
            // Selected means a purple_indigo capsule with selectedColor text; unselected means a
            // white capsule with unSelectedColor text. A new CapsuleDrawable is built on every
            // call.
            this.background =
                CapsuleDrawable(ContextCompat.getColor(context, R.color.purple_indigo))

            this.setPadding(
                iconPaddingHorizontal,
                iconPaddingVertical,
                iconPaddingHorizontal,
                iconPaddingVertical
            )

        } else {
            this.setTextColor(unSelectedColor)
            this.background = CapsuleDrawable(ContextCompat.getColor(context, R.color.white))

            this.setPadding(
                iconPaddingHorizontal,
                iconPaddingVertical,
                iconPaddingHorizontal,
                iconPaddingVertical
            )
        }


        // Reading currentTextColor keeps the icon the same colour as the text that was just
        // applied.
        setDrawableTint(this.currentTextColor)
    }

    private fun setLeftDrawable(drawable: Drawable?) {
        val iconSize = 24.toPx()

        // setCompoundDrawables draws with the bounds as given, so without setBounds the icon would
        // have zero size.
        drawable?.setBounds(0, 0, iconSize, iconSize)

        this.setCompoundDrawables(drawable, null, null, null)
    }

    private fun setDrawableTint(@ColorInt color: Int) {
        for (drawable in compoundDrawables) {
            // SRC_IN keeps the icon's alpha outline and replaces its colour. Empty slots among the
            // four compound drawables are skipped.
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
