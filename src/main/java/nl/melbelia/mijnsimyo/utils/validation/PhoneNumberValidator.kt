/*
 * Checks phone numbers written with the +31 country code or a 0 trunk prefix. validate first
 * applies cleanedFormattedText, then checks the length and that everything after the first
 * character is a digit. Unless allowResidentialNumbers is set, it also requires the mobile 6.
 */
package nl.melbelia.mijnsimyo.utils.validation

class PhoneNumberValidator : Validator {

    var allowResidentialNumbers: Boolean = false
    var cleanInternationalFormat: Boolean = false

    override fun cleanedFormattedText(text: String): String {
        var value = text.trim()
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
        if (cleanInternationalFormat && value.startsWith("+31")) {
            val numberStart = "+31"
            // Replaces the country code with the trunk prefix, e.g. "+31612345678" becomes
            // "0612345678".
            value = "0${value.subSequence(numberStart.length, value.length)}"
        }
        return value
    }

    override fun validate(text: String): Boolean {
        val formattedText = cleanedFormattedText(text)
        // A +31 number has 12 characters and a 0 number has 10; any other start gives 0, which is
        // rejected.
        val numberLength = if (formattedText.startsWith("+31")) 12 else (if (formattedText.startsWith("0")) 10 else 0)
        if (numberLength == 0 || formattedText.length != numberLength)
            return false
        if (!formattedText.substring(IntRange(1, formattedText.length - 1)).matches("[0-9]+".toRegex()))
            return false
        // Mobile numbers have a 6 right after the country code or trunk prefix
        return if (allowResidentialNumbers) true else "6" == (if (formattedText.startsWith("+")) formattedText.substring(3, 4) else formattedText.substring(1, 2))
    }

}
