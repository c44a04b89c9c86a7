package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import nl.melbelia.mijnsimyo.R;

/** Stepper
 * <p>
 * A row of dots showing the current step, e.g. within a wizard.
 * <p>
 * - The dots are the children of the stepper_view layout; only the first visibleCount are shown.
 * - The dot at the current position uses onDrawable (stepper_dot_orange), the rest offDrawable (stepper_dot_grey).
 */

public class StepperView extends LinearLayout {

    private int position;
    Drawable onDrawable;
    Drawable offDrawable;
    int visibleCount;

    public StepperView(Context context) {
        this(context, null);
    }

    public StepperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Resources res = getResources();
        // Each drawable is a single instance shared by every dot, so changing it changes all dots
        // that show it.
        onDrawable = res.getDrawable(R.drawable.stepper_dot_orange);
        offDrawable = res.getDrawable(R.drawable.stepper_dot_grey);

        inflate(getContext(), R.layout.stepper_view, this);
        // Every dot declared in the layout starts visible.
        visibleCount = getChildCount();
        setPosition(0);
    }

    public int getCount() {
        return visibleCount;
    }

    /** Show dots up to count. The dots themselves are declared in the XML layout only.
     */
    public void setCount(int count) {
        // When the count shrinks, position is clamped to the last visible dot. Example: at
        // position 4, setCount(3) moves it to 2. setCount(0) sets it to -1, so no dot is
        // highlighted.
        visibleCount = count;
        if(position >= count) {
            position = count - 1;
        }
        setPosition(position);
    }

    public int getPosition() {
        return position;
    }

    /**
     * There is no range check: a position outside 0..visibleCount-1 highlights no dot. A
     * visibleCount above the number of children shows them all. Children that are not ImageViews
     * are shown or hidden but never recolored.
     */
    public void setPosition(int position){
        this.position = position;

        final int count = getChildCount();

        for(int c = 0; c < count; c++) {
            View counterpartView = getChildAt(c);
            if(c < visibleCount) {
                counterpartView.setVisibility(View.VISIBLE);
                if(counterpartView instanceof ImageView) {
                    ((ImageView) counterpartView).setImageDrawable(this.position == c ? onDrawable : offDrawable);
                }
            }
            else {
                counterpartView.setVisibility(View.GONE);
            }
        }
    }
}
