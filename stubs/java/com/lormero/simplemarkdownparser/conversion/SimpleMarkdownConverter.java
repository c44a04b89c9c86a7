// Stand-in for com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter, written for this project
// from its callers (the maker's markdown library is not available). toSpannable converts markdown to text
// with spans: it strips the marks of headers (#), emphasis (* _ ** __ ***), ~~strike~~, `code`, [links](url)
// and list items (-, *, +, "1."), collects a MarkdownTag for each and lets the MarkdownSpanGenerator set spans.
// A backslash escapes a mark; unmatched marks stay as text; line breaks are kept.
package com.lormero.simplemarkdownparser.conversion;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import com.lormero.simplemarkdownparser.tagfinder.MarkdownTag;
import com.lormero.simplemarkdownparser.tagfinder.MarkdownTag.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SimpleMarkdownConverter {
    private static final Pattern HEADER = Pattern.compile("^ {0,3}(#{1,6})(?:\\s+(.*?))?(?:\\s+#+)?\\s*$");
    private static final Pattern UNORDERED = Pattern.compile("^([ \\t]*)[-*+]\\s+(.*)$");
    private static final Pattern ORDERED = Pattern.compile("^([ \\t]*)(\\d+)[.)]\\s+(.*)$");
    private static final String ESCAPABLE = "\\`*_{}[]()#+-.!~<>";

    private SimpleMarkdownConverter() {}

    public static Spannable toSpannable(String markdown) { return toSpannable(markdown, new DefaultMarkdownSpanGenerator()); }

    public static Spannable toSpannable(String markdown, MarkdownSpanGenerator generator) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        List<MarkdownTag> tags = findTags(markdown, out);
        for (MarkdownTag tag : tags) {
            if (tag.start < tag.end) generator.applySpan(out, tag.type, tag.weight, tag.start, tag.end, tag.extra);
        }
        return out;
    }

    /** Appends the text of markdown without its marks to out and returns the tags found (inner ones first). */
    public static List<MarkdownTag> findTags(String markdown, SpannableStringBuilder out) {
        List<MarkdownTag> tags = new ArrayList<>();
        String[] lines = (markdown == null ? "" : markdown).replace("\r\n", "\n").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            boolean last = i == lines.length - 1;
            int start = out.length();
            Matcher m;
            if ((m = HEADER.matcher(line)).matches()) {
                inline(m.group(2) == null ? "" : m.group(2), out, tags);
                tags.add(new MarkdownTag(Type.Header, m.group(1).length(), start, out.length(), ""));
                if (!last) out.append('\n');
            } else if ((m = UNORDERED.matcher(line)).matches() || (m = ORDERED.matcher(line)).matches()) {
                boolean ordered = m.pattern() == ORDERED;
                inline(m.group(ordered ? 3 : 2), out, tags);
                if (!last) out.append('\n');
                String bullet = ordered ? m.group(2) + "." : "\u2022";
                tags.add(new MarkdownTag(ordered ? Type.OrderedListItem : Type.UnorderedListItem,
                        level(m.group(1)), start, out.length(), bullet));
            } else {
                inline(line, out, tags);
                if (!last) out.append('\n');
            }
        }
        return tags;
    }

    private static int level(String indent) {
        int spaces = 0;
        for (char c : indent.toCharArray()) spaces += c == '\t' ? 4 : 1;
        return spaces / 2 + 1;
    }

    private static void inline(String s, SpannableStringBuilder out, List<MarkdownTag> tags) {
        int len = s.length();
        int i = 0;
        while (i < len) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < len && ESCAPABLE.indexOf(s.charAt(i + 1)) >= 0) {
                out.append(s.charAt(i + 1));
                i += 2;
                continue;
            }
            if (c == '[') {
                int close = closingBracket(s, i);
                int paren = close > 0 && close + 1 < len && s.charAt(close + 1) == '(' ? s.indexOf(')', close + 2) : -1;
                if (paren > 0) {
                    int start = out.length();
                    inline(s.substring(i + 1, close), out, tags);
                    tags.add(new MarkdownTag(Type.Link, 1, start, out.length(), s.substring(close + 2, paren).trim()));
                    i = paren + 1;
                    continue;
                }
            }
            if (c == '`') {
                int e = s.indexOf('`', i + 1);
                if (e > i + 1) {
                    int start = out.length();
                    out.append(s, i + 1, e);
                    tags.add(new MarkdownTag(Type.Code, 1, start, out.length(), ""));
                    i = e + 1;
                    continue;
                }
            }
            if (s.startsWith("~~", i)) {
                int e = s.indexOf("~~", i + 2);
                if (e > i + 2) {
                    int start = out.length();
                    inline(s.substring(i + 2, e), out, tags);
                    tags.add(new MarkdownTag(Type.AlternativeTextStyle, 1, start, out.length(), ""));
                    i = e + 2;
                    continue;
                }
            }
            if (c == '*' || c == '_') {
                int n = run(s, i);
                boolean opens = i + n < len && !Character.isWhitespace(s.charAt(i + n))
                        && !(c == '_' && i > 0 && Character.isLetterOrDigit(s.charAt(i - 1)));
                int e = opens && n <= 3 ? closingRun(s, i + n, c, n) : -1;
                if (e > 0) {
                    int start = out.length();
                    inline(s.substring(i + n, e), out, tags);
                    tags.add(new MarkdownTag(Type.TextStyle, n, start, out.length(), ""));
                    i = e + n;
                } else {
                    out.append(s, i, i + n);
                    i += n;
                }
                continue;
            }
            out.append(c);
            i++;
        }
    }

    private static int run(String s, int i) {
        int j = i;
        while (j < s.length() && s.charAt(j) == s.charAt(i)) j++;
        return j - i;
    }

    /** Index of a run of exactly n marks c closing emphasis that starts at from, or -1. */
    private static int closingRun(String s, int from, char c, int n) {
        int j = from;
        while (j < s.length()) {
            if (s.charAt(j) == '\\') { j += 2; continue; }
            if (s.charAt(j) != c) { j++; continue; }
            int r = run(s, j);
            boolean closes = r == n && j > from && !Character.isWhitespace(s.charAt(j - 1))
                    && !(c == '_' && j + r < s.length() && Character.isLetterOrDigit(s.charAt(j + r)));
            if (closes) return j;
            j += r;
        }
        return -1;
    }

    private static int closingBracket(String s, int open) {
        int depth = 0;
        for (int j = open; j < s.length(); j++) {
            char c = s.charAt(j);
            if (c == '\\') j++;
            else if (c == '[') depth++;
            else if (c == ']' && --depth == 0) return j;
        }
        return -1;
    }
}
