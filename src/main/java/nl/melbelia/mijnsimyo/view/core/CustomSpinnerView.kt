/*
 * A progress bar whose indeterminate drawable is tinted with a colour taken from XML, falling back
 * to turquoise. Its companion hands out spinner drawables for use outside a progress bar. The
 * first call creates one from a throwaway view and caches it, and later calls build separate
 * copies from its constant state.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R

class CustomSpinnerView : ProgressBar {
    var color = 0
        set(value) {
            field = value
            // SRC_IN replaces the drawable's colours with the given colour and keeps its shape.
            indeterminateDrawable?.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_IN)
        }

    /**
     * This constructor reads no attributes, so no colour filter is set.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSpinnerView)
        // Attribute index 0 = spinner color.
        color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.turquoise))
        typedArray.recycle()
    }

    companion object {
        private var cachedSpinnerDrawable: Drawable? = null

        /**
         * Later calls copy the cached drawable and start the copy's animation instead of creating a
         * new spinner view.
         */
        fun getSpinnerDrawable(context: Context): Drawable = cachedSpinnerDrawable?.constantState?.newDrawable()?.mutate()?.apply {
            // Start the animation of the copied drawable.
            if (this is Animatable) {
                start()
            }
        } ?: CustomSpinnerView(context).indeterminateDrawable.let { drawable ->
            drawable.mutate().apply {
                // The unmutated drawable is the one cached, and its constant state is the source
                // for later copies.
                cachedSpinnerDrawable = drawable
                if (this is Animatable) {
                    start()
                }
            }
        }
    }
}
