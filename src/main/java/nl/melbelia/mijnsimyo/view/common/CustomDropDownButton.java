/*
 * A CustomFontButton that shows a 16 dp down-arrow drawable on its right side. It also dims itself
 * to 60 % opacity whenever it is disabled.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;

public class CustomDropDownButton extends CustomFontButton {

    public CustomDropDownButton(Context context) {
        super(context);
        init();
    }

    public CustomDropDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDropDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Gives disabled buttons a visible cue; enabling the button again restores full opacity.
        final float alpha = enabled ? 1f : 0.6f;
        setAlpha(alpha);
    }

    private void init(){
        final Drawable arrow = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down_blue);
        // If the drawable cannot be loaded, the button is left without an arrow.
        if (null != arrow) {
            final int SIZE_IN_DP = 16;
            final int width = Utils.convertDpToPixel(SIZE_IN_DP, getContext());
            final int height = Utils.convertDpToPixel(SIZE_IN_DP, getContext());
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be
            // set first, here to a 16 dp square.
            arrow.setBounds(0, 0, width, height);
            setCompoundDrawables(null, null, arrow, null);
        }
    }
}
