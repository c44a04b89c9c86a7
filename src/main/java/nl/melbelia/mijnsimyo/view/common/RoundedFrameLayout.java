/*
 * A FrameLayout that clips its children to a rounded rectangle. The corner radii come from the
 * RoundedFrameLayout attributes, in dp, and are turned into pixels each time the size changes. No
 * clipping is done unless both radii are greater than zero.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;

public class RoundedFrameLayout extends FrameLayout {
    protected float mRx;
    protected float mRy;
    protected Path mClipMask;

    /**
     * This constructor reads no attributes, so both radii stay 0 and nothing is clipped.
     */
    public RoundedFrameLayout(@NonNull final Context context) {
        super(context);
    }

    public RoundedFrameLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, defStyleAttr, 0);
        try {
            // Index 0 is the horizontal radius and index 1 the vertical one; each defaults to 0
            // when absent.
            mRx = a.getFloat(0, 0f);
            mRy = a.getFloat(1, 0f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // If either radius is 0, no mask is built and the children are drawn unclipped.
        if (mRx > 0 && mRy > 0) {
            mClipMask = new Path();
            // The mask covers the whole current view area, so it is rebuilt on every resize to
            // keep the corners at the edges.
            mClipMask.addRoundRect(
                    new RectF(0, 0, getWidth(), getHeight()),
                    Utils.convertDpToPixel(mRx, getContext()),
                    Utils.convertDpToPixel(mRy, getContext()),
                    Path.Direction.CW);
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // dispatchDraw draws only the children, so the view's own background is not clipped. save
        // and restore keep the clip from affecting anything drawn after the children.
        canvas.save();
        if (mClipMask != null) {
            canvas.clipPath(mClipMask);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
