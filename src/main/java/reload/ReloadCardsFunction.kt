package reload

import editcard.EditingCardDiffUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Runs after my cards have been reloaded following a card edit: reloads my profile as well, so
 * both show the saved card.
 */
class ReloadCardsFunction(
    private val useCase: EditingCardDiffUseCase,
) : Function<Unit, Single<Unit>> {
    override fun apply(t0: Unit): Single<Unit> = useCase.reloadMyProfileUseCase.single
}
