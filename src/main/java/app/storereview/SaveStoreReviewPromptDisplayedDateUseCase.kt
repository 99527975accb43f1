package app.storereview

import app.storereview.cardcount.MonthlyFenbeRaCountStore
import java.time.LocalDate
import java.time.LocalTime

class SaveStoreReviewPromptDisplayedDateUseCase(
    private val repository: MonthlyFenbeRaCountStore,
) {
    /**
     * Stores today's midnight as epoch millis in repository.utcOffset, the offset
     * CanPromptStoreReviewUseCase uses to read it back.
     */
    suspend fun saveStoreReviewPromptDisplayedDate(): Result<Unit> =
        LocalDate.now()
            .runCatching { atTime(LocalTime.MIDNIGHT) }
            .mapCatching { it.toInstant(repository.utcOffset) }
            .mapCatching { it.toEpochMilli() }
            .mapCatching { date -> repository.preferences.lastStoreReviewAppealDate = date }
}
