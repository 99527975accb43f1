/*
 * Error fallback for the card upload: a 409 ApiError deletes the local photo record and becomes
 * AlreadyRegisteredError, while every other error is passed on unchanged.
 */
package net.dorviria.common.domain.usecase.friendCards

import app.api.ApiError
import functions.Function3
import io.reactivex.rxjava3.core.Single

/** 409が返却された場合の特殊対応 */
class ConflictErrorMapper(
    private val sendData: SendFriendCardUseCase.SendFriendCardData,
    private val useCase: SendFriendCardUseCase,
) : Function3<Throwable, Single<Unit>> {
    override fun apply(e: Throwable): Single<Unit> {
        return if (e !is ApiError || e.statusCode != 409) {
            Single.error(e)
        } else {
            // The deletion happens as soon as the error arrives, before any subscriber sees the
            // replacement error.
            useCase.photoDataDao.deleteByPhotoId(sendData.info.photoId)
            Single.error(SendFriendCardUseCase.AlreadyRegisteredError())
        }
    }
}
