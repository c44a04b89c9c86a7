/*
 * Circular avatar widget: a FrameLayout that hosts one ImageView, draws a filled circular underlay
 * behind it and draws a ring border over it. The image comes from a bitmap, from a drawable, or
 * from a named drawable resource looked up from avatarId and the current style, and each of these
 * setters also refreshes the content description. Selection state decides which underlay and
 * border colors the two paints carry. A click selects the view once and reports it through
 * onSelectEvent and a tracking event. The clip path and ring bounds are rebuilt only in
 * onSizeChanged and are read in dispatchDraw.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.utils.toPx

class AvatarView : FrameLayout, TrackableObject {

    /**
     * Decides whether avatar resources are looked up with the "_inverted" suffix (see avatarId).
     */
    enum class Style {
        Normal,
        Inverted
    }

    companion object {
        private const val STROKE_WIDTH_DP = 3
        private const val DEFAULT_AVATAR_IMAGE_INSET_DP = 12

        private const val AVATAR_RESOURCE_PREFIX = "icon_profile_"
        private const val ACCESSIBILITY_PREFIX = "avatar_name_"
    }

    /**
     * Only child view; it fills the layout, and its padding is the image inset.
     */
    private val pictureView: ImageView
    /**
     * Stroke paint for the ring; its color follows selection in updateBorders.
     */
    private val paint: Paint
    /**
     * Fill paint for the circle behind the image, drawn only while no bitmap is set.
     */
    private val bgrPaint: Paint
    /**
     * Ring rectangle, inset by half the stroke so the full stroke width stays inside the view.
     */
    private var bounds = RectF()

    /**
     * Circle used to clip children while a bitmap is shown; rebuilt in onSizeChanged.
     */
    private var clippingPath: Path
    /**
     * Setting a style re-resolves the current avatar resource so its suffix matches the new style.
     */
    var style: Style = Style.Normal
        set(value) {
            field = value
            applyStyle(value)
        }

    /**
     * When false, clicks still send tracking but never change selection.
     */
    var isSelectable: Boolean = true

    var imageInset: Int = 0
        set(value) {
            field = value
            pictureView.setPadding(value, value, value, value)
        }

    /**
     * Resolves "icon_profile_<id>[_inverted]" as a drawable. For example, "cat" with style
     * Inverted looks up icon_profile_cat_inverted, and if that id is 0 it falls back to
     * icon_profile_generic_inverted. Null or empty ids go straight to the generic image. Resource
     * images get avatarInset as padding, unlike bitmaps and drawables.
     */
    var avatarId: String? = null
        set(value) {
            field = value
            // Set before the image is resolved, so the tracking id uses the raw value rather than
            // the resolved resource name.
            trackingIdentifier = "avatar_$value"

            val invertedName = if (style == Style.Inverted) { "_inverted" } else { "" }

            if (avatarId.isNullOrEmpty()) {
                val resId = Utils.GetResourceIdByName(context, AVATAR_RESOURCE_PREFIX + "generic" + invertedName, "drawable")
                imageInset = avatarInset
                pictureView.setImageDrawable(ContextCompat.getDrawable(context, resId))
            } else {
                val resourceId = Utils.GetResourceIdByName(context, AVATAR_RESOURCE_PREFIX + avatarId + invertedName, "drawable")
                if (resourceId != 0) {
                    imageInset = avatarInset
                    pictureView.setImageDrawable(ContextCompat.getDrawable(context, resourceId))
                } else {
                    val resId = Utils.GetResourceIdByName(context, AVATAR_RESOURCE_PREFIX + "generic" + invertedName, "drawable")
                    imageInset = avatarInset
                    pictureView.setImageDrawable(ContextCompat.getDrawable(context, resId))
                }
            }
            updateAccessibility()
        }

    /**
     * A non-null bitmap is shown edge to edge and clipped to a circle in dispatchDraw; null falls
     * back to the generic resource image.
     */
    var picture: Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                imageInset = 0
                pictureView.setImageBitmap(picture)
            } else {
                avatarId = "generic"
            }
            updateAccessibility()
        }

    /**
     * Shown edge to edge like a bitmap but not clipped, because dispatchDraw checks only picture;
     * null falls back to the generic resource image.
     */
    var drawable: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                imageInset = 0
                pictureView.setImageDrawable(drawable)
            } else {
                avatarId = "generic"
            }
            updateAccessibility()
        }

    var underlayColor: Int = ContextCompat.getColor(context, R.color.Background)
        set(value) {
            field = value
            updateBorders()
        }

    var selectedUnderlayColor: Int = ContextCompat.getColor(context, R.color.Background)
        set(value) {
            field = value
            updateBorders()
        }

    var borderColor: Int = ContextCompat.getColor(context, R.color.transparent_color)
        set(value) {
            field = value
            updateBorders()
        }

    /**
     * Padding for resource images; changing it only invalidates, and it takes effect the next time
     * avatarId is set.
     */
    var avatarInset: Int = DEFAULT_AVATAR_IMAGE_INSET_DP.toPx()
        set(value) {
            field = value
            this.invalidate()
        }

    var selectedBorderColor: Int = ContextCompat.getColor(context, R.color.Primary)
        set(value) {
            field = value
            updateBorders()
        }

    /**
     * The ring bounds keep the inset from the last onSizeChanged; this setter updates only the
     * paint width.
     */
    var strokeThickness: Float = STROKE_WIDTH_DP.toPx().toFloat()
        set(value) {
            field = value
            paint.strokeWidth = value
            this.invalidate()
        }

    /**
     * Returns the HSV value component of the color, in 0..1: 1 for white, 0 for black.
     */
    fun brightness(color : Int) : Float {
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)
        return hsv[2]
    }

    /**
     * Called only when a click moves the view from unselected to selected.
     */
    var onSelectEvent: ((AvatarView) -> Unit)? = null

    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Button

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * The child and both paints are created before applyAttributes, because the setters it
     * triggers write to pictureView and to both paints. The property initializers have already run
     * by this point, so their defaults seed the paints.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        pictureView = ImageView(context)
        pictureView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        pictureView.isFocusable = false
        addView(pictureView)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgrPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clippingPath = Path()

        bgrPaint.style = Paint.Style.FILL_AND_STROKE
        bgrPaint.color = underlayColor
        bgrPaint.isAntiAlias = true
        bgrPaint.isDither = true

        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = strokeThickness
        paint.isAntiAlias = true
        paint.isDither = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.isScreenReaderFocusable = true
        }

        this.isFocusable = true
        updateAccessibility()

        applyAttributes(attrs, defStyleAttr)
    }

    /**
     * Same setup as the three-argument constructor, with defStyleRes passed only to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        pictureView = ImageView(context)
        pictureView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        pictureView.isFocusable = false
        addView(pictureView)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgrPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clippingPath = Path()

        bgrPaint.style = Paint.Style.FILL_AND_STROKE
        bgrPaint.color = underlayColor
        bgrPaint.isAntiAlias = true
        bgrPaint.isDither = true

        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = strokeThickness
        paint.isAntiAlias = true
        paint.isDither = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.isScreenReaderFocusable = true
        }

        this.isFocusable = true
        updateAccessibility()

        applyAttributes(attrs, defStyleAttr)
    }

    /**
     * Order matters: style is set last, so applyStyle re-resolves the avatarId read just before it
     * with the right suffix. An out-of-range style index is clamped, so 5 becomes 1 (Inverted).
     * Any exception while reading is printed, and the typed array is still recycled.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, 0)
            try {
                strokeThickness = attributes.getDimensionPixelSize(R.styleable.AvatarView_borderWidth, strokeThickness.toInt()).toFloat()
                borderColor = attributes.getColor(R.styleable.AvatarView_borderColor, borderColor)
                underlayColor = attributes.getColor(R.styleable.AvatarView_avatarColor, underlayColor)
                selectedBorderColor = attributes.getColor(R.styleable.AvatarView_avatarColor, selectedBorderColor)
                selectedUnderlayColor = attributes.getColor(R.styleable.AvatarView_avatarSelectedBackgroundColor, selectedUnderlayColor)
                avatarInset = attributes.getDimensionPixelSize(R.styleable.AvatarView_avatarInset, DEFAULT_AVATAR_IMAGE_INSET_DP.toPx())
                avatarId = attributes.getString(R.styleable.AvatarView_avatarId)
                trackingIdentifier = attributes.getString(R.styleable.AvatarView_trackingIdentifier)

                val styleIndex = attributes.getInt(R.styleable.AvatarView_avatarStyle, 0)

                val styles = Style.values()
                style = styles[styleIndex.coerceIn(0, styles.size - 1)]
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                attributes.recycle()
            }
        }
    }

    /**
     * With a 9 px stroke, the ring rectangle is inset 4.5 px on each side. The clip circle's
     * radius is half the width and its centre is the view centre, so it matches the view exactly
     * only when the view is square.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()

        bounds = RectF(0f, 0f, width, height)
        bounds.inset(strokeThickness * 0.5f, strokeThickness * 0.5f)

        val radius = width * 0.5f
        clippingPath.reset()
        clippingPath.addCircle(radius, height * 0.5f, radius, Path.Direction.CW)
    }

    /**
     * Draw order: the underlay oval (only without a bitmap), then the children, clipped to the
     * circle only with a bitmap, then the ring on top so the border covers the image edge.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (picture == null) {
            canvas.drawOval(RectF(0f ,0f, this.width.toFloat(), this.height.toFloat()), this.bgrPaint)
        }
        canvas.save()
        if (picture != null) {
            canvas.clipPath(this.clippingPath)
        }
        super.dispatchDraw(canvas)
        canvas.restore()

        canvas.drawOval(bounds, paint)
    }

    /**
     * Clicking an already selected avatar does not deselect it, but the tracking event is sent on
     * every click.
     */
    override fun performClick(): Boolean {
        val result = super.performClick()
        sendTrackingEvent()
        if (isSelectable && !isSelected) {
            isSelected = true
            onSelectEvent?.invoke(this)
        }
        return result
    }

    /**
     * Keeps the paint colors in step with selection whenever it changes, including changes made
     * from outside this class.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateBorders()
    }

    private fun updateBorders() {
        bgrPaint.color = if (isSelected) selectedUnderlayColor else underlayColor
        paint.color = if (isSelected) selectedBorderColor else borderColor

        this.invalidate()
    }

    private fun applyStyle(newStyle: Style) {
        when (newStyle) {
            Style.Normal -> {
            }
            Style.Inverted -> {
            }
        }.let { }

        // Reassigning avatarId reruns its setter, which rebuilds the resource name with the new
        // style's suffix.
        if (!avatarId.isNullOrEmpty()) {
            avatarId = avatarId
        }
    }

    /**
     * The description comes from the string resource "avatar_name_<id>". If none exists, the
     * previous description is kept; a null id clears it.
     */
    private fun updateAccessibility() {
        try {
            if (avatarId != null) {
                val resId = resources.getIdentifier(ACCESSIBILITY_PREFIX + avatarId, "string", context.packageName)
                if (resId != 0) {
                    contentDescription = resources.getString(resId)
                }
            } else {
                contentDescription = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
