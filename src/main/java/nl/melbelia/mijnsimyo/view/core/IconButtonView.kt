/*
 * An image button that gives itself a rounded background and even padding, can take its icon and
 * tracking identifier from XML, and logs an analytics event on each click before passing the click
 * on to the caller's listener.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.toPx

class IconButtonView : AppCompatImageView, View.OnClickListener, TrackableObject {

    companion object {
        /**
         * Pressed maps to the given color and every other state to transparent; the pressed entry
         * must be added first, because a StateListDrawable takes the first matching entry and the
         * empty state set matches all states.
         */
        fun makeSelector(color: Int): StateListDrawable {
            val res = StateListDrawable()

            res.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(color));
            res.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT));

            return res
        }
    }

    private var innerOnClickListener: View.OnClickListener? = null

    var icon: Drawable?
        get() = drawable
        set(value) {
            setImageDrawable(value)
        }

    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Button

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        background = ContextCompat.getDrawable(context, R.drawable.bgr_rounded_bottom_blue_shadow)
        val padding = 8.toPx()
        setPadding(padding, padding, padding, padding)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttributes = context.theme.obtainStyledAttributes(it, R.styleable.IconButtonView, 0, 0)
            try {
                // The current icon is kept when the attribute is absent, but trackingIdentifier is
                // set to null in that case.
                styledAttributes.getDrawable(0)?.let {
                    icon = it
                }
                trackingIdentifier = styledAttributes.getString(1)
            } finally {
                styledAttributes.recycle()
            }
        }
    }

    // Clicks are routed through onClick so they can be tracked before the listener runs
    override fun setOnClickListener(l: View.OnClickListener?) {
        innerOnClickListener = l

        super.setOnClickListener(this)
    }

    /**
     * The tracking call runs on every click that reaches here, even after setOnClickListener(null)
     * left no listener to call.
     */
    override fun onClick(v: View?) {
        val page = screenPage()
        FirebaseAnalyticsTracker.TrackableObject(page?.trackingIdentifier, this)

        innerOnClickListener?.onClick(v)
    }
}
