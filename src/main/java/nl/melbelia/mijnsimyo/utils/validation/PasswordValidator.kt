/*
 * After trimming, the password needs at least MIN_LENGTH characters, plus an ASCII uppercase
 * letter, a lowercase letter and a digit.
 */
package nl.melbelia.mijnsimyo.utils.validation

open class PasswordValidator: Validator {

    companion object {
        const val MIN_LENGTH = 8
        const val REGEX_UPPER_CASE = ".*[A-Z].*"
        const val REGEX_LOWER_CASE = ".*[a-z].*"
        const val REGEX_DIGIT = ".*\\d.*"
    }

    override fun cleanedFormattedText(text: String) : String {
        return text.trim()
    }

    override fun validate(text: String): Boolean {
        val cleanedText = cleanedFormattedText(text)
        // matches() must cover the whole string, hence the ".*" on both sides. "abcdefg1" fails
        // for lacking an uppercase letter.
        return cleanedText.length >= MIN_LENGTH && cleanedText.matches(Regex(REGEX_UPPER_CASE)) &&
                cleanedText.matches(Regex(REGEX_LOWER_CASE)) && cleanedText.matches(Regex(REGEX_DIGIT))
    }
}
