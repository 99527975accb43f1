/*
 * Suspending cleanup step that deletes the Profile-kind photo data and then clears the registrable
 * basic profile.
 */
package net.dorviria.common.domain.usecase.profile

import net.dorviria.domain.card.Card

/**
 * プロフィールの写真データと登録用の基本プロフィールを消去する
 */
class CardRefreshContinuation(private val useCase: SendProfileCardUseCase) {

    suspend operator fun invoke(): Result<Unit> {
        useCase.photoDataDao.deleteByCardKind(Card.CardKind.Profile)
        // Only this clear's Result is returned. If the delete above throws, the exception
        // propagates instead of becoming a failed Result.
        return useCase.registrableBasicProfileLocalRepository.clearRegistrableBasicProfile()
    }
}
