package nl.melbelia.mijnsimyo.data.model.subscription

/**
 * Compleet Bundels constructies
 */
enum class CompleteConstruct {
    /**
     * Een extra optie
     */
    ExtraAddition,

    /**
     * Twee keer de standaard optie (x2)
     */
    DoubledBundles;

    companion object {
        /**
         * Geef de "complete" bundel constructie terug van ```portfolioName```.
         */
        fun fromPortfolioName(portfolioName: String?): CompleteConstruct? = portfolioName?.uppercase()?.let {
            // Case is ignored, so "basicx2" gives DoubledBundles. Every other non-null name gives
            // ExtraAddition, and null gives null.
            if (it.endsWith("X2")) {
                DoubledBundles
            } else {
                ExtraAddition
            }
        }
    }
}
