package app.storereview

import app.storereview.cardcount.MonthlyFenbeRaCountStore
import java.time.Clock
import java.time.YearMonth
import scan.MonthlyFenbeRaCount

class CountMonthlyFenbeRaUseCase(
    private val repository: MonthlyFenbeRaCountStore,
    private val clock: Clock,
) {
    suspend fun countMonthlyScannedCards(count: Int): Result<Unit> = runCatching {
        val now = YearMonth.now(clock)
        // A failed load counts as zero for the current month, so the save below creates the first
        // record.
        val currentCount = repository.loadMonthlyCount()
            .getOrElse { MonthlyFenbeRaCount(0, now) }

        val newCount = if (currentCount.yearMonth.isBefore(now)) {
            MonthlyFenbeRaCount(yearMonth = now, fenbeRaCount = count)
        } else {
            currentCount.copy(fenbeRaCount = currentCount.fenbeRaCount + count)
        }

        repository.saveMonthlyCount(newCount)
    }
}
