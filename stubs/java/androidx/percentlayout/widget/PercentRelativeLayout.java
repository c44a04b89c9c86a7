// Stand-in for androidx.percentlayout.widget.PercentRelativeLayout, written for this project (the percent
// layout library is served by no registry here). Only what HoleLayout needs: a RelativeLayout with the
// three view constructors; percent layout attributes are not supported.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) { super(context); }

    public PercentRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
