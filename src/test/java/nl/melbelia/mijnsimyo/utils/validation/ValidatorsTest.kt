/*
 * Robolectric tests run with a plain Application, so the app's own application class is not
 * created. They feed sample strings to the phone, password and date validators and check both the
 * answer and the cleaned text. One more check makes sure a string id of the config library
 * resolves to the app's resource.
 */
package nl.melbelia.mijnsimyo.utils.validation

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The input rules of the sign-in and settings forms, and the resources they are shown with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorsTest {

    @Test
    fun phoneNumberAcceptsDutchMobileNumbersOnly() {
        val validator = PhoneNumberValidator()
        // Surrounding spaces and the dash are accepted, so the input is cleaned before the rule is
        // applied.
        assertTrue(validator.validate(" 06-1234 5678 "))
        assertTrue(validator.validate("+31612345678"))
        assertFalse(validator.validate("0201234567"))
        // Nine digits in all fail, one short of the ten in 0612345678.
        assertFalse(validator.validate("061234567"))
        assertFalse(validator.validate("06123a5678"))
        // The flags change this same instance, so every later check runs with landline numbers
        // allowed.
        validator.allowResidentialNumbers = true
        assertTrue(validator.validate("0201234567"))
        validator.cleanInternationalFormat = true
        // The +31 prefix becomes a leading 0, and the spaces are dropped.
        assertEquals("0612345678", validator.cleanedFormattedText("+31 6 1234 5678"))
    }

    @Test
    fun passwordNeedsLengthUpperLowerAndDigit() {
        val validator = PasswordValidator()
        assertTrue(validator.validate(" Welkom123 "))
        assertFalse(validator.validate("Welkom1"))
        assertFalse(validator.validate("welkom123"))
        assertFalse(validator.validate("WELKOM123"))
        assertFalse(validator.validate("Welkomwelkom"))
    }

    @Test
    fun dateChecksDaysOfTheMonthAndFuture() {
        val validator = DateValidator()
        assertTrue(validator.validate("29-02-2024"))
        // 2023 is no leap year, and neither is 1900, a century year not divisible by 400, so 29
        // February fails in both.
        assertFalse(validator.validate("29-02-2023"))
        assertFalse(validator.validate("29-02-1900"))
        // This fails on the day rather than the slashes: April has 30 days, and slashes are
        // accepted, as the next line shows.
        assertFalse(validator.validate("31/04/2020"))
        // A single-digit day and month are padded to two digits, and the slashes become dashes.
        assertEquals("01-02-2000", validator.cleanedFormattedText("1/2/2000"))
        validator.blockFutureDates = true
        assertFalse(validator.validate("01-01-2999"))
    }

    @Test
    fun configScreenStringsKeepTheirIds() {
        // The library's R and the app's R are separate classes, so the test asserts the two ids
        // are equal and the text is not empty.
        val id = com.lormero.dynamicappconfig.R.string.app_config_action_add
        assertEquals(nl.melbelia.mijnsimyo.R.string.app_config_action_add, id)
        assertTrue(RuntimeEnvironment.getApplication().getString(id).isNotEmpty())
    }
}
