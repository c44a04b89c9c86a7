/*
 * Applies strikethrough, foreground color and absolute size spans to a SpannableString, either
 * over the whole text or over the first match of a token found by Range. Each add method sets its
 * span only when the Range passes isValid, so a token that is not found leaves the string
 * unchanged.
 */
package nl.melbelia.mijnsimyo.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

object TextStyleUtils {

    class Range(val start: Int, val end: Int) {

        /**
         * Both bounds come from the first match of token. With no match, both become 0, giving an
         * empty range that isValid rejects. Example: in "Nu 20 GB", token 20 gives start 3 and end
         * 5.
         */
        constructor(string: String, token: String) : this(string.indexOf(token).let { start ->
            when {
                start >= 0 -> start
                else -> 0
            }
        }, string.indexOf(token).let { start ->
            when {
                start >= 0 -> start + token.length
                else -> 0
            }
        })

        /**
         * Matches the decimal text of the number, so 20 also matches the "20" inside "120".
         */
        constructor(string: String, token: Int) : this(string, token.toString())
        constructor(string: SpannableString, token: String) : this(string.toString(), token)
        constructor(string: SpannableString, token: Int) : this(string.toString(), token.toString())

        fun isValid(): Boolean {
            return start < end
        }
    }

    fun addStrikeSpan(string: SpannableString, range: Range = Range(0, string.length)) {
        if (range.isValid()) {
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span, while text
            // inserted at the end stays outside it.
            string.setSpan(
                    StrikethroughSpan(),
                    range.start, range.end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    // example: addColorSpan(stringBuilder, Color.RED, TextStyleUtils.Range(text, 20))
    fun addColorSpan(string: SpannableString, color: Int, range: Range = Range(0, string.length)) {
        if (range.isValid()) {
            string.setSpan(
                    ForegroundColorSpan(color),
                    range.start, range.end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    // example: addSizeSpan(stringBuilder, 22, TextStyleUtils.Range(text, "groter"))
    fun addSizeSpan(string: SpannableString, size: Int, range: Range = Range(0, string.length)) {
        if (range.isValid()) {
            string.setSpan(
                    AbsoluteSizeSpan(size),
                    range.start, range.end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
