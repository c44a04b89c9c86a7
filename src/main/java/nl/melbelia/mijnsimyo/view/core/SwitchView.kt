/*
 * Draws a two-state toggle from four child views: a rounded background whose color follows the
 * shown state, a thumb that slides between the two ends, and two labels that cross-fade by alpha.
 * The public checked value and the private showOn value are kept apart. A drag changes only
 * showOn, and performClick on release commits it to checked, then calls the listener and the
 * tracker. Each animated change first creates an AutoViewAnimation from the view structure, then
 * relays out the children, then starts the animators from prepareAnimations. Those animators are
 * stored so that the next change can cancel them.
 */
package nl.melbelia.mijnsimyo.view.core

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.AutoViewAnimation
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.drawables.RoundedDrawable
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class SwitchView : ViewGroup, TrackableObject {

    /* type */

    override val type = TrackableObject.Type.Toggle

    /* subviews */

    // - the backgroundView is given a round background, which changes
    // color when switched
    private val backgroundView = View(context)
    // - the thumbView is given a round background
    private val thumbView = ImageView(context)
    // - the onTextView contains the text shown in the "on" state
    private val onTextView = TextView(context)
    // - the offTextView contains the text shown in the "off" state
    private val offTextView = TextView(context)

    /* styling */

    private val backgroundDrawable = RoundedDrawable()
    /**
     * The loading setter takes this drawable off the thumb while a spinner is shown, and puts it
     * back afterwards.
     */
    private val thumbDrawable = RoundedDrawable()

    /**
     * These texts also feed contentDescription and trackingLabel, so the setter refreshes
     * accessibility.
     */
    var onText: CharSequence?
        get() = onTextView.text
        set(value) {
            onTextView.text = value
            updateAccessibility()
        }
    var offText: CharSequence?
        get() = offTextView.text
        set(value) {
            offTextView.text = value
            updateAccessibility()
        }

    /**
     * customInit sets the same colors directly on the text views, so at first the field and the
     * view agree without this setter running.
     */
    var onTextColor = Color.WHITE
        set(value) {
            field = value
            onTextView.setTextColor(value)
        }

    var offTextColor = ContextCompat.getColor(context, R.color.purple_midnightIndigo)
        set(value) {
            field = value
            offTextView.setTextColor(value)
        }

    /**
     * onColor and offColor only repaint the background when they match the state now shown. Until
     * showOn first changes, the background keeps the color customInit gave it.
     */
    var onColor = ContextCompat.getColor(context, R.color.SwitchBackgroundOn)
        set(value) {
            field = value
            if (showOn) {
                backgroundDrawable.color = value
            }
        }

    var offColor = ContextCompat.getColor(context, R.color.SwitchBackgroundOff)
        set(value) {
            field = value
            if (!showOn) {
                backgroundDrawable.color = value
            }
        }

    /**
     * The getter reads only onTextView; the setter writes both labels so they stay alike.
     */
    var textTypeface: Typeface?
        get() = onTextView.typeface
        set(value) {
            onTextView.typeface = value
            offTextView.typeface = value
        }

    /**
     * The getter returns pixels, while the setter goes through TextView.textSize, which takes sp.
     * At density 2, setting 12 reads back as 24.
     */
    var textSize: Float
        get() = onTextView.textSize
        set(value) {
            onTextView.textSize = value
            offTextView.textSize = value
        }

    /* layout variables */

    private var thumbExpanded = false
    /**
     * This is set by updateThumbLayout to the unexpanded thumb height. onLayout uses it to bound
     * the right edge of onTextView.
     */
    private var thumbSize = 0
    /**
     * These are the x positions past which a drag shows on or off. ACTION_DOWN sets them
     * thumbSwitchDistance apart, and they are null before the first touch.
     */
    private var onDragPosition: Int? = null
    private var offDragPosition: Int? = null
    /**
     * Set when a move changed the thumb. It tells performClick to commit showOn instead of
     * toggling.
     */
    private var hadThumbInteraction = false
    /**
     * This is the visual state and can differ from checked during a drag. On a real change, the
     * setter applies the color, thumb position and label alphas at once.
     */
    private var showOn = false
        set(value) {
            val changed = value != field
            field = value
            if (changed) {
                backgroundDrawable.color = if (value) onColor else offColor
                updateThumbLayout(value, thumbExpanded)
                offTextView.alpha = if (value) 0f else 1f
                onTextView.alpha = if (value) 1f else 0f
            }
        }

    /**
     * Animation runs only once the view has a width; before layout the state is applied instantly.
     */
    private fun setShowOn(showOn: Boolean, animated: Boolean = true) {
        if (showOn != this.showOn) {
            if (animated && width != 0) {
                val auto = AutoViewAnimation.createFromViewStructure(this)

                // prepare color animation manually
                val color = backgroundDrawable.color
                // The showOn setter writes the end color. It is read back and the start color
                // restored, so animateToColor runs from old to new.
                this.showOn = showOn
                val endColor = backgroundDrawable.color
                backgroundDrawable.color = color
                backgroundDrawable.animateToColor(endColor, animationSpeed.toLong())
                // Any running set is cancelled before a new one replaces it in animations.
                cancelAnimations()

                animations = auto.prepareAnimations()
                for (animation in animations) {
                    animation.interpolator = DecelerateInterpolator()
                    animation.duration = animationSpeed.toLong()
                    animation.start()
                }
            } else {
                cancelAnimations()
                this.showOn = showOn
            }
        }
    }

    /* event listeners */

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    /* states */

    var checked = false
        set(value) {
            // The field is already new when ACTION_CANCEL is dispatched. So the cancel branch of
            // onTouchEvent can see showOn != checked and animate the change itself, which leaves
            // setShowOn below with nothing to do. The listener is not called from here.
            val changed = value != field
            field = value
            if (changed) {
                // force cancel touches
                dispatchTouchEvent(MotionEvent.obtain(
                    System.currentTimeMillis(), System.currentTimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                ))
                setShowOn(value, false)
                updateAccessibility()
            }
        }

    /**
     * setShowOn runs before the field changes, so the chosen animation is used. The checked setter
     * then finds showOn already matching and only cancels touches and updates accessibility.
     */
    fun setChecked(value: Boolean, animated: Boolean = true) {
        if (value != checked) {
            setShowOn(value, animated)
            checked = value
        }
    }

    /**
     * The thumb swap is posted, so it runs after the current call returns. Each post keeps its own
     * value, and they run in the order they were set.
     */
    var loading = false
        set(value) {
            if (field != value) {
                field = value
                isClickable = !value
                post {
                    if (value) {
                        thumbView.background = null
                        thumbView.setImageDrawable(CustomSpinnerView.getSpinnerDrawable(thumbView.context))
                        ContextCompat.getColor(thumbView.context, R.color.SwitchThumb).let {
                            // The spinner is tinted with the thumb color through SRC_IN.
                            thumbView.drawable.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
                        }
                    } else {
                        thumbView.background = thumbDrawable
                        thumbView.setImageDrawable(null)
                    }
                }
            }
        }

    /* AutoViewAnimation delegate */

    private var animations = listOf<ValueAnimator>()

    /* constructor */

    constructor(context: Context) : this(context, null, 0)
    /**
     * Both three- and four-argument constructors call customInit once.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        customInit(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        customInit(attrs)
    }

    override var trackingIdentifier: String? = null

    /**
     * The label follows checked, not the shown state during a drag.
     */
    override val trackingLabel: String?
        get() = if (checked) {
            onText?.toString()
        } else {
            offText?.toString()
        }

    private fun customInit(attrs: AttributeSet?) {
        // setup subviews
        isClickable = true
        backgroundView.background = backgroundDrawable
        backgroundDrawable.color = ContextCompat.getColor(context, R.color.neutral_palePlum)
        // Children are added background first and thumb last, so the thumb draws over both labels.
        addView(backgroundView)

        offTextView.typeface = AppFonts.hafferSemiBold
        offTextView.maxLines = 1
        offTextView.alpha = 1f
        offTextView.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
        addView(offTextView)

        onTextView.maxLines = 1
        onTextView.alpha = 0f
        onTextView.setTextColor(Color.WHITE)
        addView(onTextView)

        thumbView.background = thumbDrawable
        thumbDrawable.color = ContextCompat.getColor(context, R.color.SwitchThumb)
        addView(thumbView)

        // defaults
        textTypeface = AppFonts.hafferSemiBold
        // This sets 12 sp on both labels.
        textSize = 12f

        isFocusable = true

        // read styles from attributes
        if (attrs != null) {
            // Attributes go through the setters, so accessibility follows. A missing attribute
            // gives null.
            val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView)

            onText = a.getString(R.styleable.SwitchView_onText)
            offText = a.getString(R.styleable.SwitchView_offText)

            trackingIdentifier = a.getString(R.styleable.SwitchView_tracking_identifier)

            a.recycle()
        }
        // This runs even without attributes, so contentDescription is set from the start.
        updateAccessibility()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the background is dimmed, to 25% alpha; the labels and thumb keep theirs.
        backgroundView.alpha = if (isEnabled) 1f else 0.25f
    }

    /* event handling */

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isClickable || !isEnabled) {
            return super.onTouchEvent(event)
        }

        // The copy has the view's translation subtracted, so drag positions use the same frame as
        // child layout.
        val e = MotionEvent.obtain(event)
        if (e != null && event != null) {
            e.setLocation(event.x - translationX, event.y - translationY)
            when (e.action) {
                // After performClick, ACTION_UP still reaches super.onTouchEvent at the end.
                MotionEvent.ACTION_UP -> {
                    performClick()
                }
                MotionEvent.ACTION_DOWN -> {
                    // If checked, a down at x=100 with density 2 (distance 80) gives on=100 and
                    // off=20. If unchecked, a down at 30 gives off=30 and on=110.
                    if (checked) {
                        onDragPosition = e.x.toInt()
                        offDragPosition = onDragPosition!! - thumbSwitchDistance
                    } else {
                        offDragPosition = e.x.toInt()
                        onDragPosition = offDragPosition!! + thumbSwitchDistance
                    }

                    val auto = AutoViewAnimation.createFromViewStructure(this)
                    hadThumbInteraction = false
                    thumbExpanded = true
                    cancelAnimations()
                    updateThumbLayout(showOn, thumbExpanded)
                    animations = auto.prepareAnimations()
                    for (animation in animations) {
                        animation.interpolator = DecelerateInterpolator()
                        animation.duration = animationSpeed.toLong()
                        animation.start()
                    }

                    // Returning true without calling super keeps the rest of the gesture coming to
                    // this view.
                    e.recycle()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val onPos = onDragPosition
                    val offPos = offDragPosition
                    if (onPos != null && offPos != null) {
                        // The thumb stays expanded while x lies in [off - d, on + d). With off 30,
                        // on 110 and d 80, that range is -50 up to 189.
                        val expand = e.x.toInt() >= offPos - thumbSwitchDistance && e.x < onPos + thumbSwitchDistance
                        val changed = expand != thumbExpanded
                        thumbExpanded = expand

                        // Crossing a threshold flips only showOn, with animation; checked waits
                        // for the release.
                        if (e.x < offPos && showOn) {
                            hadThumbInteraction = true
                            setShowOn(false, true)
                        } else if (e.x > onPos && !showOn) {
                            hadThumbInteraction = true
                            setShowOn(true, true)
                        } else if (changed) {
                            val auto = AutoViewAnimation.createFromViewStructure(this)
                            hadThumbInteraction = true
                            cancelAnimations()
                            // The cancelled set may have been fading the texts; the new set ends that fade.
                            offTextView.alpha = if (showOn) 0f else 1f
                            onTextView.alpha = if (showOn) 1f else 0f
                            updateThumbLayout(showOn, thumbExpanded)
                            animations = auto.prepareAnimations()
                            for (animation in animations) {
                                animation.interpolator = DecelerateInterpolator()
                                animation.duration = animationSpeed.toLong()
                                animation.start()
                            }
                        }
                    }
                    e.recycle()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture collapses the thumb and brings the shown state back to
                    // checked.
                    thumbExpanded = false
                    if (showOn != checked) {
                        setShowOn(checked, true)
                    } else {
                        val auto = AutoViewAnimation.createFromViewStructure(this)
                        updateThumbLayout(showOn, thumbExpanded)
                        for (animation in auto.prepareAnimations()) {
                            animation.interpolator = DecelerateInterpolator()
                            animation.duration = animationSpeed.toLong()
                            animation.start()
                        }
                    }
                }
            }
            // Every action but DOWN and MOVE ends here and also goes to super.
            e.recycle()
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()

        // The listener and tracking fire only if checked ends up different. A drag that ends on
        // the starting side fires neither.
        val wasChecked = checked
        thumbExpanded = false
        val dragged = hadThumbInteraction
        hadThumbInteraction = false
        if (!dragged) {
            setChecked(!checked, true)
        } else {
            val auto = AutoViewAnimation.createFromViewStructure(this)
            // By now showOn equals checked, so the cancel that the checked setter dispatches only
            // relays out the thumb.
            checked = showOn
            updateThumbLayout(showOn, thumbExpanded)
            for (animation in auto.prepareAnimations()) {
                animation.interpolator = DecelerateInterpolator()
                animation.duration = animationSpeed.toLong()
                animation.start()
            }
        }

        if (checked != wasChecked) {
            trackingIdentifier?.let {
                // This is reached only when trackingIdentifier is set; the page identifier comes
                // from screenPage().
                FirebaseAnalyticsTracker.TrackableObject(screenPage()?.trackingIdentifier, this)
            }
            onCheckedChangeListener?.onCheckedChanged(this, checked)
        }

        return true
    }

    /* measurement / layout */

    private fun updateThumbLayout(showOn: Boolean, expandedThumb: Boolean) {
        // At 58x28 dp and density 2, height is 56-4=52. An expanded thumb is 65 wide, and in the
        // on state left is 116-65-2=49.
        val height = this.height - thumbPadding * 2
        val thumbSize = if (expandedThumb) (height * thumbExpandRatio).toInt() else height
        val left = if (showOn) this.width - thumbSize - thumbPadding else thumbPadding

        // This stores the unexpanded size even while pressed, so onTextView's bound does not move
        // during a touch.
        this.thumbSize = height

        thumbView.layout(left, thumbPadding, left + thumbSize, thumbPadding + height)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // default size if no size given
        if (widthMode != MeasureSpec.EXACTLY) {
            // Any non-EXACTLY spec uses 58x28 dp at system density, whatever size was passed.
            width = (Resources.getSystem().displayMetrics.density * 58).toInt()
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = (Resources.getSystem().displayMetrics.density * 28).toInt()
        }
        // Labels may use the width minus textPadding on both sides.
        offTextView.measure(
            MeasureSpec.makeMeasureSpec(width - textPadding * 2, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
        onTextView.measure(
            MeasureSpec.makeMeasureSpec(width - textPadding * 2, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val showOn = showOn
        val viewWidth = r - l
        val viewHeight = b - t

        val verticalCenter = viewHeight / 2

        updateThumbLayout(showOn, thumbExpanded)
        backgroundView.layout(0, 0, viewWidth, viewHeight)

        // (h+1)/2 below and h/2 above add up to exactly h for odd heights too. For example, h=15
        // gives 7 above and 8 below.
        offTextView.layout(viewWidth - textPadding - offTextView.measuredWidth,
            verticalCenter - offTextView.measuredHeight / 2, viewWidth - textPadding,
            verticalCenter + (offTextView.measuredHeight + 1) / 2)
        // The on label runs from the left padding to just before the thumb's on position.
        onTextView.layout(textPadding, verticalCenter - onTextView.measuredHeight / 2,
            viewWidth - thumbSize - thumbPadding * 2, verticalCenter + (onTextView.measuredHeight + 1) / 2)
    }

    /* helper functions */

    private fun cancelAnimations() {
        for (animation in animations) {
            // Listeners are removed first so that cancel does not run their cancel or end
            // callbacks.
            animation.removeAllListeners()
            animation.cancel()
        }
        animations = listOf()
    }

    private fun updateAccessibility() {
        // This follows checked, not showOn.
        contentDescription = if (checked) onText else offText
    }

    /**
     * These values are computed once from system density: 2, 8 and 40 dp, plus a 300 ms duration.
     */
    companion object {
        // padding inside the background view for the thumb
        private val thumbPadding = (Resources.getSystem().displayMetrics.density * 2).toInt()
        // padding for left and right side of the off/on texts
        private val textPadding = (Resources.getSystem().displayMetrics.density * 8).toInt()
        // thumb pressed size multiplier
        private val thumbExpandRatio = 1.25f
        // minimum drag distance to switch on/off
        private val thumbSwitchDistance = (Resources.getSystem().displayMetrics.density * 40).toInt()
        // time this view takes to animate
        private val animationSpeed = 300
    }

    /**
     * Called only from performClick when a touch changes checked; setting checked or calling
     * setChecked never calls it.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchView, checked: Boolean)
    }
}
