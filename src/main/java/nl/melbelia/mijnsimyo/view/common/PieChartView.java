/*
 * Draws an animated ring chart: a full disc in the active colour, slices for the pushed values on
 * top of it, and then a background-coloured inner disc that hollows it into a ring. Values are
 * fractions of a full turn, laid clockwise from mOffset, and each slice grows from zero as
 * playAnimation() drives mAnimTime from 0 to 1. onSizeChanged() sets the outer and inner bounds
 * that onDraw() needs.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;

public class PieChartView extends View {
	/**
	 * Animation progress from 0 to 1; because it starts at 0, no slices show until playAnimation()
	 * runs.
	 */
	protected float mAnimTime = 0;
	protected Paint mPiePaint;
	protected RectF mBounds;
	protected RectF mInnerBounds;
	protected long mDuration = 3000;
	protected int mActiveColor;
	protected int mInactiveColor;
	protected int mBgrColor;
	/**
	 * Start angle in degrees; Canvas measures from three o'clock clockwise, so -90 puts the first
	 * slice at twelve o'clock.
	 */
	protected float mOffset = -90f;
	/**
	 * Inset of the inner disc on each side, as a fraction of the outer size. It is read only in
	 * onSizeChanged(), so a new value shows after the next size change.
	 */
	protected float mThickness = 0.11f;
	TypedArray mPadding;

	private class ValuePair {
		float value;
		float currentValue;
		int color;
		
		public ValuePair(float valueS, int colorValue) {
			value = valueS;
			color = colorValue;
			currentValue = 0;
		}
	}
	
	protected ArrayList<ValuePair> mValueList = new ArrayList<ValuePair>();
	
	public PieChartView(Context context) {
		super(context);
		init();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPadding(attrs);
		init();
	}

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPadding(attrs);
		init();
	}

	@ViewDebug.ExportedProperty(category = "")
	public int getInactiveColor() {
		return mInactiveColor;
	}

	@ViewDebug.ExportedProperty(category = "")
	public int geActiveColor() {
		return mActiveColor;
	}
    
    public void setActiveColor(int value) {
        mActiveColor = value;
    }
	
	public void pushValue(float value, int color) {
		mValueList.add(new ValuePair(value, color));
		invalidate();
	}

	/**
	 * Uses the inactive colour and, unlike the other overload, does not invalidate, so the slice
	 * appears on the next redraw.
	 */
	public void pushValue(float value) {
		mValueList.add(new ValuePair(value, mInactiveColor));
	}
	
	public void clear() {
		mValueList.clear();
		invalidate();
	}

	public void setDuration(long value) {
		mDuration = value;
	}

	public long getDuration() {
		return mDuration;
	}

	public float getThickness() {
		return mThickness;
	}

	public void setThickness(float value) {
		mThickness = value;
	}

	public void setOffset(float value) {
		mOffset = value;
	}

	public float getOffset() {
		return mOffset;
	}

	private void setPadding(AttributeSet attrs) {
		// Reads padding from the XML attributes; the indexes 0 to 3 used in onSizeChanged() follow
		// this array's order: left, top, right, bottom.
		mPadding = getContext().obtainStyledAttributes(
				attrs,
				new int[] { android.R.attr.paddingLeft,
						android.R.attr.paddingTop,
						android.R.attr.paddingRight,
						android.R.attr.paddingBottom });
	}

	private void init() {
		mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPiePaint.setStyle(Paint.Style.FILL);

		mActiveColor = getResources().getColor(R.color.main_orange);
		mInactiveColor = getResources().getColor(R.color.chart_grey);
	    
	    // Read after the superclass constructor has applied XML attributes. A colour background is
	    // reused for the inner disc, and anything else falls back to white.
	    Drawable background = getBackground();
	    if (background instanceof ColorDrawable) {
	    	mBgrColor = ((ColorDrawable)background).getColor();
	    }
	    else {
	    	mBgrColor = getResources().getColor(R.color.white);
	    }
	}

	public void playAnimation() {

		ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mAnimTime = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		anim.setDuration(mDuration);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		synchronized (this) {
			mPiePaint.setColor(mActiveColor);
				canvas.drawOval(mBounds, mPiePaint);
								
			float startCoef = mOffset;
			
			int iter;
			int count = mValueList.size();
			for(iter = 0; iter < count; ++iter) {
				ValuePair pair = mValueList.get(iter);
				
				// Recomputed every frame; for example, value 0.25 at mAnimTime 0.5 gives 0.125, or
				// 45 degrees.
				pair.currentValue = this.mAnimTime * pair.value;
				mPiePaint.setColor(pair.color);
				
				float degrees = 360f * pair.currentValue;
				if (degrees != 0) {
					canvas.drawArc(mBounds, startCoef, degrees, true, mPiePaint);
				}
				
				// Slices are laid end to end, and whatever the values leave uncovered shows the
				// active colour drawn first.
				startCoef += degrees;
			}
			
			mPiePaint.setColor(mBgrColor);
			canvas.drawOval(mInnerBounds, mPiePaint);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mBounds = new RectF(0, 0, w, h);
		if (mPadding != null) {
			mBounds.set(mBounds.left
					+ mPadding.getDimensionPixelOffset(0, 0), mBounds.top
					+ mPadding.getDimensionPixelOffset(1, 0), mBounds.right
					- mPadding.getDimensionPixelOffset(2, 0), mBounds.bottom
					- mPadding.getDimensionPixelOffset(3, 0));
		}
		
		mInnerBounds = new RectF(mBounds);
		// With thickness 0.11 and 200 px bounds, each side moves in 22 px, leaving a 156 px inner
		// disc inside a 22 px ring.
		mInnerBounds.inset(mInnerBounds.width() * mThickness, mInnerBounds.height() * mThickness);
	}

}
