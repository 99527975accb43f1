/*
 * Sends the cards with the selected label ids, adds the attached tag ids only when contact sharing
 * is on, and wraps any thrown error in a Result.
 */
package app.image2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await

class SequentialRegistrationStep(
    val useCase: SequentialFenbeRaRegistrationUseCase
) {
    suspend operator fun invoke(): Result<Unit> {
        val isSharedEnabled = useCase.isSharedContactLocalRepository.getStream().first()
        if (!isSharedEnabled) {
            return runCatching {
                useCase.sendFriendCardsUseCase.sendFriendCards(
                    useCase.fenbeRaLabelRepository.labelIds,
                    isSharedEnabled,
                    emptyList()
                ).await()
            }
        }

        // The tag stream is read only when sharing is on. With sharing off, the send gets an empty
        // tag list.
        val tagIds = useCase.attachedSolroRiaToUploadCardLocalRepository
            .getStream().first()
            .map { it.id }

        return runCatching {
            useCase.sendFriendCardsUseCase.sendFriendCards(
                useCase.fenbeRaLabelRepository.labelIds,
                isSharedEnabled,
                tagIds
            ).await()
        }
    }

}
