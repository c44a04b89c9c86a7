package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText in one of the app fonts (chosen the same way as for CustomFontTextView) with a single
 * replaceable TextWatcher and a listener for the keyboard's action key.
 */
public class CustomFontEditText extends AppCompatEditText {

    /**
     * Called with the action id (e.g. EditorInfo.IME_ACTION_SEND) when the keyboard's action key
     * is pressed.
     */
    public interface OnActionKeyListener {
        void onActionKey(TextView view, int actionId);
    }

    private TextWatcher mTextWatcher;

    public CustomFontEditText(Context context) {
        super(context);
        CustomFontTextView.applyDefaultFont(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyDefaultFont(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontTextView.applyDefaultFont(this);
    }

    /**
     * Sets the font with the given file name from assets/fonts; false when it cannot be loaded.
     */
    public boolean setCustomFont(Context context, String fontName) {
        return CustomFontTextView.applyFont(this, context, fontName);
    }

    /**
     * Replaces the watcher set by an earlier call; null only removes it.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        if (mTextWatcher != null) {
            removeTextChangedListener(mTextWatcher);
        }
        mTextWatcher = textWatcher;
        if (textWatcher != null) {
            addTextChangedListener(textWatcher);
        }
    }

    /**
     * The GO, SEARCH, SEND and DONE actions are passed to the listener and consumed; other
     * actions (e.g. NEXT) keep the default handling. Null removes the listener.
     */
    public void setActionKeyListener(final OnActionKeyListener listener) {
        if (listener == null) {
            setOnEditorActionListener(null);
            return;
        }
        setOnEditorActionListener((view, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_DONE:
                    listener.onActionKey(view, actionId);
                    return true;
                default:
                    return false;
            }
        });
    }
}
