/*
 * Decides whether the store review prompt may be shown. The last-prompt timestamp must be more
 * than six calendar months old, and the stored count must belong to the current month and reach
 * five; any failure becomes a failed Result.
 */
package app.storereview

import app.storereview.cardcount.MonthlyFenbeRaCountStore
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.YearMonth

class CanPromptStoreReviewUseCase(
    private val repository: MonthlyFenbeRaCountStore,
    private val clock: Clock,
) {
    suspend fun canPromptStoreReview(): Result<Boolean> = runCatching {
        val lastAppealDateEpochMilliSec =
            repository.preferences.lastStoreReviewAppealDate
        val lastAppealDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(lastAppealDateEpochMilliSec),
            repository.utcOffset,
        ).toLocalDate()

        // Months are compared by calendar month, not by days. A prompt on 31 January gives July
        // after adding six, so the prompt stays blocked through July and opens in August.
        val lastAppealDateYearMonth = YearMonth.from(lastAppealDate)
        val currentYearMonth = YearMonth.now(clock)

        // Only prompt once more than six months have passed since the last prompt
        if (lastAppealDateYearMonth.plusMonths(6)
                .isBefore(currentYearMonth).not()
        ) {
            return@runCatching false
        }

        // A load failure is rethrown here, so the caller gets a failed Result rather than false.
        val monthlyCount = repository.loadMonthlyCount().getOrThrow()

        monthlyCount.yearMonth == currentYearMonth &&
            monthlyCount.fenbeRaCount >=
            5
    }
}
