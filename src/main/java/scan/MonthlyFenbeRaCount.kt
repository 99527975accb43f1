/*
 * Pairs a count with the YearMonth it belongs to.
 */
package scan

import java.time.YearMonth

data class MonthlyFenbeRaCount(
        val fenbeRaCount: Int,
        val yearMonth: YearMonth
) {
    /**
     * Combines both fields, which keeps it consistent with the generated equals; for example,
     * count 5 gives yearMonth.hashCode() * 31 + 5.
     */
    override fun hashCode(): Int {
        return yearMonth.hashCode() * 31 + fenbeRaCount.hashCode()
    }

    override fun toString(): String {
        return "MonthlyFenbeRaCount(yearMonth=$yearMonth, fenbeRaCount=$fenbeRaCount)"
    }
}
