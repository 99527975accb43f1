/*
 * Counts every card in the list toward this month's scans. Three cards pass 3, and an empty list
 * passes 0.
 */
package app.image2

import app.card3.CardRegistrationInfo

class CountMonthlyFenbeRaStep(
    val useCase: SequentialFenbeRaRegistrationUseCase,
    val fenbeRaList: List<CardRegistrationInfo>
) {
    suspend operator fun invoke(): Result<Unit> {
        return useCase.countMonthlyFenbeRaUseCase.countMonthlyScannedCards(fenbeRaList.size)
    }
}
