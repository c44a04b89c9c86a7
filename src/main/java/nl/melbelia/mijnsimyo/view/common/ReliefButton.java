/*
 * Declares a deprecated button type that adds nothing to CustomButtonView, though PopUpDialog
 * still looks up its buttons as this type. Each constructor defers to the superclass.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

@Deprecated
public class ReliefButton extends CustomButtonView {

    public ReliefButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReliefButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReliefButton(Context context) {
        super(context);
    }
}
