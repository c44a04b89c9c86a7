package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * TextView in one of the app fonts from assets/fonts. Without a call to setCustomFont it shows
 * haffer_regular, or haffer_semi_bold when the layout asks for a bold text style.
 */
public class CustomFontTextView extends AppCompatTextView {

    static final String FONT_REGULAR = "haffer_regular.ttf";
    static final String FONT_BOLD = "haffer_semi_bold.ttf";

    /**
     * Typefaces by asset name; each font file is read from the assets only once per process.
     */
    private static final Map<String, Typeface> FONT_CACHE = new HashMap<>();
    /**
     * Names that failed to load, so a missing asset is tried and logged only once.
     */
    private static final Set<String> MISSING_FONTS = new HashSet<>();

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultFont(this);
    }

    /**
     * Sets the font with the given file name from assets/fonts, e.g. "haffer_semi_bold.ttf".
     * Returns false and keeps the current typeface when the font cannot be loaded.
     */
    public boolean setCustomFont(Context context, String fontName) {
        return applyFont(this, context, fontName);
    }

    /**
     * Loads assets/fonts/fontName, or returns null when the asset is missing or unreadable.
     */
    static synchronized Typeface getFont(Context context, String fontName) {
        Typeface typeface = FONT_CACHE.get(fontName);
        if (typeface == null && !MISSING_FONTS.contains(fontName)) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                FONT_CACHE.put(fontName, typeface);
            } catch (Exception ex) {
                ex.printStackTrace();
                MISSING_FONTS.add(fontName);
            }
        }
        return typeface;
    }

    static boolean applyFont(TextView view, Context context, String fontName) {
        Typeface typeface = getFont(context, fontName);
        if (typeface == null) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    /**
     * The text style from XML (android:textStyle) picks the font; an unstyled view gets the
     * regular one.
     */
    static void applyDefaultFont(TextView view) {
        Typeface current = view.getTypeface();
        boolean bold = current != null && current.isBold();
        applyFont(view, view.getContext(), bold ? FONT_BOLD : FONT_REGULAR);
    }
}
