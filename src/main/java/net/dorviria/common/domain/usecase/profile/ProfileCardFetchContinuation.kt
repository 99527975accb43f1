/*
 * Suspending step that reads the stored registrable profile and wraps it as EditedOcr image data.
 */
package net.dorviria.common.domain.usecase.profile

/**
 * 登録用の基本プロフィールを取得し、カード画像データに変換する
 */
class ProfileCardFetchContinuation(
    private val useCase: SendProfileCardUseCase
) {

    suspend operator fun invoke(): CardImageData {
        // getOrThrow rethrows a failed Result, and a null profile throws IllegalStateException.
        // The caller gets either data or an exception.
        val profile = useCase.registrableBasicProfileLocalRepository
            .getRegistrableBasicProfile()
            .getOrThrow() ?: throw IllegalStateException()
        return CardImageData.EditedOcr(profile)
    }
}
