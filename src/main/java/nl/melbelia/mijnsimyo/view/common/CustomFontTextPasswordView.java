/*
 * Declares a password view that adds nothing to CustomEditTextView; each of its four constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

public class CustomFontTextPasswordView extends CustomEditTextView {
    private static final String TAG = "CustomFontPasswordView";

    public CustomFontTextPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomFontTextPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextPasswordView(Context context) {
        super(context);
    }

    /**
     * Mirrors the View constructor that also takes a default style resource.
     */
    public CustomFontTextPasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
