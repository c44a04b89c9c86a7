/*
 * Validates by matching the whole cleaned text against regExp. The text is trimmed first unless
 * disableTextTrimming is set.
 */
package nl.melbelia.mijnsimyo.utils.validation

class RegExpValidator(val regExp: String) : Validator {

    var disableTextTrimming = false

    override fun cleanedFormattedText(text: String): String {
        return if (disableTextTrimming) text else text.trim()
    }

    override fun validate(text: String): Boolean {
        return cleanedFormattedText(text).matches(Regex(regExp))
    }

}
