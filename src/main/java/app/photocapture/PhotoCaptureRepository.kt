/*
 * Exposes card photo saving as a use case: savePhoto returns a Single that runs a
 * PhotoDataSaveAction on the io scheduler when subscribed. The action gets this repository so it
 * can reach photoDataDao.
 */
package app.photocapture

import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import usecase.UseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 名刺画像を取り扱う repository
 */
class PhotoCaptureRepository(
        override val dispatcher: UseCaseExecutor,
        val photoDataDao: PhotoDataStore
) : UseCase {

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    /**
     * Nothing is written until the returned Single is subscribed; each call builds its own action.
     */
    fun savePhoto(cardKind: Card.CardKind, captureSideSetting: CaptureSide, path: String, cardDataSource: ShotMode): Single<Unit> =
            Single.create<Unit>(PhotoDataSaveAction(captureSideSetting, this, cardKind, path, cardDataSource)).subscribeOn(Schedulers.io())

    /**
     * Tells whether a capture covers one side or both, and decides which branch
     * PhotoDataSaveAction takes.
     */
    enum class CaptureSide {
        SINGLE,
        DOUBLE;

        fun isDouble(): Boolean {
            return this === DOUBLE
        }
    }
}
