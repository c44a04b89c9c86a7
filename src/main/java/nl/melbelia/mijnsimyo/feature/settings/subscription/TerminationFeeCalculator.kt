package nl.melbelia.mijnsimyo.feature.settings.subscription

import java.util.Calendar

/**
 * Responsible for calculating the termination fee, if applicable.
 */
internal class TerminationFeeCalculator(
    private val contractEndDate: Calendar?,
    private val monthlyPrice: Double
) {
    /**
     * Calculates the termination fee based on the current date, contract end date and the monthly price.
     * A fee is only applicable when the current date is before the end date of the contract.
     * @param currentDate Current date to be used for calculating termination fee. The time is just used to
     * determine the difference in months and days.
     * @return The termination fee, if applicable, otherwise 0.
     * */
    fun calculate(currentDate: Calendar?): Double {
        // Zero is returned when either date is null, or when the current date is not before the
        // contract end date.
        var fee = 0.0
        if (null != contractEndDate && null != currentDate && currentDate.before(contractEndDate)) {
            val currentYear = currentDate[Calendar.YEAR]
            val currentMonth = currentDate[Calendar.MONTH]
            val contractEndYear = contractEndDate[Calendar.YEAR]
            val contractEndMonth = contractEndDate[Calendar.MONTH]
            val contractEndDay = contractEndDate[Calendar.DAY_OF_MONTH]
            // Counts calendar months only and ignores days: 10 Jan 2024 to 16 Apr 2024 gives 3.
            val monthDiff =
                (contractEndYear - currentYear) * 12 + contractEndMonth - currentMonth
            val lastMonth = monthDiff == 0
            // Months strictly between the current and end month are charged in full, which is 2 ×
            // monthlyPrice in the example.
            if (monthDiff > 1) {
                fee = monthlyPrice * (monthDiff - 1)
            }
            // In the end month, only the days before the end day are charged: 15/30 × monthlyPrice
            // for 16 April. Nothing is added when both dates fall in the same month.
            if (!lastMonth) {
                val numDaysInMonth = contractEndDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                fee += monthlyPrice * (contractEndDay - 1) / numDaysInMonth
            }
        }

        return fee
    }
}
