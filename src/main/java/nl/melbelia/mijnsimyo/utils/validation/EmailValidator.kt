/*
 * Matches the trimmed text against Android's Patterns.EMAIL_ADDRESS. Formatting only trims.
 */
package nl.melbelia.mijnsimyo.utils.validation

import android.util.Patterns

open class EmailValidator: Validator {

    override fun cleanedFormattedText(text: String) : String {
        return text.trim()
    }

    override fun validate(text: String) : Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(cleanedFormattedText(text)).matches()
    }
}
