/*
 * Adds uniform text auto-sizing to CustomFontTextView. Every constructor ends in the
 * three-argument one, so auto-sizing is switched on whichever one is used.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.TextViewCompat;

/**
 * CustomFontTextView that shrinks its text size uniformly until the text fits its bounds.
 */
public class CustomFontAutofitTextView extends CustomFontTextView {

    public CustomFontAutofitTextView(Context context) {
        this(context, null);
    }

    public CustomFontAutofitTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style attribute a plain TextView uses when none is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomFontAutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the default minimum, maximum and step text sizes.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
