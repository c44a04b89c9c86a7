/*
 * Displays a bitmap passed through Utils.getRoundedRectBitmap, with an optional oval border drawn
 * over it. Pictures go in through setPicture. The border is drawn in onDraw from a Paint that the
 * strokeColor and strokeThickness setters keep in step. The border's rectangle is recomputed on
 * each size change.
 */
package nl.melbelia.mijnsimyo.view.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.toPx

/**
 * JvmOverloads generates the one- and two-argument constructors; the two-argument one is used when
 * inflating from XML.
 */
class CircleImageView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(
    mContext,
    attrs
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG) // For the border
    private var bounds = RectF()

    var strokeColor: Int = ContextCompat.getColor(
        context,
        R.color.white
    )
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }
    /**
     * The default is DEFAULT_STROKE_WIDTH_DP converted with toPx.
     */
    var strokeThickness: Float = DEFAULT_STROKE_WIDTH_DP.toPx().toFloat()
        set(value) {
            field = value
            paint.strokeWidth = value
            invalidate()
        }
    var drawStroke = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )
        // Insetting by half the stroke keeps the stroke, which is centred on the oval's outline,
        // inside the view; a 100 px view with a 10 px stroke gets bounds from 5 to 95. Only this
        // method computes bounds, so a later thickness change reaches the inset at the next size
        // change.
        bounds = RectF(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )
        bounds.inset(
            strokeThickness * 0.5f,
            strokeThickness * 0.5f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawStroke) {
            canvas.drawOval(
                bounds,
                paint
            )
        }
    }

    fun setPicture(picture: Bitmap?) {
        setPicture(
            picture,
            true
        )
    }

    /**
     * With useBorder, the picture is passed together with the profile_circle resource and that
     * resource's size. Without it, the picture is passed with no overlay and its own size. A null
     * picture just clears the image and leaves scaleType unchanged.
     */
    fun setPicture(picture: Bitmap?, useBorder: Boolean) {
        if (picture == null) {
            setImageBitmap(picture)
        } else {
            val roundedPicture: Bitmap
            if (useBorder) {
                val profileCircleImage = BitmapFactory.decodeResource(
                    mContext.resources,
                    R.drawable.profile_circle
                )
                roundedPicture =
                    Utils.getRoundedRectBitmap(
                        picture,
                        profileCircleImage,
                        profileCircleImage.width,
                        profileCircleImage.height
                    )
            } else {
                roundedPicture =
                    Utils.getRoundedRectBitmap(
                        picture,
                        null,
                        picture.width,
                        picture.height
                    )
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(roundedPicture)
        }
    }

    /**
     * Runs after the property initializers above, which do not call their setters, so the paint
     * gets its initial color and width here.
     */
    init {
        setPicture(null)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeThickness
        paint.isAntiAlias = true
        paint.isDither = true
    }

    companion object {
        const val DEFAULT_STROKE_WIDTH_DP = 3
    }
}
