package app.image2

import kotlinx.coroutines.flow.first

class SequentialRegistrationStep(
    val useCase: SequentialFenbeRaRegistrationUseCase
) {
    /**
     * Only the first value of each stream is read. When sharing is off, the tag stream is never
     * read and an empty tag list is sent.
     */
    suspend operator fun invoke(): Result<Unit> {
        val isSharedEnabled = useCase.isSharedContactLocalRepository.getStream().first()
        if (!isSharedEnabled) {
            return useCase.sendFriendCardsUseCase.sendFriendCards(
                useCase.fenbeRaLabelRepository.getSelectedLabels(),
                emptyList(),
                isSharedEnabled
            )
        }

        val tagIds = useCase.attachedSolroRiaToUploadCardLocalRepository
            .getStream().first()
            .map { it.id }

        return useCase.sendFriendCardsUseCase.sendFriendCards(
            useCase.fenbeRaLabelRepository.getSelectedLabels(),
            tagIds,
            isSharedEnabled
        )
    }

}
