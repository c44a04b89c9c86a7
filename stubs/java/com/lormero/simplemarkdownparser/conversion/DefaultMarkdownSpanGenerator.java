// Stand-in for com.lormero.simplemarkdownparser.conversion.DefaultMarkdownSpanGenerator, written for this
// project from its callers (the maker's markdown library is not available). The default spans: headers
// bold and enlarged by level, emphasis italic/bold/bold-italic, strike-through, URLSpan links, monospace
// code, and AlignedListSpan bullets whose indentation leaves room for the bullet.
package com.lormero.simplemarkdownparser.conversion;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import com.lormero.simplemarkdownparser.helper.AlignedListSpan;
import com.lormero.simplemarkdownparser.tagfinder.MarkdownTag;

public class DefaultMarkdownSpanGenerator implements MarkdownSpanGenerator {
    private static final float[] HEADER_SIZES = {1.5f, 1.3f, 1.15f};

    @Override
    public void applySpan(SpannableStringBuilder builder, MarkdownTag.Type type, int weight, int start, int end, String extra) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        switch (type) {
            case Header:
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
                if (weight >= 1 && weight <= HEADER_SIZES.length) builder.setSpan(new RelativeSizeSpan(HEADER_SIZES[weight - 1]), start, end, flags);
                break;
            case TextStyle:
                builder.setSpan(new StyleSpan(weight <= 1 ? Typeface.ITALIC : weight == 2 ? Typeface.BOLD : Typeface.BOLD_ITALIC), start, end, flags);
                break;
            case AlternativeTextStyle:
                builder.setSpan(new StrikethroughSpan(), start, end, flags);
                break;
            case Link:
                builder.setSpan(new URLSpan(extra), start, end, flags);
                break;
            case Code:
                builder.setSpan(new TypefaceSpan("monospace"), start, end, flags);
                break;
            case OrderedListItem:
            case UnorderedListItem:
                builder.setSpan(new AlignedListSpan(extra, 25 + 15 * (Math.max(weight, 1) - 1), 5), start, end, flags);
                break;
        }
    }
}
