/*
 * Builds a vertical page that creates a TitleBarView on demand at child index 0 and forwards
 * title, back button, right button and color settings to it. Constructors read XML attributes once
 * in applyAttributes, routing each through its property setter, and then postInit registers the
 * page with FirebaseAnalyticsTracker when a trackingIdentifier was given. Only some setters call
 * requireTitleBar; the rest act on an existing bar, so the order in applyAttributes matters.
 * addViewIntoTitleBar and removeAddedViewFromTitleBar swap the title text for custom content in
 * the bar's extra_content frame.
 */
package nl.melbelia.mijnsimyo.view.pages

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.TitleBarView

class ScreenPage : LinearLayout, TrackableObject {

    /**
     * Null until requireTitleBar runs; until then the getters return null or false, and setters
     * that skip requireTitleBar have no effect on the bar.
     */
    private var titleBarView: TitleBarView? = null

    val titleBar: TitleBarView?
        get() = titleBarView

    var titleBarText: CharSequence?
        get() = titleBarView?.title
        set(text) {
            requireTitleBar()
            titleBarView?.title = text
        }

    var titleBarRightButtonIcon: Drawable?
        get() = titleBarView?.rightButtonIcon
        set(iconDrawable) {
            titleBarView?.rightButtonIcon = iconDrawable
        }

    var rightIconOnClickListener: View.OnClickListener?
        get() = titleBarView?.rightButtonOnClickListener
        set(onClickListener) {
            titleBarView?.rightButtonOnClickListener = onClickListener
        }
    /**
     * Kept in a backing field as well as pushed to the bar, so reading it returns the value even
     * when no bar exists.
     */
    var rightButtonTrackingIdentifier: String? = null
        set(rightButtonTrackingIdentifier) {
            field = rightButtonTrackingIdentifier
            titleBarView?.rightButtonTrackingIdentifier = rightButtonTrackingIdentifier
        }
    var rightButtonAccessibility: String?
        get() = titleBarView?.rightButtonAccessibility
        set(text) {
            titleBarView?.rightButtonAccessibility = text
        }

    var titleBarBackButtonVisible: Boolean
        get() = titleBarView?.backButtonVisible ?: false
        set(value) {
            requireTitleBar()
            titleBarView?.backButtonVisible = value
        }

    var backButtonOnClickListener: View.OnClickListener? = null
        set(onClickListener) {
            field = onClickListener
            // The bar receives a wrapper rather than the listener: it first calls the tracker with
            // this page's trackingIdentifier and the bar, then delegates to whatever listener the
            // property holds at click time.
            titleBarView?.backButtonOnClickListener = View.OnClickListener { view: View? ->
                FirebaseAnalyticsTracker.TrackableObject(trackingIdentifier, titleBarView)
                backButtonOnClickListener?.onClick(view)
            }
        }

    var titleBarBackButtonDrawable: Drawable?
        get() = titleBarView?.backButtonDrawable
        set(drawable) {
            requireTitleBar()
            titleBarView?.backButtonDrawable = drawable
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both full constructors repeat this setup because neither delegates to the other; the
        // one- and two-argument constructors reach the three-argument one with null attributes and
        // defStyleAttr 0.
        id = R.id.screen_page
        orientation = VERTICAL
        isClickable = true
        applyAttributes(attrs)
        postInit()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        id = R.id.screen_page
        orientation = VERTICAL
        isClickable = true
        applyAttributes(attrs)
        postInit()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    var titleBarBackButtonTintColor: Int = Color.WHITE
        set(titleBarBackButtonTintColor) {
            field = titleBarBackButtonTintColor
            requireTitleBar()
            titleBarView?.backButtonTintColor = titleBarBackButtonTintColor
        }

    var titleBarBackButtonPadding: Int = 0
        set(titleBarBackButtonPadding) {
            field = titleBarBackButtonPadding
            requireTitleBar()
            titleBarView?.backButtonPadding = titleBarBackButtonPadding
        }

    var showTitleBar: Boolean
        get() = titleBarView?.visible ?: false
        set(show) {
            titleBarView?.visible = show
        }

    /**
     * Defaults to the Primary color resource; setting it also colors the status bar of the hosting
     * window when context is an Activity.
     */
    var titleBarColor: Int = ContextCompat.getColor(context, R.color.Primary)
        set(titleBarColor) {
            field = titleBarColor
            titleBarView?.setBackgroundColor(titleBarColor)
            (context as? Activity)?.window?.statusBarColor = titleBarColor
        }

    /**
     * Only true acts here, and setting false later does not undo setNewBranding.
     */
    var titleBarNewBranding: Boolean = false
        set(titleBarNewBranding) {
            field = titleBarNewBranding
            if (titleBarNewBranding) {
                titleBarView?.setNewBranding()
            }
        }

    var titleBarDrawable: Drawable? = null
        set(titleBarDrawable) {
            field = titleBarDrawable
            titleBarView?.setBackground(titleBarDrawable)
        }

    fun addViewIntoTitleBar(
        viewToAdd: View,
        viewLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    ) {
        // Does nothing without a title bar or an extra_content frame in it; otherwise hides the
        // title, shows the frame and adds the view, by default wrap-content and centered.
        titleBar?.let { titleBar ->
            titleBar.titleVisibility = GONE
            val extraContent =
                titleBar.findViewById<View>(R.id.extra_content) as FrameLayout?
            if (extraContent != null) {
                extraContent.visible = true
                extraContent.addView(viewToAdd, viewLayoutParams)
            }
        }
    }

    fun removeAddedViewFromTitleBar() {
        // Undoes addViewIntoTitleBar by showing the title again and removing every child of
        // extra_content, not only the last view added.
        titleBar?.let { titleBar ->
            titleBar.titleVisibility = VISIBLE
            val extraContent =
                titleBar.findViewById<View>(R.id.extra_content) as FrameLayout?
            if (extraContent != null) {
                extraContent.visible = false
                extraContent.removeAllViews()
            }
        }
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            // Attributes are read by their index in the ScreenPage styleable; missing ones fall
            // back to the given default, which for colors and padding is the property's current
            // value.
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.ScreenPage, 0, 0)
            // Any exception stops the remaining assignments and is only printed; the finally block
            // still recycles the TypedArray.
            try {
                // This setter always runs when attributes exist, even with a null string, so it
                // creates the title bar before the later setters that need one.
                titleBarText = typedArray.getString(6)
                titleBarBackButtonVisible =
                    typedArray.getBoolean(3, false)
                titleBarBackButtonTintColor = typedArray.getColor(
                    2,
                    titleBarBackButtonTintColor
                )
                titleBarBackButtonPadding = typedArray.getDimensionPixelSize(
                    1,
                    titleBarBackButtonPadding
                )
                showTitleBar = typedArray.getBoolean(5, true)
                titleBarRightButtonIcon =
                    typedArray.getDrawable(10)
                trackingIdentifier = typedArray.getString(11)
                rightButtonTrackingIdentifier =
                    typedArray.getString(4)
                titleBarColor = typedArray.getColor(
                    7,
                    titleBarColor
                )
                titleBarNewBranding = typedArray.getBoolean(
                    8,
                    false
                )
                rightButtonAccessibility = typedArray.getString(9)
                // The back drawable is assigned only when the attribute is present, leaving the
                // bar's own drawable otherwise.
                typedArray.getDrawable(0)?.let {
                    titleBarBackButtonDrawable = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Initialized before any constructor body runs, so the identifier read in applyAttributes is
     * still there when postInit checks it.
     */
    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Screen

    private fun postInit() {
        trackingIdentifier?.let {
            FirebaseAnalyticsTracker.TrackableObject(trackingIdentifier, this)
        }
    }

    /**
     * Creates the bar at most once and inserts it as the first child, so it sits above the page
     * content in the vertical layout; its own identifier is set to back.
     */
    private fun requireTitleBar() {
        if (titleBarView == null) {
            titleBarView = TitleBarView(context).apply {
                trackingIdentifier = "back"
            }
            this.addView(titleBarView, 0)
        }
    }
}
