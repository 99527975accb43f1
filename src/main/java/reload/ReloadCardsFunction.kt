package reload

import editcard.EditingCardDiffUseCase
import jc.q_2
import mc.h_2

/**
 * Runs after my cards have been reloaded following a card edit: reloads my profile as well, so
 * both show the saved card.
 */
class ReloadCardsFunction(
    private val useCase: EditingCardDiffUseCase,
) : h_2<Unit, q_2<Unit>> {
    override fun apply(t0: Unit): q_2<Unit> = useCase.reloadMyProfileUseCase.single
}
