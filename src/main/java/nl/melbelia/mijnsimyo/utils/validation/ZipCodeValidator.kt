/*
 * Accepts postcodes made of four digits followed by two letters, after trimWhiteSpace cleaning and
 * uppercasing in the default locale.
 */
package nl.melbelia.mijnsimyo.utils.validation

import java.util.Locale

import nl.melbelia.mijnsimyo.utils.trimWhiteSpace

class ZipCodeValidator : Validator {

    companion object {
        const val POSTCODE_LENGTH = 6
    }

    override fun cleanedFormattedText(text: String): String {
        return text.trimWhiteSpace().uppercase(Locale.getDefault())
    }

    override fun validate(text: String): Boolean {
        val value = cleanedFormattedText(text)
        // "1234AB" passes; "12345A" and "1234ABC" are rejected.
        return if (value.isNotEmpty() && value.length <= POSTCODE_LENGTH) value.matches(Regex("^[0-9]{4}[A-Z]{2}$")) else false
    }

}
