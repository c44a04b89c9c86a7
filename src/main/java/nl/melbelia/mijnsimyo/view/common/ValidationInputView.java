/*
 * Declares an input field that adds no behaviour of its own; each of its four constructors passes
 * its arguments unchanged to CustomEditTextView, so everything it does comes from that parent.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

/**
 * Form EditText field.
 */
public class ValidationInputView extends CustomEditTextView {

    public ValidationInputView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ValidationInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationInputView(Context context) {
        super(context);
    }

    /**
     * Adds a default style resource to the style attribute, matching the four-argument View
     * constructor.
     */
    public ValidationInputView(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
