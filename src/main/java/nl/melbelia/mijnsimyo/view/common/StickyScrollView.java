/*
 * A ScrollView that takes over a vertical drag while its scroll offset is below a sticky threshold
 * (240 px by default). The drag is taken once the finger has moved more than the system touch slop
 * from the point where it went down. In every other case it still passes the event to ScrollView's
 * own interception but returns false. The sticky header view and both thresholds are only stored
 * and exposed through accessors.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;

public class StickyScrollView extends ScrollView {

    // CONSTANTS
    public static float DEFAULT_STICKY_THRESHOLD_VERTICAL = 3 * 10f * 8f; // 240
    /**
     * Replaced in setup by the device's scaled touch slop, so this value only holds until
     * construction finishes.
     */
    public static float DEFAULT_TOUCH_THRESHOLD = 16f;

    // VARIABLES
    private boolean mIsScrolling = false;
    private float mLastMotionY = 0f;

    /**
     * Compared with getScrollY, so it is in pixels of scroll offset.
     */
    private float mStickyThreshold = DEFAULT_STICKY_THRESHOLD_VERTICAL;
    private float mTouchThreshold = DEFAULT_TOUCH_THRESHOLD;

    /**
     * Only stored and returned by the accessors.
     */
    private View mStickyHeaderView = null;


    public StickyScrollView(Context context) {
        super(context);

        // Method: Setup
        setup();
    }
    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Method: Setup
        setup();
    }
    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Method: Setup
        setup();
    }

    /** Setup
     */
    void setup(){

        // Touch threshold
        mTouchThreshold = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Getters / Setters
     * ---------------------------------------------------------------------------------------------
     */
    public void setStickyHeaderView(View stickyView){
        mStickyHeaderView = stickyView;
    }
    public View getStickyHeaderView(){
        return mStickyHeaderView;
    }
    /**
     * Getter and setter for the sticky threshold, using the spelling in their names.
     */
    public float getStickyTreshold() {
        return mStickyThreshold;
    }
    public void setStickyTreshold(float value) {
        mStickyThreshold = value;
    }

    /** ---------------------------------------------------------------------------------------------
     * Intercepts vertical moves beyond the touch threshold while the scroll position is still
     * below the sticky threshold. Otherwise the event is passed to ScrollView's own interception,
     * whose result is ignored.
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The masked action drops the pointer index bits, so the comparisons below also match
        // multi-touch events.
        final int action = MotionEventCompat.getActionMasked(ev);

        // Resets the scrolling flag when a gesture ends or is cancelled.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsScrolling = false;
        }

        boolean canIntercept = false;

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Measured from the y stored by the last ACTION_DOWN. For example, a down at 100
                // and a move to 130 with a slop of 16 give a yDiff of 30, which is more than 16;
                // with a scroll offset of 0, below 240, the drag is intercepted.
                final float yDiff = ev.getY() - mLastMotionY;
                boolean isYMoving = Math.abs(yDiff) > mTouchThreshold;

                if (isYMoving) {
                    // Once the content has scrolled past the threshold, the view stops taking
                    // drags itself.
                    if(getScrollY() < mStickyThreshold) {
                        canIntercept = true;
                        mLastMotionY = yDiff;
                    }
                    else {
                        canIntercept = false;
                    }
                }
                else {
                    canIntercept = false;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Records where the gesture starts, which is the reference for the move checks.
                mLastMotionY = ev.getY();
                canIntercept = false;
                break;

            default:
                canIntercept = false;
                break;
        }

        if(!canIntercept){
            // ScrollView still sees each event it is not taking, so its own gesture tracking stays
            // current, but its return value is discarded.
            super.onInterceptTouchEvent(ev);
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the child views.
        return canIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only delegates; all touch handling after interception is ScrollView's own.
        return super.onTouchEvent(event);
    }
}
