// Stand-in for com.lormero.simplemarkdownparser.tagfinder.MarkdownTag, written for this project from its
// callers (the maker's markdown library is not available). One markdown construct found by
// SimpleMarkdownConverter: its Type, weight (header level, emphasis strength 1-3, list nesting level),
// range in the converted text and extra (link URL, list bullet such as "•" or "2."; "" otherwise).
package com.lormero.simplemarkdownparser.tagfinder;

public class MarkdownTag {
    public enum Type {
        /** # to ######; weight = level. */
        Header,
        /** *italic* (1), **bold** (2), ***bold italic*** (3), also with _; weight = number of marks. */
        TextStyle,
        /** ~~strike-through~~. */
        AlternativeTextStyle,
        /** [text](url); extra = url. */
        Link,
        /** `code`. */
        Code,
        /** "1. item"; extra = "1.", weight = nesting level (2 spaces a level). */
        OrderedListItem,
        /** "- item", "* item", "+ item"; extra = "\u2022", weight = nesting level. */
        UnorderedListItem
    }

    public final Type type;
    public final int weight;
    public final int start;
    public final int end;
    public final String extra;

    public MarkdownTag(Type type, int weight, int start, int end, String extra) {
        this.type = type;
        this.weight = weight;
        this.start = start;
        this.end = end;
        this.extra = extra == null ? "" : extra;
    }

    @Override public String toString() { return type + "(" + weight + ", " + start + ".." + end + (extra.isEmpty() ? "" : ", " + extra) + ")"; }
}
