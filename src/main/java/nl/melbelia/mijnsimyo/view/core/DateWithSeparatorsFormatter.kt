package nl.melbelia.mijnsimyo.view.core

import kotlin.math.min

/**
 * Formats date input as ##/##/####.
 * Adds "/" separators while the user types and turns "-" separators into "/".
 */
internal class DateWithSeparatorsFormatter(val isRemovingCharacter: Boolean) {

    /**
     * caret position within the input
     */
    var caretPosition = 0

    /**
     * "1/" is replaced with "01/"
     * "01/1/" is replaced with "01/01/"
     */
    fun format(src: String): String {
        // Deleting returns the input unchanged, so a removed separator is not added straight back.
        // caretPosition is also left as it was.
        if (isRemovingCharacter) {
            return src
        }
        try {
            /**
             * trim the input to 10-characters (Max)
             */
            var formattedText = trimText(src)

            /**
             * logic: inserting "0" Prefix when / seperator is pressd on DD/MM
             */
            if (isSeparator(
                    if (caretPosition > 0 && caretPosition <= formattedText.length)
                        formattedText[caretPosition - 1] else
                        '\u0000'
                )
            ) {
                // A separator typed just before the caret pads a one-digit group. For example "1/"
                // becomes "01" and then "01/", and "01/1/" becomes "01/01/". Any other length
                // drops trailing slashes, so "01//" becomes "01/".
                when (formattedText.length) {
                    2 -> formattedText = "0" + formattedText[0]
                    5 -> {
                        val drop = formattedText.substring(3, 4)
                        val take = formattedText.substring(0, 3)
                        formattedText = take + "0" + drop
                    }
                    else -> formattedText = formattedText.trimEnd('/')
                }
            }

            /**
             * logic: inserting / separator after the first and second group of 2 characters
             */
            if (formattedText.length == 2 || formattedText.length == 5)
                formattedText += "/"

            /**
             * logic: move caret position to end of input
             */
            caretPosition = formattedText.length
            // The caret always moves to the end, whatever position the edit was made at.
            return formattedText
        } catch (e: Exception) {
            /**
             * logging the exception locally
             */
            e.printStackTrace()
        }
        // Any exception leaves the input unchanged.
        return src
    }

    /**
     * substring trim (max-length) for date input
     */
    private fun trimText(src: String): String {
        val trimmedText = src.trim().replace(SeparatorCharacterDash, SeparatorCharacterBackslash)
        // A length of 10 fits dd/mm/yyyy. Dashes become slashes before the cut.
        return trimmedText.substring(0, min(MaxLength, trimmedText.length))
    }

    /**
     * Checks - / separators
     */
    private fun isSeparator(char: Char): Boolean {
        return char == SeparatorCharacterDash || char == SeparatorCharacterBackslash
    }

    companion object {
        const val SeparatorCharacterDash = '-'
        const val SeparatorCharacterBackslash = '/'
        const val MaxLength = 10
    }
}
