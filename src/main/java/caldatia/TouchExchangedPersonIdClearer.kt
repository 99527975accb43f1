/*
 * Clears the stored touch-exchanged person selection, wrapping any exception from the clear call
 * in a failed Result.
 */
package caldatia

import person.selection.PersonSelection
import usecase.AccountUseCase

class TouchExchangedPersonIdClearer(
    private val touchExchangedPersonIdLocalRepository: PersonSelection
) : AccountUseCase<Unit> {
    override suspend fun execute(): Result<Unit> = runCatching {
        touchExchangedPersonIdLocalRepository.clear()
    }
}
