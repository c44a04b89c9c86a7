/*
 * Gives CodeInputFieldView a PIN-specific type with no added behaviour; its three constructors
 * only pass their arguments to the superclass.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CodeInputFieldView;

public class PinCodeInputView extends CodeInputFieldView {

    public PinCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinCodeInputView(Context context) {
        super(context);
    }
}
