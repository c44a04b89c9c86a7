// Stand-in for com.lormero.simplemarkdownparser.conversion.MarkdownSpanGenerator, written for this project
// from its callers (the maker's markdown library is not available). Turns each MarkdownTag found by
// SimpleMarkdownConverter into spans on the converted text (extra is never null; start < end).
package com.lormero.simplemarkdownparser.conversion;

import android.text.SpannableStringBuilder;
import com.lormero.simplemarkdownparser.tagfinder.MarkdownTag;

public interface MarkdownSpanGenerator {
    void applySpan(SpannableStringBuilder builder, MarkdownTag.Type type, int weight, int start, int end, String extra);
}
