/*
 * A deprecated CustomButtonView subclass with no behaviour of its own; its constructors only
 * forward their arguments to the parent.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

@Deprecated
public class LoadableButton extends CustomButtonView {

    public LoadableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadableButton(Context context) {
        super(context);
    }
}
