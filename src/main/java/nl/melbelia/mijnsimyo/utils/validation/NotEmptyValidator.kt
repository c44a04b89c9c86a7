/*
 * Fails if the text contains any forbidden keyword, otherwise passes when the cleaned text is
 * non-empty.
 */
package nl.melbelia.mijnsimyo.utils.validation

import java.util.Locale
import nl.melbelia.mijnsimyo.utils.trimWhiteSpace

open class NotEmptyValidator(private val forbiddenKeywords: Array<String>? = null) : Validator {

    override fun cleanedFormattedText(text: String) : String {
        return text.trimWhiteSpace()
    }

    override fun validate(text: String): Boolean {
        forbiddenKeywords?.let {
            it.forEach { keyword ->
                if (text.lowercase(Locale.ROOT).contains(keyword)) {
                    return false
                }
            }
        }
        return cleanedFormattedText(text).isNotEmpty()
    }
}
