/*
 * Makes a selectable card item whose background changes with its checked state. Checking the item
 * updates the radio view and the view's selected state, and the background is a state list keyed
 * on that selected state, so the right drawable shows without manual switching. Either drawable
 * can be replaced, and each real replacement rebuilds the state list. The companion helpers build
 * the shadowed card layer and the two-state selector.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.dimenToPx
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.core.CustomRadioView
import nl.melbelia.mijnsimyo.view.drawables.RoundedRectDrawable
import nl.melbelia.mijnsimyo.view.shapes.BasicShapeView

class RadioCardItemView : CardItemView, View.OnClickListener {

    private var radioView: CustomRadioView? = null
    private var checkedState: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The background drawables already exist here, since property initializers run before any
        // secondary constructor body. Bundle item padding is applied only when usePagePadding is
        // false, and XML attributes may then set the checked state.
        updateBackground()
        if (!usePagePadding) {
            setPadding(R.dimen.paddingBundleItemHorizontal.dimenToPx(),
                    R.dimen.paddingBundleItemVertical.dimenToPx(),
                    R.dimen.paddingBundleItemHorizontal.dimenToPx(),
                    R.dimen.paddingBundleItemVertical.dimenToPx())
        }
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        updateBackground()
        if (!usePagePadding) {
            setPadding(R.dimen.paddingBundleItemHorizontal.dimenToPx(),
                    R.dimen.paddingBundleItemVertical.dimenToPx(),
                    R.dimen.paddingBundleItemHorizontal.dimenToPx(),
                    R.dimen.paddingBundleItemVertical.dimenToPx())
        }
        applyAttributes(attrs)
    }

    override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_radio_card_item, this, true)
        radioView = findViewById(R.id.radio)
    }

    override fun updateAccessibility() {
        contentDescription = "$title"
    }

    /**
     * Read from the radio view, so it reports false whenever that view is absent; the setter also
     * keeps the value in checkedState.
     */
    var isChecked: Boolean
        get() = radioView?.isChecked ?: false
        set(value) {
            checkedState = value
            radioView?.isChecked = value
            // Drives the state list background, so selected shows selectedDrawable and unselected
            // shows unSelectedDrawable.
            isSelected = checkedState
            updateAccessibility()
        }

    var unSelectedDrawable: LayerDrawable = makeBgrDrawable(
        ContextCompat.getColor(context, R.color.BackgroundLight),
        ContextCompat.getColor(context, R.color.Shadow)
    )
        set(value) {
            // Rebuilds the selector only when a different drawable is assigned; reassigning the
            // same instance leaves the background alone.
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    var selectedDrawable: RoundedRectDrawable = RoundedRectDrawable(
        R.dimen.itemCornerRadius.dimenToPx().toFloat(),
        ContextCompat.getColor(context, R.color.BackgroundPrimary),
        ContextCompat.getColor(context, R.color.Primary),
        2.toPx().toFloat(),
        BasicShapeView.CornerType.All
    )
        set(value) {
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RadioCardItemView,
                0, 0
            )
            try {
                // Falls back to the current checked value, so a missing attribute keeps the
                // existing state.
                this.isChecked = a.getBoolean(0, isChecked)
            } finally {
                a.recycle()
            }
        }
    }

    private fun updateBackground() {
        // Builds a new state list on each call from the current unselected and selected drawables.
        background = makeSelector(unSelectedDrawable, selectedDrawable)
    }

    companion object {
        fun makeBgrDrawable(color: Int, shadowColor: Int): LayerDrawable {
            val radius = R.dimen.itemCornerRadius.dimenToPx().toFloat()
            val shadowDrawable = RoundedRectDrawable(
                radius,
                shadowColor
            )
            val contentDrawable = RoundedRectDrawable(
                radius,
                color
            )
            // The shadow layer is drawn first and the content on top. Insetting the content
            // layer's bottom by offsetShadow leaves a strip of shadow colour visible below it.
            val layerDrawable = LayerDrawable(arrayOf(shadowDrawable, contentDrawable))
            layerDrawable.setLayerInset(
                1, 0, 0, 0,
                R.dimen.offsetShadow.dimenToPx()
            )
            return layerDrawable
        }

        fun makeSelector(unSelectedState: Drawable, selectedState: Drawable): StateListDrawable {
            val drawable = StateListDrawable()
            try {
                // A state list uses the first entry that matches, so the selected entry goes
                // before its negated counterpart; a negative attribute id matches when that state
                // is off.
                drawable.addState(intArrayOf(android.R.attr.state_selected), selectedState)
                drawable.addState(intArrayOf(-android.R.attr.state_selected), unSelectedState)
            } catch (exception: Exception) {
                // A failure is only logged, and the drawable is returned with whatever states were
                // added before it.
                Log.d(drawable.javaClass.simpleName, "Could not set Drawable State!")
            }
            return drawable
        }
    }
}
