/*
 * Accepts cleaned text made only of digits.
 */
package nl.melbelia.mijnsimyo.utils.validation

import nl.melbelia.mijnsimyo.utils.trimWhiteSpace

open class NumericValidator: Validator {

    override fun cleanedFormattedText(text: String) : String {
        return text.trimWhiteSpace()
    }

    override fun validate(text: String) : Boolean {
        // Needs one or more digits with no leading zero: "12" passes, "0" and "012" fail.
        return cleanedFormattedText(text).matches(Regex("^(?!(0))[0-9]+$"))
    }
}
