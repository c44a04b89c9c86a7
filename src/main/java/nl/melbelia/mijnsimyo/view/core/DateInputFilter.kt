package nl.melbelia.mijnsimyo.view.core

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits and the date separators "-" and "/" into a date field; other characters are
 * dropped from what is typed or pasted.
 */
class DateInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val filtered = StringBuilder()
        for (index in start until end) {
            val char = source[index]
            if (char.isDigit() || char == DateWithSeparatorsFormatter.SeparatorCharacterDash ||
                char == DateWithSeparatorsFormatter.SeparatorCharacterBackslash) {
                filtered.append(char)
            }
        }
        // null keeps the source as it is
        return if (filtered.length == end - start) null else filtered
    }
}
