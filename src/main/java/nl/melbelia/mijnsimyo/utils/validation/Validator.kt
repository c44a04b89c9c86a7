/*
 * Contract for validators: normalise input with cleanedFormattedText, judge it with validate.
 */
package nl.melbelia.mijnsimyo.utils.validation

interface Validator {

    fun cleanedFormattedText(text: String): String

    fun validate(text: String): Boolean

    data class EnteredDate(val day: Int?, val month: Int?, val year: Int?)

}
