// Stand-in for com.lormero.simplemarkdownparser.helper.AlignedListSpan, written for this project from its
// callers (the maker's markdown library is not available). A LeadingMarginSpan for a list item: the text
// is indented by `indentation` dp and the bullet text is drawn right-aligned, `gap` dp before the text.
package com.lormero.simplemarkdownparser.helper;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class AlignedListSpan implements LeadingMarginSpan {
    private final String bullet;
    private final int indentation;
    private final int gap;

    public AlignedListSpan(String bullet, int indentation, int gap) {
        this.bullet = bullet == null ? "" : bullet;
        this.indentation = indentation;
        this.gap = gap;
    }

    public String getBullet() { return bullet; }

    public int getIndentation() { return indentation; }

    public int getGap() { return gap; }

    private static float density() { return Resources.getSystem().getDisplayMetrics().density; }

    @Override
    public int getLeadingMargin(boolean first) { return Math.round(indentation * density()); }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || !(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start) return;
        float textEnd = getLeadingMargin(true) - gap * density();
        float width = p.measureText(bullet);
        float left = dir < 0 ? x - textEnd : Math.max(0, x + textEnd - width);
        c.drawText(bullet, left, baseline, p);
    }
}
