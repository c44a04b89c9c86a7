/*
 * Subclass of CustomEditTextView that adds no behaviour of its own; each constructor passes its
 * arguments straight to the parent, which lets XML inflation use it.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

public class CustomPasswordView extends CustomEditTextView {

    public CustomPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPasswordView(Context context) {
        super(context);
    }

    public CustomPasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
