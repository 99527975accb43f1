/*
 * Deletes every stored photo row on the io scheduler and emits Unit when done.
 */
package app.onboarding

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PhotoDataStore
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class PhotoDataClearTask(
    override val dispatcher: UseCaseExecutor,
    private val photoDataDao: PhotoDataStore
) : SingleUseCase<Unit> {

    /**
     * The getter builds a new Single on every access, so each subscription repeats the delete.
     */
    override val single: Single<Unit> get() =
        Single.create<Unit> { emitter ->
            photoDataDao.deleteAll()
            emitter.onSuccess(Unit)
        }.subscribeOn(Schedulers.io())

    override val executor: UseCaseExecutor get() = dispatcher
}
