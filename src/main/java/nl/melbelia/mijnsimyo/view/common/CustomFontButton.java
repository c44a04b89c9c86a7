package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button in one of the app fonts, chosen the same way as for CustomFontTextView.
 */
public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
        CustomFontTextView.applyDefaultFont(this);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyDefaultFont(this);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontTextView.applyDefaultFont(this);
    }

    /**
     * Sets the font with the given file name from assets/fonts; false when it cannot be loaded.
     */
    public boolean setCustomFont(Context context, String fontName) {
        return CustomFontTextView.applyFont(this, context, fontName);
    }
}
