package app.onboarding

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PhotoDataStore
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class PhotoDataClearTask(
    private val dispatcher: UseCaseExecutor,
    private val photoDataDao: PhotoDataStore
) : SingleUseCase<Unit> {

    /**
     * Deletes all photo data on the io scheduler.
     */
    override fun getSingle(): Single<Unit> =
        Single.create<Unit> { emitter ->
            photoDataDao.deleteAll()
            // Success follows the deletion. A thrown exception becomes the Single's error.
            emitter.onSuccess(Unit)
        }.subscribeOn(Schedulers.io())

    override fun getExecutor(): UseCaseExecutor = dispatcher
}
