package nl.melbelia.mijnsimyo.feature.settings.subscription

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class TerminationFeeCalculatorTest {

    private fun day(year: Int, month: Int, day: Int): Calendar = GregorianCalendar(year, month - 1, day)

    @Test
    fun feeCoversTheWholeMonthsLeftAndTheDaysOfTheLastMonth() {
        val calculator = TerminationFeeCalculator(day(2024, 4, 16), 30.0)
        // February and March in full, then 15 of April's 30 days
        assertEquals(75.0, calculator.calculate(day(2024, 1, 10)), 1e-9)
        // The end month directly after: only its days before the end day (February 2024 has 29 days)
        assertEquals(29.0 * 10 / 29, TerminationFeeCalculator(day(2024, 2, 11), 29.0).calculate(day(2024, 1, 20)), 1e-9)
        // In the end month itself, on the end date and after it nothing is charged
        assertEquals(0.0, calculator.calculate(day(2024, 4, 2)), 0.0)
        assertEquals(0.0, calculator.calculate(day(2024, 4, 16)), 0.0)
        assertEquals(0.0, calculator.calculate(day(2024, 6, 1)), 0.0)
        // Without a contract end date or a current date there is no fee
        assertEquals(0.0, TerminationFeeCalculator(null, 30.0).calculate(day(2024, 1, 10)), 0.0)
        assertEquals(0.0, calculator.calculate(null), 0.0)
    }
}
